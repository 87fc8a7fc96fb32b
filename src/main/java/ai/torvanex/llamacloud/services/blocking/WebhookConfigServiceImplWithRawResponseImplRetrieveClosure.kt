/*
 * On invoke, parses the held response with the retrieve handler of the given WithRawResponseImpl,
 * then validates the parsed result only when the request options ask for it.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.webhookconfigs.WebhookConfigResponse

internal class WebhookConfigServiceImplWithRawResponseImplRetrieveClosure(
    private val response: HttpResponse,
    private val impl: WebhookConfigServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> WebhookConfigResponse {
    override fun invoke(): WebhookConfigResponse =
        response
            .use {
                // Runs inside use, which closes the response whether the handler returns or
                // throws.
                impl.retrieveHandler.handle(it)
            }
            .also {
                // The !! throws NullPointerException when responseValidation is null.
                if (requestOptions.responseValidation!!) {
                    it.validate()
                }
            }
}
