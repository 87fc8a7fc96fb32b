/*
 * Singleton function object that extracts ManagedIngestionStatusResponse from its typed response
 * by calling parse(), adding no handling of its own.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.pipelines.ManagedIngestionStatusResponse

internal object ParseStatusResponse :
    (HttpResponseFor<ManagedIngestionStatusResponse>) -> ManagedIngestionStatusResponse {

    override fun invoke(it: HttpResponseFor<ManagedIngestionStatusResponse>) = it.parse()
}
