/*
 * Decodes an HTTP response body into an ImageGetPageFigureResponse by passing it to the injected
 * Jackson mapper with a fixed type reference. It does not close the response; that is left to the
 * caller.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.pipelines.images.ImageGetPageFigureResponse

import com.fasterxml.jackson.databind.json.JsonMapper

class GetPageFigureJsonHandler(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<ImageGetPageFigureResponse> {

    override fun handle(response: HttpResponse): ImageGetPageFigureResponse {
        try {
            return jsonMapper.readValue(response.body(), GetPageFigureTypeReference())
        } catch (e: Exception) {
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
