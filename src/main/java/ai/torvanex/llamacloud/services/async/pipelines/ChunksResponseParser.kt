/*
 * Turns a typed HTTP response into its list of text nodes by calling the response's own parse
 * step.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.pipelines.documents.TextNode

internal object ChunksResponseParser : (HttpResponseFor<List<TextNode>>) -> List<TextNode> {
    override fun invoke(it: HttpResponseFor<List<TextNode>>) = it.parse()
}
