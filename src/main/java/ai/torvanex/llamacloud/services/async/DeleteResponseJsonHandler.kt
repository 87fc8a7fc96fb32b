/*
 * Parses the body of a delete response as JSON into a SplitDeleteResponse, using the JsonMapper
 * passed in at construction.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.split.SplitDeleteResponse
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.json.JsonMapper

class DeleteResponseJsonHandler(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<SplitDeleteResponse> {

    override fun handle(response: HttpResponse): SplitDeleteResponse =
        try {
            // Every exception thrown while reading or mapping the body is wrapped in
            // LlamaCloudInvalidDataException, with the original as its cause, so malformed or
            // unreadable bodies all raise the same error type.
            jsonMapper.readValue(
                response.body(),
                object : TypeReference<SplitDeleteResponse>() {},
            )
        } catch (e: Exception) {
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
}
