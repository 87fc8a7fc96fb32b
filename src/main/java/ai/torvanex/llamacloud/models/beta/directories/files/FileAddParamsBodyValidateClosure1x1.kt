/*
 * Stateless singleton function that checks a FileAddParams.Metadata by calling its own validate
 * method.
 */
package ai.torvanex.llamacloud.models.beta.directories.files

internal object FileAddParamsBodyValidateClosure1x1 : (FileAddParams.Metadata) -> Unit {

    override fun invoke(it: FileAddParams.Metadata) {
        it.validate()
    }
}
