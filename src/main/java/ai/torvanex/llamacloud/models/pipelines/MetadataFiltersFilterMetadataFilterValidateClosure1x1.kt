/*
 * Function object that calls validate on a MetadataFilter Value; any exception validate throws
 * reaches the caller.
 */
package ai.torvanex.llamacloud.models.pipelines

object MetadataFiltersFilterMetadataFilterValidateClosure1x1 : (MetadataFilters.Filter.MetadataFilter.Value) -> Unit {

    override fun invoke(it: MetadataFilters.Filter.MetadataFilter.Value) {
        it.validate()
    }
}
