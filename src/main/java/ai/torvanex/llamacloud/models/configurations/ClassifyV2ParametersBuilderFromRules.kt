/*
 * Copies a Rule list into a new MutableList with toMutableList, packaged as a singleton function
 * object.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ClassifyV2ParametersBuilderFromRules :
    (List<ClassifyV2Parameters.Rule>) -> List<ClassifyV2Parameters.Rule> {

    /**
     * The MutableList return type narrows the declared List result, but callers using the function
     * type see only List.
     */
    override fun invoke(
        it: List<ClassifyV2Parameters.Rule>
    ): MutableList<ClassifyV2Parameters.Rule> = it.toMutableList()
}
