/*
 * A callback that sets the request builder's body to an HttpRequestBodiesJsonClosure. That closure
 * pairs the client's JsonMapper with the given map of JSON values.
 */
package ai.torvanex.llamacloud.services.blocking.beta

import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.http.HttpRequest
import ai.torvanex.llamacloud.core.http.HttpRequestBodiesJsonClosure

internal class DeleteRequestBodySetter(
    private val builder: HttpRequest.Builder,
    private val impl: AgentDataServiceImpl.WithRawResponseImpl,
) : (Map<String, JsonValue>) -> Unit {

    override fun invoke(it: Map<String, JsonValue>) {
        builder.body(HttpRequestBodiesJsonClosure(impl.clientOptions.jsonMapper(), it))
    }
}
