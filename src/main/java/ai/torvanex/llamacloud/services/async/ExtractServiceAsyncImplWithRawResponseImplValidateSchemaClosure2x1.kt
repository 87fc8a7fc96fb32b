/*
 * Defers the work until invoked. It then parses the response through the owning impl's
 * validateSchemaHandler and closes the response with use, even when parsing throws. Finally it
 * validates the parsed result when the request options ask for it.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.extract.ExtractV2SchemaValidateResponse

internal class ExtractServiceAsyncImplWithRawResponseImplValidateSchemaClosure2x1(
    private val response: HttpResponse,
    private val impl: ExtractServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> ExtractV2SchemaValidateResponse {

    override fun invoke(): ExtractV2SchemaValidateResponse =
        response
            .use { impl.validateSchemaHandler.handle(it) }
            .also {
                // This check throws if responseValidation is null, so the option must be set
                // before invocation.
                if (requestOptions.responseValidation!!) {
                    it.validate()
                }
            }
}
