package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import com.fasterxml.jackson.databind.json.JsonMapper

class ClassifyServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure4(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler {
    override fun handle(response: HttpResponse): Any {
        try {
            return jsonMapper.readValue(
                response.body(), ClassifyGetResponseTypeReference())
        } catch (e: Exception) {
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
