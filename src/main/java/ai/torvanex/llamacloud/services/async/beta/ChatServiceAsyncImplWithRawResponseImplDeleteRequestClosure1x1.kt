/*
 * Callback that fills an HTTP request builder's body with a JSON map, serialized by the client's
 * configured JSON mapper.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.http.HttpRequest
import ai.torvanex.llamacloud.core.http.HttpRequestBodiesJsonClosure

internal class ChatServiceAsyncImplWithRawResponseImplDeleteRequestClosure1x1(
    private val builder: HttpRequest.Builder,
    private val impl: ChatServiceAsyncImpl.WithRawResponseImpl,
) : (Map<String, JsonValue>) -> Unit {

    override fun invoke(it: Map<String, JsonValue>) {
        // The map is passed on as given, so an empty map still sets a body.
        builder.body(HttpRequestBodiesJsonClosure(impl.clientOptions.jsonMapper(), it))
    }
}
