/*
 * Deserializes an HTTP response body as JSON into a DirectoryGetResponse with the given
 * JsonMapper, with GetResponseType carrying the generic target type.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.beta.directories.DirectoryGetResponse

import com.fasterxml.jackson.databind.json.JsonMapper

class GetResponseHandler(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<DirectoryGetResponse> {

    override fun handle(response: HttpResponse): DirectoryGetResponse {
        try {
            return jsonMapper.readValue(
                response.body(),
                GetResponseType(),
            )
        } catch (e: Exception) {
            // Any failure, from reading the body or from mapping the JSON, is rethrown as
            // LlamaCloudInvalidDataException with the original exception kept as its cause.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
