/*
 * Converts the raw response of a chunk lookup into a list of text nodes. The chunk handler parses
 * the body, the response is closed, and each node is then validated if validation is requested.
 */
package ai.torvanex.llamacloud.services.blocking.pipelines

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.pipelines.documents.TextNode

internal class DocumentServiceImplWithRawResponseImplGetChunksClosure
internal constructor(
    private val response: HttpResponse,
    private val impl: DocumentServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> List<TextNode> {

    override fun invoke(): List<TextNode> =
        response
            .use { impl.getChunksHandler.handle(it) }
            .apply {
                // The !! requires responseValidation to be set. An empty chunk list skips
                // validation entirely, because forEach has nothing to visit.
                if (requestOptions.responseValidation!!) {
                    forEach { it.validate() }
                }
            }
}
