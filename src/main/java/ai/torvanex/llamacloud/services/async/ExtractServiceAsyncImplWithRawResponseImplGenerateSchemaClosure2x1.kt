package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.configurations.ConfigurationCreate

/** Reads the generated schema response, closing it, and validates it when the request options ask for it. */
class ExtractServiceAsyncImplWithRawResponseImplGenerateSchemaClosure2x1(
    private val response: HttpResponse,
    private val outer: ExtractServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> ConfigurationCreate {

    override fun invoke(): ConfigurationCreate {
        val parsedResponse = response.use { outer.generateSchemaHandler.handle(it) }
        if (requestOptions.responseValidation!!) {
            parsedResponse.validate()
        }
        return parsedResponse
    }
}
