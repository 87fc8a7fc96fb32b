/*
 * Singleton (Type) -> Unit function object that calls validate() on the given params Type.
 */
package ai.torvanex.llamacloud.models.beta.directories

internal object DirectoryCreateParamsBodyValidateClosure1x2 : (DirectoryCreateParams.Type) -> Unit {

    override fun invoke(type: DirectoryCreateParams.Type) {
        type.validate()
    }
}
