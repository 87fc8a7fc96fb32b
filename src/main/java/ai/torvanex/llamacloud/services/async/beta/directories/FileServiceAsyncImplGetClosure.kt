/*
 * Maps the typed HTTP response of the get call to its FileGetResponse by calling parse, as a
 * stateless singleton.
 */
package ai.torvanex.llamacloud.services.async.beta.directories

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.beta.directories.files.FileGetResponse

internal object FileServiceAsyncImplGetClosure : (HttpResponseFor<FileGetResponse>) -> FileGetResponse {

    override fun invoke(it: HttpResponseFor<FileGetResponse>): FileGetResponse = it.parse()
}
