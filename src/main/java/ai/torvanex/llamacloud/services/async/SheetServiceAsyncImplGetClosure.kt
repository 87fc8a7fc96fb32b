/*
 * Unwraps a typed HTTP response into the SheetsJob it carries and leaves all decoding to the
 * response's parse.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.beta.sheets.SheetsJob

internal object SheetServiceAsyncImplGetClosure : (HttpResponseFor<SheetsJob>) -> SheetsJob {

        override fun invoke(it: HttpResponseFor<SheetsJob>): SheetsJob = it.parse()
    }
