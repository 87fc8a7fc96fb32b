/*
 * Sets a sync request's body from a map of JSON values, serialized with the JSON mapper taken from
 * the client options of the shared WithRawResponseImpl.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.http.HttpRequest
import ai.torvanex.llamacloud.core.http.HttpRequestBodiesJsonClosure

internal class WithRawResponseSyncRequestBodyBlock(
    private val builder: HttpRequest.Builder,
    private val impl: IndexServiceAsyncImpl.WithRawResponseImpl,
) : (Map<String, JsonValue>) -> Unit {
    override fun invoke(it: Map<String, JsonValue>) {
        // The mapper is looked up on each call, not cached when the block is built.
        builder.body(HttpRequestBodiesJsonClosure(impl.clientOptions.jsonMapper(), it))
    }
}
