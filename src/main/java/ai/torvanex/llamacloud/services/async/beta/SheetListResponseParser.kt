/*
 * Singleton function converting a typed HTTP response into a SheetListPageAsync via parse(); it
 * keeps no state between calls.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.beta.sheets.SheetListPageAsync

internal object SheetListResponseParser :
    (HttpResponseFor<SheetListPageAsync>) -> SheetListPageAsync {

    override fun invoke(it: HttpResponseFor<SheetListPageAsync>): SheetListPageAsync {
        return it.parse()
    }
}
