/*
 * Converts the raw response of a status-counts call into a counts object. The counts handler
 * parses the body, the response is closed, and the result is then validated if requested.
 */
package ai.torvanex.llamacloud.services.blocking.pipelines

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.pipelines.documents.DocumentGetStatusCountsResponse

internal class DocumentServiceImplWithRawResponseImplGetStatusCountsClosure
internal constructor(
    private val response: HttpResponse,
    private val impl: DocumentServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> DocumentGetStatusCountsResponse {

    override fun invoke(): DocumentGetStatusCountsResponse =
        response
            .use { impl.getStatusCountsHandler.handle(it) }
            .apply {
                // The !! requires responseValidation to be non-null. apply returns the same counts
                // object whether validation runs or not.
                if (requestOptions.responseValidation!!) {
                    validate()
                }
            }
}
