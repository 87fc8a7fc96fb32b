/*
 * Reads an HTTP response body as a JSON list of DataSource objects via DataSourceListTypeRef, so
 * element types survive erasure, and reports any read failure as invalid data.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.datasources.DataSource
import com.fasterxml.jackson.databind.json.JsonMapper

class DataSourceServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3(
    private val jsonMapper: JsonMapper
) : HttpResponse.Handler<List<DataSource>> {
    override fun handle(response: HttpResponse): List<DataSource> {
        return try {
            jsonMapper.readValue(response.body(), DataSourceListTypeRef())
        } catch (e: Exception) {
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
}
