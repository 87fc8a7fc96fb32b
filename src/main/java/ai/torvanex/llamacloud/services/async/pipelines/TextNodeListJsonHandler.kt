/*
 * Reads a JSON array response body into a list of TextNode with the injected Jackson mapper, and
 * converts any failure into a library invalid-data exception.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.pipelines.documents.TextNode
import com.fasterxml.jackson.databind.json.JsonMapper

class TextNodeListJsonHandler(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<List<TextNode>> {

    override fun handle(response: HttpResponse): List<TextNode> {
        try {
            // The type reference keeps the TextNode element type, so items are not left as plain
            // maps.
            return jsonMapper.readValue(response.body(), TextNodeListTypeRef())
        } catch (e: Exception) {
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
