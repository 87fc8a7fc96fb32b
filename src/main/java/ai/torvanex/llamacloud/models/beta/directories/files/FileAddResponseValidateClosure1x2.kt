/*
 * Singleton function that checks a FileAddResponse.Metadata by calling its validate method and
 * returning Unit.
 */
package ai.torvanex.llamacloud.models.beta.directories.files

internal object FileAddResponseValidateClosure1x2 : (FileAddResponse.Metadata) -> Unit {

    override fun invoke(it: FileAddResponse.Metadata) {
        it.validate()
    }
}
