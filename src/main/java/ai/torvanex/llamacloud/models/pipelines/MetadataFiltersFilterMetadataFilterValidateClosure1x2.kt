/*
 * Function object that calls validate on a MetadataFilter Operator; any exception validate throws
 * reaches the caller unchanged.
 */
package ai.torvanex.llamacloud.models.pipelines

object MetadataFiltersFilterMetadataFilterValidateClosure1x2 : (MetadataFilters.Filter.MetadataFilter.Operator) -> Unit {

    override fun invoke(it: MetadataFilters.Filter.MetadataFilter.Operator) {
        it.validate()
    }
}
