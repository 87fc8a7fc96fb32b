/*
 * Parses an HTTP response body into untyped JSON with the given mapper, wrapping any read failure
 * in LlamaCloudInvalidDataException with the cause attached.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException

import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef

class SheetResponseJsonHandler
constructor(private val jsonMapper: JsonMapper) : HttpResponse.Handler<Any?> {
    override fun handle(response: HttpResponse): Any? {
        try {
            // Target type Any lets Jackson return maps, lists, scalars, or null for a JSON null
            // body.
            return jsonMapper.readValue(response.body(), jacksonTypeRef<Any>())
        } catch (e: Exception) {
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
