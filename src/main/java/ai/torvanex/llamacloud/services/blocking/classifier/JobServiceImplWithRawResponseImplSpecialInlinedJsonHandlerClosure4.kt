/*
 * Reads the response body as JSON into a JobGetResultsResponse with the injected Jackson mapper.
 */
package ai.torvanex.llamacloud.services.blocking.classifier

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.classifier.jobs.JobGetResultsResponse
import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef

class JobServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure4(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<JobGetResultsResponse> {

    override fun handle(response: HttpResponse): JobGetResultsResponse =
        try {
            jsonMapper.readValue(response.body(), jacksonTypeRef<JobGetResultsResponse>())
        } catch (e: Exception) {
            // Catching Exception rather than only Jackson's own exception types means an I/O
            // failure on the body is reported in the same way as malformed JSON, and the cause is
            // kept.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
}
