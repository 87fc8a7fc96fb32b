/*
 * Singleton (Type) -> Unit function object that calls validate() on the given response Type.
 */
package ai.torvanex.llamacloud.models.beta.directories

internal object DirectoryCreateResponseValidateClosure1x2 : (DirectoryCreateResponse.Type) -> Unit {

    override fun invoke(type: DirectoryCreateResponse.Type) {
        type.validate()
    }
}
