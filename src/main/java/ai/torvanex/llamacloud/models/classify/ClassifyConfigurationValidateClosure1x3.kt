/*
 * Stateless singleton function that validates a ClassifyConfiguration.ParsingConfiguration by
 * calling its validate method, returning Unit.
 */
package ai.torvanex.llamacloud.models.classify

internal object ClassifyConfigurationValidateClosure1x3 :
    Function1<ClassifyConfiguration.ParsingConfiguration, Unit> {

    override fun invoke(p1: ClassifyConfiguration.ParsingConfiguration) {
        p1.validate()
    }
}
