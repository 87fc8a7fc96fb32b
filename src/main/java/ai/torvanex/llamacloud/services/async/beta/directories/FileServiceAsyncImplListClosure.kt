/*
 * Parses a typed HTTP response into a FileListPageAsync page, the result of the asynchronous list
 * call, and keeps no state.
 */
package ai.torvanex.llamacloud.services.async.beta.directories

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.beta.directories.files.FileListPageAsync

internal object FileServiceAsyncImplListClosure : (HttpResponseFor<FileListPageAsync>) -> FileListPageAsync {

    override fun invoke(it: HttpResponseFor<FileListPageAsync>): FileListPageAsync = it.parse()
}
