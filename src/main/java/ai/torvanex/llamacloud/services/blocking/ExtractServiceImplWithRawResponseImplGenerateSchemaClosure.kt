/*
 * Parses an HTTP response into a ConfigurationCreate with the generate-schema handler when
 * invoked, closes the response, and validates the result only when the request options enable
 * response validation.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.configurations.ConfigurationCreate

internal class ExtractServiceImplWithRawResponseImplGenerateSchemaClosure(
    private val response: HttpResponse,
    private val impl: ExtractServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : Function0<ConfigurationCreate> {

    override fun invoke(): ConfigurationCreate {
        val create =
            response.use {
                impl.generateSchemaHandler.handle(it)
            }
        // The !! requires responseValidation to be set; if it is null, this throws.
        if (requestOptions.responseValidation!!) {
            create.validate()
        }
        return create
    }
}
