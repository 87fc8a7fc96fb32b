/*
 * Function object mapping an HTTP response typed as SheetDeleteJobResponse to its value; invoke
 * adds nothing beyond the response's own parse() call.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.beta.sheets.SheetDeleteJobResponse

internal object SheetDeleteJobResponseParser :
    (HttpResponseFor<SheetDeleteJobResponse>) -> SheetDeleteJobResponse {

    override fun invoke(it: HttpResponseFor<SheetDeleteJobResponse>): SheetDeleteJobResponse {
        return it.parse()
    }
}
