/*
 * Function object that copies a filter list into a new MutableList.
 */
package ai.torvanex.llamacloud.models.pipelines

object MetadataFiltersBuilderFiltersClosure1x1 : (List<MetadataFilters.Filter>) -> List<MetadataFilters.Filter> {

    override fun invoke(it: List<MetadataFilters.Filter>) = it.toMutableList()
}
