/*
 * Adapts a typed HTTP response into its SheetsJob body, usable wherever a plain function is
 * expected.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.beta.sheets.SheetsJob

internal object SheetCreateResponseParser : (HttpResponseFor<SheetsJob>) -> SheetsJob {

    override fun invoke(it: HttpResponseFor<SheetsJob>): SheetsJob {
        return it.parse()
    }
}
