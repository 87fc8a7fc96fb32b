/*
 * Defers turning a raw HTTP response into a PresignedUrl: when invoked, it reads the body through
 * the result-table handler and then validates the parsed value if the request options ask for it.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.files.PresignedUrl

internal class SheetServiceImplWithRawResponseImplGetResultTableClosure(
    private val response: HttpResponse,
    private val impl: SheetServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> PresignedUrl {

    override operator fun invoke(): PresignedUrl =
        response
            .use { impl.getResultTableHandler.handle(it) }
            .also {
                // The !! throws if responseValidation was never set, and the check runs only after
                // use has already closed the response.
                if (requestOptions.responseValidation!!) {
                    it.validate()
                }
            }
}
