/*
 * Reads the response body as JSON into a JobListPageResponse with the injected Jackson mapper, so
 * the caller gets a typed value instead of raw bytes.
 */
package ai.torvanex.llamacloud.services.blocking.classifier

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.classifier.jobs.JobListPageResponse
import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef

class JobServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<JobListPageResponse> {

    override fun handle(response: HttpResponse): JobListPageResponse =
        try {
            jsonMapper.readValue(response.body(), jacksonTypeRef<JobListPageResponse>())
        } catch (e: Exception) {
            // Any failure while reading the body or mapping it, such as malformed or mismatched
            // JSON, reaches the caller as this one exception type, with the original kept as its
            // cause.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
}
