/*
 * Converts the JSON body of an HttpResponse into ExtractV2SchemaValidateResponse with the injected
 * JsonMapper, using ExtractJsonHandler7Type as the type token. Every failure while reading is
 * reported as LlamaCloudInvalidDataException.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.extract.ExtractV2SchemaValidateResponse
import com.fasterxml.jackson.databind.json.JsonMapper

internal class ExtractServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure7(
    private val jsonMapper: JsonMapper
) : HttpResponse.Handler<ExtractV2SchemaValidateResponse> {

    override fun handle(response: HttpResponse): ExtractV2SchemaValidateResponse =
        try {
            jsonMapper.readValue(response.body(), ExtractJsonHandler7Type())
        } catch (e: Exception) {
            // Keeping the original exception as the cause preserves details such as the bad field
            // or an unexpected token.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
}
