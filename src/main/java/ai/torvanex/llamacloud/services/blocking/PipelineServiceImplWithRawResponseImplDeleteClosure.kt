/*
 * Runs impl's deleteHandler on a delete response inside use, which closes the response afterwards;
 * the Void? result is returned with no validation step.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.http.HttpResponse

internal class PipelineServiceImplWithRawResponseImplDeleteClosure(
    private val response: HttpResponse,
    private val impl: PipelineServiceImpl.WithRawResponseImpl,
) : () -> Void? {

    override operator fun invoke(): Void? =
        response.use { impl.deleteHandler.handle(it) }
}
