/*
 * Parses a sync response when invoked: the shared sync handler reads the body inside use, which
 * closes the response whether or not parsing succeeds.
 */
package ai.torvanex.llamacloud.services.blocking.beta

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.beta.indexes.IndexSyncResponse

internal class IndexServiceImplWithRawResponseImplSyncClosure(
    private val response: HttpResponse,
    private val impl: IndexServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> IndexSyncResponse {

    override fun invoke(): IndexSyncResponse {
        val parsedResponse =
            response.use { impl.syncHandler.handle(it) }

        // Validation runs only when requested; a null setting throws at the !! instead.
        if (requestOptions.responseValidation!!) {
            parsedResponse.validate()
        }

        return parsedResponse
    }
}
