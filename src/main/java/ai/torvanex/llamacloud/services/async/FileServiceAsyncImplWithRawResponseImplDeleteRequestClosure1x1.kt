/*
 * Request-building callback that takes a map of JSON values and sets the builder's body to a JSON
 * body serialized with the client's configured mapper.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.http.HttpRequest
import ai.torvanex.llamacloud.core.http.HttpRequestBodiesJsonClosure

internal class FileServiceAsyncImplWithRawResponseImplDeleteRequestClosure1x1(
    private val builder: HttpRequest.Builder,
    private val impl: FileServiceAsyncImpl.WithRawResponseImpl,
) : (Map<String, JsonValue>) -> Unit {

    override fun invoke(it: Map<String, JsonValue>) {
        // The builder is changed in place, and nothing is returned.
        builder.body(HttpRequestBodiesJsonClosure(impl.clientOptions.jsonMapper(), it))
    }
}
