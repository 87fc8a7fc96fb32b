/*
 * Lazily parses an update call's HTTP response through the enclosing WithRawResponseImpl's
 * updateHandler. The use block closes the response once parsing finishes or fails, and the parsed
 * object is returned.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.configurations.ConfigurationResponse

internal class ConfigurationServiceImplWithRawResponseImplUpdateClosure(
    private val response: HttpResponse,
    private val impl: ConfigurationServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> ConfigurationResponse {

    override fun invoke(): ConfigurationResponse {
        val parsedResponse = response.use { impl.updateHandler.handle(it) }
        // Validation runs only when responseValidation is true, and the value must be non-null
        // because !! throws otherwise.
        if (requestOptions.responseValidation!!) {
            parsedResponse.validate()
        }
        return parsedResponse
    }
}
