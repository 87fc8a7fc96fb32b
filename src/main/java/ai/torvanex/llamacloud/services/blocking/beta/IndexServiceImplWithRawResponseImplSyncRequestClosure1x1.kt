/*
 * Callback that takes a map of JSON values and sets it as the body of the captured
 * HttpRequest.Builder, wrapped in a JSON body that serializes through the client's configured
 * mapper.
 */
package ai.torvanex.llamacloud.services.blocking.beta

import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.http.HttpRequest
import ai.torvanex.llamacloud.core.http.HttpRequestBodiesJsonClosure

internal class IndexServiceImplWithRawResponseImplSyncRequestClosure1x1(
    private val builder: HttpRequest.Builder,
    private val impl: IndexServiceImpl.WithRawResponseImpl,
) : (Map<String, JsonValue>) -> Unit {

    override fun invoke(it: Map<String, JsonValue>) {
        builder.body(HttpRequestBodiesJsonClosure(impl.clientOptions.jsonMapper(), it))
    }
}
