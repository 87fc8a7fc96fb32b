/*
 * Decodes an HTTP response body into an ImageGetPageScreenshotResponse through the injected
 * Jackson mapper and a fixed type reference. The response stays open here, so the caller must
 * close it.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.pipelines.images.ImageGetPageScreenshotResponse

import com.fasterxml.jackson.databind.json.JsonMapper

class GetPageScreenshotJsonHandler(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<ImageGetPageScreenshotResponse> {

    override fun handle(response: HttpResponse): ImageGetPageScreenshotResponse {
        try {
            return jsonMapper.readValue(response.body(), GetPageScreenshotTypeReference())
        } catch (e: Exception) {
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
