/*
 * Reads a SheetsJob from the response body with the given JsonMapper and CreateJobTypeReference.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.beta.sheets.SheetsJob

import com.fasterxml.jackson.databind.json.JsonMapper

class SheetServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure(
    private val jsonMapper: JsonMapper
) : HttpResponse.Handler<SheetsJob> {

    override fun handle(response: HttpResponse): SheetsJob {
        try {
            return jsonMapper.readValue(response.body(), CreateJobTypeReference())
        } catch (e: Exception) {
            // Any exception from reading or mapping the body is rethrown as
            // LlamaCloudInvalidDataException, with the original exception kept as its cause.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
