/*
 * Deserializes a batch list response body into BatchListPageResponse, which is the raw page data
 * before it is wrapped as an async page. The BatchListPageResponseType token names the target
 * type.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.core.http.HttpResponse.Handler
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.batches.BatchListPageResponse

import com.fasterxml.jackson.databind.json.JsonMapper

class BatchListPageResponseHandler(private val jsonMapper: JsonMapper) :
    Handler<BatchListPageResponse> {

    override fun handle(response: HttpResponse): BatchListPageResponse =
        try {
            jsonMapper.readValue(response.body(), BatchListPageResponseType())
        } catch (e: Exception) {
            // Any exception during reading or mapping, such as invalid JSON or a missing body, is
            // rethrown as LlamaCloudInvalidDataException with the cause attached.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
}
