/*
 * Sets a map of JSON values as the body of the held request builder. The map is wrapped with the
 * JsonMapper from the implementation's client options, so the mapper matches the client's
 * configuration.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.http.HttpRequest
import ai.torvanex.llamacloud.core.http.HttpRequestBodiesJsonClosure

internal class SyncRequestBodySetter(
    private val builder: HttpRequest.Builder,
    private val impl: DocumentServiceAsyncImpl.WithRawResponseImpl,
) : (Map<String, JsonValue>) -> Unit {
    override fun invoke(it: Map<String, JsonValue>) {
        builder.body(
            HttpRequestBodiesJsonClosure(impl.clientOptions.jsonMapper(), it)
        )
    }
}
