/*
 * Decodes a response body into a ManagedIngestionStatusResponse using the supplied Jackson mapper
 * and its type reference, and wraps failures in one library exception.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.pipelines.ManagedIngestionStatusResponse
import com.fasterxml.jackson.databind.json.JsonMapper

class ManagedIngestionStatusResponseJsonHandler(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<ManagedIngestionStatusResponse> {

    override fun handle(response: HttpResponse): ManagedIngestionStatusResponse {
        try {
            return jsonMapper.readValue(response.body(), ManagedIngestionStatusResponseTypeRef())
        } catch (e: Exception) {
            // The message is generic; the underlying Jackson or I/O error is kept as the cause.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
