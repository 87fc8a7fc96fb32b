/*
 * Deserializes a response body into JobGetResultsResponse using the shared JsonMapper. Any
 * exception is converted into LlamaCloudInvalidDataException, so a bad body never reaches callers
 * as a raw Jackson error.
 */
package ai.torvanex.llamacloud.services.async.classifier

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.classifier.jobs.JobGetResultsResponse

import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef

internal class GetResultsHandler(private val jsonMapper: JsonMapper) : HttpResponse.Handler<JobGetResultsResponse> {

    override fun handle(response: HttpResponse): JobGetResultsResponse {
        try {
            return jsonMapper.readValue(response.body(), jacksonTypeRef<JobGetResultsResponse>())
        } catch (e: Exception) {
            // The message is the same as in the other handlers. Only the cause shows what failed.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
