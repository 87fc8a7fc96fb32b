/*
 * Reads a response body as a single document with the supplied Jackson mapper. Any read or parse
 * failure is wrapped as an invalid-data error.
 */
package ai.torvanex.llamacloud.services.blocking.pipelines

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.core.http.HttpResponse.Handler
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.pipelines.documents.CloudDocument

import com.fasterxml.jackson.databind.json.JsonMapper

/**
 * Keeps only the mapper and leaves the response open, so closing it is the caller's job, as the
 * get path does with use.
 */
class DocumentServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3(
    private val jsonMapper: JsonMapper
) : Handler<CloudDocument> {

    override fun handle(response: HttpResponse): CloudDocument {
        try {
            // A fresh type token is created on each call and tells Jackson to build one document
            // from the body.
            return jsonMapper.readValue(response.body(), CloudDocumentTypeReference())
        } catch (e: Exception) {
            // Every exception raised while reading or mapping surfaces as
            // LlamaCloudInvalidDataException, with the original exception as its cause.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
