/*
 * Parses an HTTP response body into a ConfigurationListPageResponse with the injected JsonMapper,
 * and jacksonTypeRef gives Jackson the target type.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.configurations.ConfigurationListPageResponse
import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef

class ConfigurationServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure4(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<ConfigurationListPageResponse> {

    override fun handle(response: HttpResponse): ConfigurationListPageResponse {
        try {
            return jsonMapper.readValue(response.body(), jacksonTypeRef<ConfigurationListPageResponse>())
        } catch (e: Exception) {
            // Read or mapping failures become LlamaCloudInvalidDataException wrapping the original
            // error, the same way the ConfigurationResponse handlers report them.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
