/*
 * Response handler that reads the body as untyped JSON. Jackson builds its generic structures for
 * Any, such as maps, lists or scalars.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef

class RetrieverServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure6(
    private val jsonMapper: JsonMapper,
) : HttpResponse.Handler<Any> {

    override fun handle(response: HttpResponse): Any =
        try {
            jsonMapper.readValue(response.body(), jacksonTypeRef<Any>())
        } catch (e: Exception) {
            // Any failure while reading or parsing becomes the invalid-data error, with the
            // original exception kept as cause.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
}
