/*
 * Deferred parser for a query call: when invoked it hands the response to the query handler,
 * closes the response, validates the FileQueryResponse if the request options enable validation,
 * and returns it.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.files.FileQueryResponse

internal class FileServiceAsyncImplWithRawResponseImplQueryClosure2x1(
    private val response: HttpResponse,
    private val impl: FileServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> FileQueryResponse {

    override fun invoke(): FileQueryResponse {
        val parsedResponse =
            response.use { impl.queryHandler.handle(it) }
        if (requestOptions.responseValidation!!) {
            parsedResponse.validate()
        }
        return parsedResponse
    }
}
