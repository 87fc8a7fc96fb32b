/*
 * Reads an HTTP response body into a SplitGetResponse with the supplied Jackson mapper, rethrowing
 * any failure as the client's invalid-data exception with the original as cause.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.split.SplitGetResponse
import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef

class SplitGetResponseJsonHandler(private val jsonMapper: JsonMapper) : HttpResponse.Handler<SplitGetResponse> {

    override fun handle(response: HttpResponse): SplitGetResponse {
        // body() is called inside the try, so errors reading the stream are wrapped along with
        // mapping errors.
        try {
            return jsonMapper.readValue(response.body(), jacksonTypeRef<SplitGetResponse>())
        } catch (e: Exception) {
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
