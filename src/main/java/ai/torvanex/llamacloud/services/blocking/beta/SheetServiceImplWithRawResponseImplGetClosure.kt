/*
 * Turns a held HTTP response into a SheetsJob on invoke: the get handler parses it inside use,
 * which closes the response even if parsing throws, and the result is then validated when the
 * options ask for it.
 */
package ai.torvanex.llamacloud.services.blocking.beta

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.beta.sheets.SheetsJob

internal class SheetServiceImplWithRawResponseImplGetClosure
internal constructor(
    private val response: HttpResponse,
    private val impl: SheetServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : (() -> SheetsJob) {

    override fun invoke(): SheetsJob =
        response
            .use { impl.getHandler.handle(it) }
            .also {
                // responseValidation must be set here, because the !! throws on a null value.
                if (requestOptions.responseValidation!!) {
                    it.validate()
                }
            }
}
