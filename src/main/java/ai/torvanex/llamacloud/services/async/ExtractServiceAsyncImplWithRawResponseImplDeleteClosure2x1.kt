package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.extract.ExtractDeleteResponse

/** Reads the delete response, closing it, and validates it when the request options ask for it. */
class ExtractServiceAsyncImplWithRawResponseImplDeleteClosure2x1(
    private val response: HttpResponse,
    private val outer: ExtractServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> ExtractDeleteResponse {

    override fun invoke(): ExtractDeleteResponse {
        val parsedResponse = response.use { outer.deleteHandler.handle(it) }
        if (requestOptions.responseValidation!!) {
            parsedResponse.validate()
        }
        return parsedResponse
    }
}
