/*
 * Parses a raw delete-index response with the shared delete handler, closing the response
 * afterwards whether parsing succeeds or throws; nothing is validated.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponse

internal class WithRawResponseDeleteBlock(
    private val response: HttpResponse,
    private val impl: IndexServiceAsyncImpl.WithRawResponseImpl,
) : () -> Void? {

    override fun invoke(): Void? =
        response.use { impl.deleteHandler.handle(it) }
}
