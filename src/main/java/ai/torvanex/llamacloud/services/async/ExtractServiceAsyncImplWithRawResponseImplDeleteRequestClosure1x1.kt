/*
 * Callback that takes a map of JSON values and hands it to the request builder it holds as the
 * delete request body, paired with the client's JSON mapper.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.http.HttpRequest
import ai.torvanex.llamacloud.core.http.HttpRequestBodiesJsonClosure

/** Sets the given map as the JSON body of the delete request. */
class ExtractServiceAsyncImplWithRawResponseImplDeleteRequestClosure1x1(
    private val builder: HttpRequest.Builder,
    private val outer: ExtractServiceAsyncImpl.WithRawResponseImpl,
) : (Map<String, JsonValue>) -> Unit {

    override fun invoke(value: Map<String, JsonValue>) {
        // The mapper is read from outer's client options on each call.
        builder.body(
            HttpRequestBodiesJsonClosure(outer.clientOptions.jsonMapper(), value),
        )
    }
}
