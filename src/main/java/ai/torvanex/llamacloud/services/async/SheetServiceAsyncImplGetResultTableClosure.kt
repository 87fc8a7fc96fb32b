/*
 * Unwraps a typed HTTP response into its PresignedUrl body and adds no handling of its own around
 * the response's parse.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.files.PresignedUrl

internal object SheetServiceAsyncImplGetResultTableClosure : (HttpResponseFor<PresignedUrl>) -> PresignedUrl {

        override fun invoke(it: HttpResponseFor<PresignedUrl>): PresignedUrl = it.parse()
    }
