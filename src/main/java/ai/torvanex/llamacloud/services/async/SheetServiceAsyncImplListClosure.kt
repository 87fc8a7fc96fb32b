/*
 * Unwraps a typed HTTP response into a SheetListPageAsync by calling the response's parse method.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.sheets.SheetListPageAsync

/**
 * Has no fields, so the single instance can be shared by all uses.
 */
internal object SheetServiceAsyncImplListClosure : (HttpResponseFor<SheetListPageAsync>) -> SheetListPageAsync {

        override fun invoke(it: HttpResponseFor<SheetListPageAsync>): SheetListPageAsync =
            it.parse()
    }
