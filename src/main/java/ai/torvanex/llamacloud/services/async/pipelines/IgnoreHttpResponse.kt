/*
 * Function object that takes an HTTP response and discards it unread.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.http.HttpResponse

internal object IgnoreHttpResponse : (HttpResponse) -> Unit {

    override fun invoke(it: HttpResponse) {}
}
