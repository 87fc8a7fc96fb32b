/*
 * Callback that takes a map of JSON values and sets it as the body on the captured request
 * builder. The body is serialized with the client's configured JSON mapper.
 */
package ai.torvanex.llamacloud.services.async.beta.directories

import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.http.HttpRequest
import ai.torvanex.llamacloud.core.http.HttpRequestBodiesJsonClosure

internal class FileServiceAsyncImplWithRawResponseImplDeleteRequestClosure1x1
constructor(
    private val requestBuilder: HttpRequest.Builder,
    private val impl: FileServiceAsyncImpl.WithRawResponseImpl,
) : (Map<String, JsonValue>) -> Unit {

    // This only changes requestBuilder and returns nothing, so it must run before that builder is
    // built for the body to be sent.
    override fun invoke(it: Map<String, JsonValue>) {
        requestBuilder.body(
            HttpRequestBodiesJsonClosure(impl.clientOptions.jsonMapper(), it)
        )
    }
}
