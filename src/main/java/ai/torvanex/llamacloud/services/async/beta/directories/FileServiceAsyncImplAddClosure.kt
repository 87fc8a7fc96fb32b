/*
 * Turns the typed HTTP response of the add call into its FileAddResponse body by parsing it, and
 * keeps no state.
 */
package ai.torvanex.llamacloud.services.async.beta.directories

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.beta.directories.files.FileAddResponse

internal object FileServiceAsyncImplAddClosure : (HttpResponseFor<FileAddResponse>) -> FileAddResponse {

    override fun invoke(it: HttpResponseFor<FileAddResponse>): FileAddResponse = it.parse()
}
