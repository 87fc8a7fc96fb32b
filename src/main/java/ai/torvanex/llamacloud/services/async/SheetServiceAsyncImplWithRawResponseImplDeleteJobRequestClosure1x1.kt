/*
 * Callback that takes a map of JSON fields and installs it as the body of the captured request
 * builder, together with the client's JsonMapper.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.http.HttpRequest
import ai.torvanex.llamacloud.core.http.HttpRequestBodiesJsonClosure

/** Sets the given map as the JSON body of the delete-job request. */
internal class SheetServiceAsyncImplWithRawResponseImplDeleteJobRequestClosure1x1
internal constructor(
    private val builder: HttpRequest.Builder,
    private val impl: SheetServiceAsyncImpl.WithRawResponseImpl,
) : (Map<String, JsonValue>) -> Unit {

    override fun invoke(body: Map<String, JsonValue>) {
        // The mapper is looked up from impl's client options each time this runs, not when the
        // closure is built.
        builder.body(HttpRequestBodiesJsonClosure(impl.clientOptions.jsonMapper(), body))
    }
}
