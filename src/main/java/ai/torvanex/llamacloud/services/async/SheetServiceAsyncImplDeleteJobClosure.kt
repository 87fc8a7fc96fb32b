/*
 * Unwraps a typed HTTP response into its SheetDeleteJobResponse body through the response's parse
 * call.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.sheets.SheetDeleteJobResponse

/**
 * Has no fields, so one shared instance can serve every caller.
 */
internal object SheetServiceAsyncImplDeleteJobClosure :
    (HttpResponseFor<SheetDeleteJobResponse>) -> SheetDeleteJobResponse {

        override fun invoke(it: HttpResponseFor<SheetDeleteJobResponse>): SheetDeleteJobResponse =
            it.parse()
    }
