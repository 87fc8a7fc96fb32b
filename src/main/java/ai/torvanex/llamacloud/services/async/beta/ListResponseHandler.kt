/*
 * Deserializes an HTTP response body as JSON into a DirectoryListPageResponse with the given
 * JsonMapper, with ListResponseType carrying the generic target type.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.beta.directories.DirectoryListPageResponse

import com.fasterxml.jackson.databind.json.JsonMapper

class ListResponseHandler(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<DirectoryListPageResponse> {

    override fun handle(response: HttpResponse): DirectoryListPageResponse {
        try {
            return jsonMapper.readValue(
                response.body(),
                ListResponseType(),
            )
        } catch (e: Exception) {
            // Any failure, from reading the body or from mapping the JSON, is rethrown as
            // LlamaCloudInvalidDataException with the original exception kept as its cause.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
