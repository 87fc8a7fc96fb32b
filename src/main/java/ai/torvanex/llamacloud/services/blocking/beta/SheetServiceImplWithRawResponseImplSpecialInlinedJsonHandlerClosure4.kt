/*
 * Decodes a response body as JSON into a SheetsJob, and the target type comes from the return type
 * of handle through jacksonTypeRef.
 */
package ai.torvanex.llamacloud.services.blocking.beta

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.beta.sheets.SheetsJob
import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef

internal class SheetServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure4(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<SheetsJob> {

    override fun handle(response: HttpResponse): SheetsJob {
        try {
            return jsonMapper.readValue(response.body(), jacksonTypeRef())
        } catch (e: Exception) {
            // Read or mapping errors of any kind become a LlamaCloudInvalidDataException that
            // keeps the cause, so no raw Jackson exception escapes handle.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
