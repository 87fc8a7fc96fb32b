/*
 * Converts the raw response of a document create call into a list of documents. The create handler
 * parses the body, the response is closed, and each parsed document is then validated if
 * validation is requested.
 */
package ai.torvanex.llamacloud.services.blocking.pipelines

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.pipelines.documents.CloudDocument

internal class DocumentServiceImplWithRawResponseImplCreateClosure
internal constructor(
    private val response: HttpResponse,
    private val impl: DocumentServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> List<CloudDocument> {

    override fun invoke(): List<CloudDocument> =
        response
            .use { impl.createHandler.handle(it) }
            .apply {
                // responseValidation must be set, because the !! throws on null. Validation runs
                // on the parsed list after the response is closed, so an empty list passes with no
                // checks.
                if (requestOptions.responseValidation!!) {
                    forEach { it.validate() }
                }
            }
}
