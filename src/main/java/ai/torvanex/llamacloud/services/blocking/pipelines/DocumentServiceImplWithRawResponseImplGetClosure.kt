/*
 * Converts the raw response of a single-document get into one document. The get handler parses the
 * body and the response is closed before any validation runs.
 */
package ai.torvanex.llamacloud.services.blocking.pipelines

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.pipelines.documents.CloudDocument

internal class DocumentServiceImplWithRawResponseImplGetClosure
internal constructor(
    private val response: HttpResponse,
    private val impl: DocumentServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> CloudDocument {

    override fun invoke(): CloudDocument =
        response
            .use { impl.getHandler.handle(it) }
            .apply {
                // Validation only happens when responseValidation is true, and the !! throws if it
                // is null. apply returns the same parsed document either way.
                if (requestOptions.responseValidation!!) {
                    validate()
                }
            }
}
