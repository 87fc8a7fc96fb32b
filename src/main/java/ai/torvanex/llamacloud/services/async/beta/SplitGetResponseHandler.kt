/*
 * Decodes the body of an HTTP response into a SplitGetResponse with the given Jackson JsonMapper,
 * giving the split service a typed result.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.beta.split.SplitGetResponse
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.json.JsonMapper

class SplitGetResponseHandler(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<SplitGetResponse> {

    override fun handle(response: HttpResponse): SplitGetResponse {
        // Every exception from reading or mapping the body is rewrapped as
        // LlamaCloudInvalidDataException, keeping the original as its cause.
        return try {
            jsonMapper.readValue(
                response.body(),
                object : TypeReference<SplitGetResponse>() {},
            )
        } catch (e: Exception) {
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
