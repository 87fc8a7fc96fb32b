/*
 * When invoked, parses the held response into one data source through the impl's update handler,
 * then validates that result only if the request options enable validation.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.datasources.DataSource

internal class DataSourceServiceImplWithRawResponseImplUpdateClosure(
    private val response: HttpResponse,
    private val impl: DataSourceServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> DataSource {

    override fun invoke(): DataSource {
        // use closes the response even when parsing fails; a null responseValidation makes the
        // following !! check throw.
        return response.use { impl.updateHandler.handle(it) }
            .also {
                // Validation is only done when the request options ask for it
                if (requestOptions.responseValidation!!) {
                    it.validate()
                }
            }
    }
}
