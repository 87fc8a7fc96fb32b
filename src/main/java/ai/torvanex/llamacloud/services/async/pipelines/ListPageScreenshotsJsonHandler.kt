/*
 * Decodes an HTTP response body, expected to be a JSON array, into a list of
 * ImageListPageScreenshotsResponse items through the injected Jackson mapper and a fixed type
 * reference. Closing the response is left to the caller.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.pipelines.images.ImageListPageScreenshotsResponse

import com.fasterxml.jackson.databind.json.JsonMapper

class ListPageScreenshotsJsonHandler(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<List<ImageListPageScreenshotsResponse>> {

    override fun handle(response: HttpResponse): List<ImageListPageScreenshotsResponse> {
        try {
            return jsonMapper.readValue(response.body(), ListPageScreenshotsTypeReference())
        } catch (e: Exception) {
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
