/*
 * Function object that turns a response typed for FileListPageAsync into the page itself by
 * calling the response's own parse().
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.pipelines.files.FileListPageAsync

internal object ParseFileListPageResponse : (HttpResponseFor<FileListPageAsync>) ->
    FileListPageAsync {

    override fun invoke(it: HttpResponseFor<FileListPageAsync>) = it.parse()
}
