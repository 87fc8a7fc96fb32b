/*
 * Function object that calls validate on a MetadataFilters Condition; any exception thrown reaches
 * the caller.
 */
package ai.torvanex.llamacloud.models.pipelines

object MetadataFiltersValidateClosure1x2 : (MetadataFilters.Condition) -> Unit {

    override fun invoke(it: MetadataFilters.Condition) {
        it.validate()
    }
}
