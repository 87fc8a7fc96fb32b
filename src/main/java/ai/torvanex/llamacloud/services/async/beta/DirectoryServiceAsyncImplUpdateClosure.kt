/*
 * Stateless singleton function that maps a typed HTTP response to the directory update result.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.beta.directories.DirectoryUpdateResponse

internal object DirectoryServiceAsyncImplUpdateClosure : (HttpResponseFor<DirectoryUpdateResponse>) -> DirectoryUpdateResponse {

    /**
     * Only delegates to the response's parse method; no exception is caught, so failures reach the
     * caller.
     */
    override fun invoke(it: HttpResponseFor<DirectoryUpdateResponse>): DirectoryUpdateResponse = it.parse()
}
