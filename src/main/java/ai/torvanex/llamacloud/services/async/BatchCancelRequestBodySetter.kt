/*
 * Sets the body of a batch cancel request. It wraps the given field map in
 * HttpRequestBodiesJsonClosure together with the client's JSON mapper taken from impl, and an
 * empty map is passed in unchanged.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.http.HttpRequest
import ai.torvanex.llamacloud.core.http.HttpRequestBodiesJsonClosure

internal class BatchCancelRequestBodySetter(
    private val builder: HttpRequest.Builder,
    private val impl: BatchServiceAsyncImpl.WithRawResponseImpl,
) : (Map<String, JsonValue>) -> Unit {

    override fun invoke(body: Map<String, JsonValue>) {
        builder.body(HttpRequestBodiesJsonClosure(impl.clientOptions.jsonMapper(), body))
    }
}
