/*
 * Reads a whole HTTP response body as JSON into one CloudDocument with the given Jackson mapper,
 * and turns any read or mapping failure into a single library error type.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.pipelines.documents.CloudDocument
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.json.JsonMapper

class CloudDocumentJsonHandler(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<CloudDocument> {

    override fun handle(response: HttpResponse): CloudDocument {
        try {
            return jsonMapper.readValue(
                response.body(),
                object : TypeReference<CloudDocument>() {},
            )
        } catch (e: Exception) {
            // Any exception, including malformed JSON, is wrapped with the original kept as the
            // cause, so callers catch only one type.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
