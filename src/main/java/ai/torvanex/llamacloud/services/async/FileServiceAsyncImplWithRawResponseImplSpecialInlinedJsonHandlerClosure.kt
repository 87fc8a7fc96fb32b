/*
 * Response handler that reads the HTTP body as JSON into a FileCreateResponse, using the mapper it
 * was built with.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.files.FileCreateResponse
import com.fasterxml.jackson.databind.json.JsonMapper

class FileServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<FileCreateResponse> {

    override fun handle(response: HttpResponse): FileCreateResponse =
        try {
            jsonMapper.readValue(response.body(), CreateResponseTypeRef())
        } catch (e: Exception) {
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
}
