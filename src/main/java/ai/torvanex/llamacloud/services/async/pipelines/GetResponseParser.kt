/*
 * Returns the single CloudDocument from a typed HTTP response by calling that response's parse
 * step.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.pipelines.documents.CloudDocument

internal object GetResponseParser : (HttpResponseFor<CloudDocument>) -> CloudDocument {
    override fun invoke(it: HttpResponseFor<CloudDocument>) = it.parse()
}
