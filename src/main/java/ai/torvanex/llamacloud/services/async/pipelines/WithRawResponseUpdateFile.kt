/*
 * Deferred producer of a PipelineFile that runs the receiver's updateHandler over the stored
 * response and validates the result if the options request it.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.pipelines.files.PipelineFile

internal class WithRawResponseUpdateFile(
    private val response: HttpResponse,
    private val receiver: FileServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions
) : () -> PipelineFile {

    override fun invoke(): PipelineFile {
        // use closes the response whether the handler returns or throws.
        val file = response.use { receiver.updateHandler.handle(it) }
        if (requestOptions.responseValidation!!) {
            file.validate()
        }
        return file
    }
}
