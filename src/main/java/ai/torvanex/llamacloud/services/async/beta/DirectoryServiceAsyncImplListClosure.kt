/*
 * Stateless singleton function that maps a typed HTTP response to an async directory list page.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.beta.directories.DirectoryListPageAsync

internal object DirectoryServiceAsyncImplListClosure : (HttpResponseFor<DirectoryListPageAsync>) -> DirectoryListPageAsync {

    /**
     * The response's own parse call does all the work, and any exception it throws passes straight
     * through.
     */
    override fun invoke(it: HttpResponseFor<DirectoryListPageAsync>): DirectoryListPageAsync = it.parse()
}
