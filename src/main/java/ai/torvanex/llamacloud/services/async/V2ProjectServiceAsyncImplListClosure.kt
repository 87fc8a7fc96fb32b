/*
 * Supplies a single stateless function object that turns a typed HTTP response for a project
 * listing into an async page by calling parse.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.v2projects.V2ProjectListPageAsync

internal object V2ProjectServiceAsyncImplListClosure :
    (HttpResponseFor<V2ProjectListPageAsync>) -> V2ProjectListPageAsync {

    override fun invoke(it: HttpResponseFor<V2ProjectListPageAsync>): V2ProjectListPageAsync =
        it.parse()
}
