/*
 * Function object that maps a Filter to the Int its validity method returns.
 */
package ai.torvanex.llamacloud.models.pipelines

object MetadataFiltersFilterDeserializerDeserializeBestMatchesClosure3 : (MetadataFilters.Filter) -> Int {

    override fun invoke(it: MetadataFilters.Filter) = it.validity()
}
