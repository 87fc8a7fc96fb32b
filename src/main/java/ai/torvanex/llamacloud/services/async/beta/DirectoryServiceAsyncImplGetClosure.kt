/*
 * Stateless singleton function that turns a typed HTTP response into the directory get result.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.beta.directories.DirectoryGetResponse

internal object DirectoryServiceAsyncImplGetClosure : (HttpResponseFor<DirectoryGetResponse>) -> DirectoryGetResponse {

    /**
     * Nothing is caught here, so any exception from parse reaches the caller unchanged.
     */
    override fun invoke(it: HttpResponseFor<DirectoryGetResponse>): DirectoryGetResponse = it.parse()
}
