/*
 * Parses a delete response with impl's deleteHandler and returns its nullable Void result.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.http.HttpResponse

internal class DeleteResponseLambda(
    private val response: HttpResponse,
    private val impl: RetrieverServiceImpl.WithRawResponseImpl,
) : () -> Void? {

    override fun invoke(): Void? {
        // use closes the response even when the handler throws.
        return response
            .use { impl.deleteHandler.handle(it) }
    }
}
