/*
 * Deferred step that decodes a raw list response and wraps it in an asynchronous page. The list
 * handler reads the body inside use, which closes the response even on failure. The decoded result
 * is validated when enabled and then combined with the original list params into a page object.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.classify.ClassifyListPageAsync
import ai.torvanex.llamacloud.models.classify.ClassifyListParams

internal class ClassifyServiceAsyncImplWithRawResponseImplListClosure2x1(
    private val response: HttpResponse,
    private val impl: ClassifyServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
    private val params: ClassifyListParams,
) : () -> ClassifyListPageAsync {

    override fun invoke(): ClassifyListPageAsync =
        response
            .use { impl.listHandler.handle(it) }
            .also {
                // Like the other closures, this requires a non-null responseValidation, since !!
                // throws on null.
                if (requestOptions.responseValidation!!) {
                    it.validate()
                }
            }
            .let {
                // The page gets a new ClassifyServiceAsyncImpl built from impl's client options,
                // the client's stream handler executor, the params this closure captured and the
                // decoded response.
                ClassifyListPageAsync.builder()
                    .service(ClassifyServiceAsyncImpl(impl.clientOptions))
                    .streamHandlerExecutor(impl.clientOptions.streamHandlerExecutor())
                    .params(params)
                    .response(it)
                    .build()
            }
}
