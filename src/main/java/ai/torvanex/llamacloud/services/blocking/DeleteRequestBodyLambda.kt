/*
 * Acts as a callback that sets a map of JSON values as the JSON body of an HTTP request builder.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.http.HttpRequest
import ai.torvanex.llamacloud.core.http.HttpRequestBodiesJsonClosure

internal class DeleteRequestBodyLambda(
    private val builder: HttpRequest.Builder,
    private val impl: RetrieverServiceImpl.WithRawResponseImpl,
) : (Map<String, JsonValue>) -> Unit {

    override fun invoke(it: Map<String, JsonValue>) {
        // The mapper is read from impl's client options on each call, not captured when this
        // object is built.
        builder.body(HttpRequestBodiesJsonClosure(impl.clientOptions.jsonMapper(), it))
    }
}
