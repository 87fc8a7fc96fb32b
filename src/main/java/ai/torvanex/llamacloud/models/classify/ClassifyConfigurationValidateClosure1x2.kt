/*
 * Stateless singleton function that runs validate on a given ClassifyConfiguration.Mode and
 * returns nothing.
 */
package ai.torvanex.llamacloud.models.classify

internal object ClassifyConfigurationValidateClosure1x2 : Function1<ClassifyConfiguration.Mode, Unit> {

    override fun invoke(p1: ClassifyConfiguration.Mode) {
        p1.validate()
    }
}
