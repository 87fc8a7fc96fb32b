/*
 * Reads the response body as JSON into a ClassifyJob with the injected Jackson mapper, in the same
 * way as the other handlers here.
 */
package ai.torvanex.llamacloud.services.blocking.classifier

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.classifier.jobs.ClassifyJob
import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef

class JobServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<ClassifyJob> {

    override fun handle(response: HttpResponse): ClassifyJob =
        try {
            jsonMapper.readValue(response.body(), jacksonTypeRef<ClassifyJob>())
        } catch (e: Exception) {
            // Errors from the body stream and from Jackson are not passed through as they are;
            // each becomes a LlamaCloudInvalidDataException that keeps the original as its cause.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
}
