/*
 * Supplies a single stateless function object that turns a typed HTTP response for a project
 * lookup into its body by calling parse.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.v2projects.V2ProjectGetResponse

internal object V2ProjectServiceAsyncImplGetClosure :
    (HttpResponseFor<V2ProjectGetResponse>) -> V2ProjectGetResponse {

    override fun invoke(it: HttpResponseFor<V2ProjectGetResponse>): V2ProjectGetResponse =
        it.parse()
}
