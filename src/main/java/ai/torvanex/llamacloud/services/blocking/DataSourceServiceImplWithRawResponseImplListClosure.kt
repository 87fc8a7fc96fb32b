/*
 * When invoked, parses the held response through the impl's list handler and, if the request
 * options enable validation, checks every parsed data source in turn.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.datasources.DataSource

internal class DataSourceServiceImplWithRawResponseImplListClosure(
    private val response: HttpResponse,
    private val impl: DataSourceServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> List<DataSource> {

    override fun invoke(): List<DataSource> {
        // use closes the response even if the handler throws; a null responseValidation makes the
        // !! check below throw instead of skipping validation.
        return response.use { impl.listHandler.handle(it) }
            .also {
                // Validation is only done when the request options ask for it
                if (requestOptions.responseValidation!!) {
                    it.forEach { it.validate() }
                }
            }
    }
}
