/*
 * Reads a response body as one page of the document list with the supplied Jackson mapper. Any
 * read or parse failure becomes a single invalid-data error.
 */
package ai.torvanex.llamacloud.services.blocking.pipelines

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.core.http.HttpResponse.Handler
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.pipelines.documents.DocumentListPageResponse

import com.fasterxml.jackson.databind.json.JsonMapper

/**
 * Has no state besides the mapper. The response stays open after handle returns, so closing it is
 * the caller's job.
 */
class DocumentServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2(
    private val jsonMapper: JsonMapper
) : Handler<DocumentListPageResponse> {

    override fun handle(response: HttpResponse): DocumentListPageResponse {
        try {
            // The type token tells Jackson which concrete class to build from the JSON body.
            return jsonMapper.readValue(response.body(), DocumentListPageResponseTypeReference())
        } catch (e: Exception) {
            // Catching Exception converts both I/O and mapping failures into
            // LlamaCloudInvalidDataException and keeps the cause.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
