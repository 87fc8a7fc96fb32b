/*
 * Stateless function object that runs validate() on a given Parameters value.
 */
package ai.torvanex.llamacloud.models.configurations

internal object BodyValidateParametersLambda : (ConfigurationUpdateParams.Parameters) -> Unit {

    override fun invoke(it: ConfigurationUpdateParams.Parameters) {
        it.validate()
    }
}
