/*
 * Discards the HTTP response of the delete call and yields Unit, leaving its body unread.
 */
package ai.torvanex.llamacloud.services.async.beta.directories

import ai.torvanex.llamacloud.core.http.HttpResponse

internal object FileServiceAsyncImplDeleteClosure : (HttpResponse) -> Unit {

    override fun invoke(it: HttpResponse) = Unit
}
