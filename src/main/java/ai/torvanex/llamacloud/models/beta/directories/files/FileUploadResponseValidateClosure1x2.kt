/*
 * Function object that runs validate() on a FileUploadResponse.Metadata value and returns Unit.
 */
package ai.torvanex.llamacloud.models.beta.directories.files

internal object FileUploadResponseValidateClosure1x2 : (FileUploadResponse.Metadata) -> Unit {

    override fun invoke(it: FileUploadResponse.Metadata) {
        it.validate()
    }
}
