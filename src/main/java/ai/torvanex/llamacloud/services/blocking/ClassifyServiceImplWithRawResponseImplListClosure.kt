/*
 * Runs the list step later, as a function object: each call parses the held HTTP response through
 * impl's listHandler. It then validates the result when the request options ask for that, and
 * builds a ClassifyListPage carrying the parsed response and the original params.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.classify.ClassifyListPage
import ai.torvanex.llamacloud.models.classify.ClassifyListPageResponse
import ai.torvanex.llamacloud.models.classify.ClassifyListParams

/** Reads a list response, optionally validates it and wraps it in a [ClassifyListPage]. */
internal class ClassifyServiceImplWithRawResponseImplListClosure(
    private val httpResponse: HttpResponse,
    private val impl: ClassifyServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
    private val params: ClassifyListParams,
) : () -> ClassifyListPage {
    override fun invoke(): ClassifyListPage {
        // use closes the HTTP response once the handler returns or throws, so the body is never
        // left open.
        val response: ClassifyListPageResponse =
            httpResponse.use { impl.listHandler.handle(it) }
        // The !! makes a non-null responseValidation a precondition; null throws
        // NullPointerException here, after parsing.
        if (requestOptions.responseValidation!!) {
            response.validate()
        }
        // The page gets a new service built from impl's client options.
        return ClassifyListPage.builder()
            .service(ClassifyServiceImpl(impl.clientOptions))
            .params(params)
            .response(response)
            .build()
    }
}
