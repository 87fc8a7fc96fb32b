package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.http.HttpResponse

/**
 * Lets callers pass a (HttpResponse) -> Unit without a fresh lambda each time.
 */
internal object DeleteResponseConsumer : (HttpResponse) -> Unit {
    // The delete response has nothing to parse.
    override fun invoke(it: HttpResponse) {}
}
