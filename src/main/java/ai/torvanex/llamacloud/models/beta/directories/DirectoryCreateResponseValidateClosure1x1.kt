/*
 * Singleton function object, usable wherever a (SystemMetadata) -> Unit is expected, that calls
 * validate() on response metadata.
 */
package ai.torvanex.llamacloud.models.beta.directories

internal object DirectoryCreateResponseValidateClosure1x1 :
    (DirectoryCreateResponse.SystemMetadata) -> Unit {

    override fun invoke(metadata: DirectoryCreateResponse.SystemMetadata) {
        metadata.validate()
    }
}
