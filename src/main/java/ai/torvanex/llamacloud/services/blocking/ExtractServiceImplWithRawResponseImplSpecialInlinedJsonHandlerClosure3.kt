/*
 * Maps an HTTP response body to an ExtractDeleteResponse using the supplied JSON mapper. Errors
 * are rethrown as LlamaCloudInvalidDataException, and closing the response is left to the caller.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.extract.ExtractDeleteResponse

import com.fasterxml.jackson.databind.json.JsonMapper

class ExtractServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<ExtractDeleteResponse> {

    override fun handle(response: HttpResponse): ExtractDeleteResponse =
        try {
            jsonMapper.readValue(response.body(), WithRawResponseImplDeleteResponseTypeRef())
        } catch (e: Exception) {
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
}
