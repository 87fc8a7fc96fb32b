/*
 * Acts as a callback that takes a map of JSON values and hands the held request builder a body
 * made from that map and the JSON mapper in impl's client options.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.http.HttpRequest
import ai.torvanex.llamacloud.core.http.HttpRequestBodiesJsonClosure

internal class CancelRequestBodySetter(
    private val builder: HttpRequest.Builder,
    private val impl: ParsingServiceAsyncImpl.WithRawResponseImpl,
) : (Map<String, JsonValue>) -> Unit {

    override fun invoke(body: Map<String, JsonValue>) {
        // The mapper is looked up on impl at each call, not when the setter is built.
        builder.body(HttpRequestBodiesJsonClosure(impl.clientOptions.jsonMapper(), body))
    }
}
