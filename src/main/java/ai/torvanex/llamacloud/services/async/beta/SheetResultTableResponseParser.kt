/*
 * Singleton function that yields the PresignedUrl parsed from a typed HTTP response by delegating
 * to its parse() method.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.files.PresignedUrl

internal object SheetResultTableResponseParser : (HttpResponseFor<PresignedUrl>) -> PresignedUrl {

    override fun invoke(it: HttpResponseFor<PresignedUrl>): PresignedUrl {
        return it.parse()
    }
}
