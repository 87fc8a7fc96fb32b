/*
 * Deserializes a response body into a FileGetStatusCountsResponse with the supplied JsonMapper,
 * using the matching type token.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.pipelines.files.FileGetStatusCountsResponse
import com.fasterxml.jackson.databind.json.JsonMapper

class FileServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure5(
    private val jsonMapper: JsonMapper
) : HttpResponse.Handler<FileGetStatusCountsResponse> {

    override fun handle(response: HttpResponse): FileGetStatusCountsResponse {
        try {
            return jsonMapper.readValue(
                response.body(),
                FileGetStatusCountsResponseTypeReference(),
            )
        } catch (e: Exception) {
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
