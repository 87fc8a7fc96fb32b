/*
 * Parses a delete response with the delete handler and closes it via use, even on failure; the
 * Void? result is not validated.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponse

internal class RetrieverServiceAsyncImplWithRawResponseImplDeleteClosure2x1
internal constructor(
    private val response: HttpResponse,
    private val impl: RetrieverServiceAsyncImpl.WithRawResponseImpl,
) : () -> Void? {

    override fun invoke(): Void? = response.use { impl.deleteHandler.handle(it) }
}
