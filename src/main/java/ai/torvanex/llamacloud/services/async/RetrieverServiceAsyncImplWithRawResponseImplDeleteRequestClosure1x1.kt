/*
 * Each invocation wraps the given map and the client's JSON mapper in a JSON body and sets it on
 * the captured request builder.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.http.HttpRequest
import ai.torvanex.llamacloud.core.http.HttpRequestBodiesJsonClosure

internal class RetrieverServiceAsyncImplWithRawResponseImplDeleteRequestClosure1x1
internal constructor(
    private val builder: HttpRequest.Builder,
    private val impl: RetrieverServiceAsyncImpl.WithRawResponseImpl,
) : (Map<String, JsonValue>) -> Unit {

    override fun invoke(it: Map<String, JsonValue>) {
        // An empty map still sets a body.
        builder.body(HttpRequestBodiesJsonClosure(impl.clientOptions.jsonMapper(), it))
    }
}
