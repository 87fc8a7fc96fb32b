/*
 * Parses an HttpResponse body as JSON into ConfigurationCreate with the supplied JsonMapper, using
 * ExtractJsonHandler5Type to carry the target type. Reading errors become
 * LlamaCloudInvalidDataException.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.configurations.ConfigurationCreate
import com.fasterxml.jackson.databind.json.JsonMapper

internal class ExtractServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure5(
    private val jsonMapper: JsonMapper
) : HttpResponse.Handler<ConfigurationCreate> {

    override fun handle(response: HttpResponse): ConfigurationCreate =
        try {
            jsonMapper.readValue(response.body(), ExtractJsonHandler5Type())
        } catch (e: Exception) {
            // Wrapping turns every parsing failure into one exception type for callers, with the
            // cause kept.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
}
