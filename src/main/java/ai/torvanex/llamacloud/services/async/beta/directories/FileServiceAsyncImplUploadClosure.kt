/*
 * Converts the typed HTTP response of the upload call into a FileUploadResponse through parse, and
 * holds no state between calls.
 */
package ai.torvanex.llamacloud.services.async.beta.directories

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.beta.directories.files.FileUploadResponse

internal object FileServiceAsyncImplUploadClosure : (HttpResponseFor<FileUploadResponse>) -> FileUploadResponse {

    override fun invoke(it: HttpResponseFor<FileUploadResponse>): FileUploadResponse = it.parse()
}
