/*
 * Singleton function that checks a PresignedUrl by passing it to its own validate method, keeping
 * no state.
 */
package ai.torvanex.llamacloud.models.beta.directories.files

import ai.torvanex.llamacloud.models.files.PresignedUrl

internal object FileAddResponseValidateClosure1x1 : (PresignedUrl) -> Unit {

    override fun invoke(it: PresignedUrl) {
        it.validate()
    }
}
