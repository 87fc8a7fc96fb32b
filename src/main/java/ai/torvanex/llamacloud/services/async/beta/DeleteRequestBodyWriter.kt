/*
 * Sets a JSON body on an HTTP request builder from a map of JsonValue fields; the map is wrapped
 * in HttpRequestBodiesJsonClosure together with the mapper from impl's client options.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.http.HttpRequest
import ai.torvanex.llamacloud.core.http.HttpRequestBodiesJsonClosure

internal class DeleteRequestBodyWriter
internal constructor(
    private val builder: HttpRequest.Builder,
    private val impl: DirectoryServiceAsyncImpl.WithRawResponseImpl,
) : (Map<String, JsonValue>) -> Unit {

    override fun invoke(body: Map<String, JsonValue>) {
        builder.body(HttpRequestBodiesJsonClosure(impl.clientOptions.jsonMapper(), body))
    }
}
