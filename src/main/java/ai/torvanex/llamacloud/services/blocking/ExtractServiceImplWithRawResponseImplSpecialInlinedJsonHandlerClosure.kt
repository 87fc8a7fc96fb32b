/*
 * Reads an HTTP response body as JSON into an ExtractV2Job via the given mapper. Any failure while
 * reading or mapping becomes a LlamaCloudInvalidDataException, and the handler leaves the response
 * open.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.extract.ExtractV2Job

import com.fasterxml.jackson.databind.json.JsonMapper

class ExtractServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<ExtractV2Job> {

    override fun handle(response: HttpResponse): ExtractV2Job =
        try {
            jsonMapper.readValue(response.body(), WithRawResponseImplJobTypeRef())
        } catch (e: Exception) {
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
}
