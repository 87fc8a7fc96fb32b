/*
 * Singleton function value that runs Mode.validate() on each Mode passed to it.
 */
package ai.torvanex.llamacloud.models.pipelines

internal object ModeValidator : (AdvancedModeTransformConfig.Mode) -> Unit {

    override fun invoke(mode: AdvancedModeTransformConfig.Mode) { mode.validate() }
}
