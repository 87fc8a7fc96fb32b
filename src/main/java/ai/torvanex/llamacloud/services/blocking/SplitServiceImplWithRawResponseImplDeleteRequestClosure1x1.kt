/*
 * Takes a map of JSON values and sets it as the body of the held request builder, serialized with
 * the JSON mapper from the service's client options.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.http.HttpRequest
import ai.torvanex.llamacloud.core.http.HttpRequestBodiesJsonClosure

internal class SplitServiceImplWithRawResponseImplDeleteRequestClosure1x1(
    private val requestBuilder: HttpRequest.Builder,
    private val impl: SplitServiceImpl.WithRawResponseImpl,
) : (Map<String, JsonValue>) -> Unit {
    /**
     * Mutates the builder in place and returns Unit, so the request must be built only after this
     * runs.
     */
    override fun invoke(values: Map<String, JsonValue>) {
        requestBuilder.body(
            HttpRequestBodiesJsonClosure(impl.clientOptions.jsonMapper(), values)
        )
    }
}
