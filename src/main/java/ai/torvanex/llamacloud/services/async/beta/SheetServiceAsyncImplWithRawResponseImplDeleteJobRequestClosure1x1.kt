/*
 * When invoked with a map of field names to JsonValue, sets that map as the JSON body of the
 * captured HttpRequest.Builder. It serializes through the jsonMapper from the clientOptions of
 * WithRawResponseImpl.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.http.HttpRequest
import ai.torvanex.llamacloud.core.http.HttpRequestBodiesJsonClosure

internal class SheetServiceAsyncImplWithRawResponseImplDeleteJobRequestClosure1x1(
    private val requestBuilder: HttpRequest.Builder,
    private val impl: SheetServiceAsyncImpl.WithRawResponseImpl,
) : (Map<String, JsonValue>) -> Unit {

    override fun invoke(body: Map<String, JsonValue>) {
        // Each call replaces whatever body the builder held before.
        requestBuilder.body(HttpRequestBodiesJsonClosure(impl.clientOptions.jsonMapper(), body))
    }
}
