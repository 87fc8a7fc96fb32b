/*
 * Deserializes an HTTP response body as JSON into a DirectoryCreateResponse with the given
 * JsonMapper, with CreateResponseType carrying the generic target type.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.beta.directories.DirectoryCreateResponse

import com.fasterxml.jackson.databind.json.JsonMapper

class CreateResponseHandler(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<DirectoryCreateResponse> {

    override fun handle(response: HttpResponse): DirectoryCreateResponse {
        try {
            return jsonMapper.readValue(
                response.body(),
                CreateResponseType(),
            )
        } catch (e: Exception) {
            // Any failure, whether reading the body or mapping the JSON, is rethrown as
            // LlamaCloudInvalidDataException with the original exception kept as its cause.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
