/*
 * Turns a raw add response into a FileAddResponse when invoked. The service's add handler parses
 * the body, the response is closed, and then the result is validated if the request options ask
 * for it.
 */
package ai.torvanex.llamacloud.services.async.beta.directories

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.beta.directories.files.FileAddResponse

internal class FileServiceAsyncImplWithRawResponseImplAddClosure2x1
constructor(
    private val response: HttpResponse,
    private val impl: FileServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> FileAddResponse {

    override fun invoke(): FileAddResponse {
        // `use` closes the response even if the handler throws, so the response is already
        // released when validation runs.
        return response
            .use { impl.addHandler.handle(it) }
            .apply {
                // The `!!` throws if responseValidation is null, and validate() runs only when it
                // is true.
                if (requestOptions.responseValidation!!) {
                    validate()
                }
            }
    }
}
