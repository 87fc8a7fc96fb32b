/*
 * Turns an HTTP response into a delete result when invoked: the delete handler parses the body,
 * and the result is checked only if validation is enabled in the request options.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.extract.ExtractDeleteResponse

internal class ExtractServiceImplWithRawResponseImplDeleteClosure(
    private val response: HttpResponse,
    private val impl: ExtractServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : Function0<ExtractDeleteResponse> {

    override fun invoke(): ExtractDeleteResponse {
        val deleteResponse =
            response.use {
                impl.deleteHandler.handle(it)
            }
        // responseValidation is expected to be non-null here; a null value makes the !! throw.
        if (requestOptions.responseValidation!!) {
            deleteResponse.validate()
        }
        return deleteResponse
    }
}
