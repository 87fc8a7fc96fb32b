/*
 * Parses a response body into a SheetsJob with the given Jackson mapper, implementing
 * HttpResponse.Handler; it has the same logic as the first SheetsJob handler and does not close
 * the response.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.beta.sheets.SheetsJob
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.json.JsonMapper

class SheetServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure4(
    private val jsonMapper: JsonMapper
) : HttpResponse.Handler<SheetsJob> {

    override fun handle(response: HttpResponse): SheetsJob {
        try {
            return jsonMapper.readValue(
                response.body(),
                object : TypeReference<SheetsJob>() {},
            )
        } catch (e: Exception) {
            // Read and mapping errors alike surface as LlamaCloudInvalidDataException, with the
            // underlying exception kept as its cause.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
