/*
 * Stateless singleton function that unwraps a typed HTTP response into a managed ingestion status,
 * usable wherever a plain function value is expected.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.pipelines.ManagedIngestionStatusResponse

internal object ManagedIngestionStatusResponseParser :
    (HttpResponseFor<ManagedIngestionStatusResponse>) -> ManagedIngestionStatusResponse {

    override fun invoke(
        it: HttpResponseFor<ManagedIngestionStatusResponse>
    ): ManagedIngestionStatusResponse = it.parse()
}
