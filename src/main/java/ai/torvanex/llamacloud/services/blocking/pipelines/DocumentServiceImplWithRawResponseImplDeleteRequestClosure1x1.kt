/*
 * Sets a map of JSON values as the body of a delete request that is still being built, and
 * serializes it with the client's JSON mapper.
 */
package ai.torvanex.llamacloud.services.blocking.pipelines

import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.http.HttpRequest
import ai.torvanex.llamacloud.core.http.HttpRequestBodiesJsonClosure

internal class DocumentServiceImplWithRawResponseImplDeleteRequestClosure1x1
internal constructor(
    private val builder: HttpRequest.Builder,
    private val impl: DocumentServiceImpl.WithRawResponseImpl,
) : (Map<String, JsonValue>) -> Unit {

    // Changes the shared builder in place and returns Unit, so the caller still has to build the
    // request afterward. body() is called even when the map is empty.
    override fun invoke(body: Map<String, JsonValue>) {
        builder.body(
            HttpRequestBodiesJsonClosure(
                impl.clientOptions.jsonMapper(),
                body,
            ),
        )
    }
}
