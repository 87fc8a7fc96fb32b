/*
 * Deferred step that turns a raw cancel response into a cancel model. The cancel handler reads the
 * body inside use, which closes the response even if handling throws, and the decoded model is
 * then validated when validation is enabled.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.classify.ClassifyCancelResponse

internal class ClassifyServiceAsyncImplWithRawResponseImplCancelClosure2x1(
    private val response: HttpResponse,
    private val impl: ClassifyServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> ClassifyCancelResponse {

    override fun invoke(): ClassifyCancelResponse =
        response.use { impl.cancelHandler.handle(it) }.also {
            // responseValidation must be set by now, because !! throws on null. Validation runs
            // only after the response is closed.
            if (requestOptions.responseValidation!!) {
                it.validate()
            }
        }
}
