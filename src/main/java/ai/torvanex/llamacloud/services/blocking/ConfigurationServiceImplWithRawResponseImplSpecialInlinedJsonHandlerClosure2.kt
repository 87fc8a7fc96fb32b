/*
 * Deserializes a response body into a ConfigurationResponse with the given JsonMapper, and
 * jacksonTypeRef supplies the target type.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.configurations.ConfigurationResponse
import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef

class ConfigurationServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<ConfigurationResponse> {

    override fun handle(response: HttpResponse): ConfigurationResponse {
        try {
            return jsonMapper.readValue(response.body(), jacksonTypeRef<ConfigurationResponse>())
        } catch (e: Exception) {
            // Errors reading the body and JSON that does not map onto ConfigurationResponse are
            // both wrapped in LlamaCloudInvalidDataException, so callers handle a single error
            // type.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
