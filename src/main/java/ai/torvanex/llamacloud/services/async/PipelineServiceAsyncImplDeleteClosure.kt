/*
 * Ignores the delete response and returns Unit, so callers receive no value.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponse

internal object PipelineServiceAsyncImplDeleteClosure : (HttpResponse) -> Unit {

    override fun invoke(it: HttpResponse) = Unit
}
