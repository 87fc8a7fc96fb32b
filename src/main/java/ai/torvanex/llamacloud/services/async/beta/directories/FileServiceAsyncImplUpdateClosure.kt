/*
 * Converts the typed HTTP response of the update call into a FileUpdateResponse through parse, and
 * holds no state between calls.
 */
package ai.torvanex.llamacloud.services.async.beta.directories

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.beta.directories.files.FileUpdateResponse

internal object FileServiceAsyncImplUpdateClosure : (HttpResponseFor<FileUpdateResponse>) -> FileUpdateResponse {

    override fun invoke(it: HttpResponseFor<FileUpdateResponse>): FileUpdateResponse = it.parse()
}
