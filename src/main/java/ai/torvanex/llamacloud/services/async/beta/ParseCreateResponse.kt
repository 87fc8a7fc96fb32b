/*
 * Extracts the DirectoryCreateResponse from a typed HTTP response by delegating to that response's
 * own parse method, adding no other handling.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.beta.directories.DirectoryCreateResponse

internal object ParseCreateResponse : (HttpResponseFor<DirectoryCreateResponse>) -> DirectoryCreateResponse {

    override fun invoke(response: HttpResponseFor<DirectoryCreateResponse>): DirectoryCreateResponse =
        response.parse()
}
