/*
 * Singleton function object that unwraps FileGetStatusCountsResponse from its typed HTTP response,
 * so one shared instance serves every caller.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.pipelines.files.FileGetStatusCountsResponse

internal object ParseStatusCountsResponse : (HttpResponseFor<FileGetStatusCountsResponse>) ->
    FileGetStatusCountsResponse {

    override fun invoke(it: HttpResponseFor<FileGetStatusCountsResponse>) = it.parse()
}
