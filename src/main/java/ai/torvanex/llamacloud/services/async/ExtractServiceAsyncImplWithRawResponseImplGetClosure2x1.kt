package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.extract.ExtractV2Job

/** Reads the get response, closing it, and validates it when the request options ask for it. */
class ExtractServiceAsyncImplWithRawResponseImplGetClosure2x1(
    private val response: HttpResponse,
    private val outer: ExtractServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> ExtractV2Job {

    override fun invoke(): ExtractV2Job {
        val parsedResponse = response.use { outer.getHandler.handle(it) }
        if (requestOptions.responseValidation!!) {
            parsedResponse.validate()
        }
        return parsedResponse
    }
}
