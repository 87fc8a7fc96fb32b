/*
 * Deserializes a response body that holds a JSON array into a list of CloudDocument, using the
 * shared list type reference so Jackson keeps the element type.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.pipelines.documents.CloudDocument
import com.fasterxml.jackson.databind.json.JsonMapper

class CloudDocumentListJsonHandler(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<List<CloudDocument>> {

    override fun handle(response: HttpResponse): List<CloudDocument> {
        try {
            return jsonMapper.readValue(response.body(), CloudDocumentListTypeRef())
        } catch (e: Exception) {
            // Failures of any kind surface as one library exception carrying the cause.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
