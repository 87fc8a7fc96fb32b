/*
 * Extracts the list of CloudDocument results from a typed HTTP response by delegating to its parse
 * call.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.pipelines.documents.CloudDocument

internal object CreateResponseParser : (HttpResponseFor<List<CloudDocument>>) -> List<CloudDocument> {
    override fun invoke(it: HttpResponseFor<List<CloudDocument>>) = it.parse()
}
