/*
 * Singleton function object, usable wherever a (SystemMetadata) -> Unit is expected, that calls
 * validate() on its argument.
 */
package ai.torvanex.llamacloud.models.beta.directories

internal object DirectoryCreateParamsBodyValidateClosure1x1 :
    (DirectoryCreateParams.SystemMetadata) -> Unit {

    override fun invoke(metadata: DirectoryCreateParams.SystemMetadata) {
        metadata.validate()
    }
}
