/*
 * Response handler that deserialises the body into a SheetsJob with the supplied Jackson mapper.
 * It does not close the response; that is left to the caller.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.beta.sheets.SheetsJob

import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef

class SheetServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure(
    private val jsonMapper: JsonMapper,
) : HttpResponse.Handler<SheetsJob> {

    override fun handle(response: HttpResponse): SheetsJob =
        try {
            // jacksonTypeRef gives Jackson the full SheetsJob type to bind to.
            jsonMapper.readValue(response.body(), jacksonTypeRef<SheetsJob>())
        } catch (e: Exception) {
            // Any exception, from reading the body or from mapping, is rethrown as
            // LlamaCloudInvalidDataException with the original exception kept as its cause.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
}
