/*
 * Decodes an HTTP response body, expected to be a JSON array, into a list of
 * ImageListPageFiguresResponse items via the injected Jackson mapper and a fixed type reference.
 * The caller remains responsible for closing the response.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.pipelines.images.ImageListPageFiguresResponse

import com.fasterxml.jackson.databind.json.JsonMapper

class ListPageFiguresJsonHandler(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<List<ImageListPageFiguresResponse>> {

    override fun handle(response: HttpResponse): List<ImageListPageFiguresResponse> {
        try {
            return jsonMapper.readValue(response.body(), ListPageFiguresTypeReference())
        } catch (e: Exception) {
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
