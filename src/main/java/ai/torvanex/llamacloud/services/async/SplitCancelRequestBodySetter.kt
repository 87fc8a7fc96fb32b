/*
 * Turns a map of JSON field values into the request body of a cancel call, serialized with the
 * mapper from the client options.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.http.HttpRequest
import ai.torvanex.llamacloud.core.http.HttpRequestBodiesJsonClosure

internal class SplitCancelRequestBodySetter(
    private val builder: HttpRequest.Builder,
    private val withRawResponse: SplitServiceAsyncImpl.WithRawResponseImpl,
) : (Map<String, JsonValue>) -> Unit {
    override fun invoke(it: Map<String, JsonValue>) {
        // The mapper is read through withRawResponse on each call, so the body always follows the
        // client's configured serialization rather than a mapper held by this class.
        builder.body(
            HttpRequestBodiesJsonClosure(withRawResponse.clientOptions.jsonMapper(), it)
        )
    }
}
