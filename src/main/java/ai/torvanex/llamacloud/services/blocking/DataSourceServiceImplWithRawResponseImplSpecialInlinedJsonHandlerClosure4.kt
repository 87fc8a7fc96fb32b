/*
 * Reads an HTTP response body into one DataSource with the given Jackson mapper and
 * DataSourceTypeRef4, and reports any read failure as an invalid-data error.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.datasources.DataSource
import com.fasterxml.jackson.databind.json.JsonMapper

class DataSourceServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure4(
    private val jsonMapper: JsonMapper
) : HttpResponse.Handler<DataSource> {
    override fun handle(response: HttpResponse): DataSource {
        return try {
            jsonMapper.readValue(response.body(), DataSourceTypeRef4())
        } catch (e: Exception) {
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
