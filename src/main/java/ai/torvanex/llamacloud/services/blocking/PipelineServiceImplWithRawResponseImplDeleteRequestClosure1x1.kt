/*
 * Takes a map of JSON values and sets it as the body of the captured request builder, wrapped in a
 * JSON body that serializes it with the client's configured JSON mapper.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.http.HttpRequest
import ai.torvanex.llamacloud.core.http.HttpRequestBodiesJsonClosure

internal class PipelineServiceImplWithRawResponseImplDeleteRequestClosure1x1(
    private val builder: HttpRequest.Builder,
    private val impl: PipelineServiceImpl.WithRawResponseImpl,
) : (Map<String, JsonValue>) -> Unit {

    override operator fun invoke(it: Map<String, JsonValue>) {
        builder.body(
            HttpRequestBodiesJsonClosure(impl.clientOptions.jsonMapper(), it)
        )
    }
}
