/*
 * Parses the raw response of a document delete with the delete handler and closes it, even when
 * the handler throws. No validation follows because the result is a nullable Void.
 */
package ai.torvanex.llamacloud.services.blocking.pipelines

import ai.torvanex.llamacloud.core.http.HttpResponse

internal class DocumentServiceImplWithRawResponseImplDeleteClosure
internal constructor(
    private val response: HttpResponse,
    private val impl: DocumentServiceImpl.WithRawResponseImpl,
) : () -> Void? {

    override fun invoke(): Void? = response.use { impl.deleteHandler.handle(it) }
}
