/*
 * Function object that maps a MetadataFilter Value to the Int returned by that Value's validity
 * method.
 */
package ai.torvanex.llamacloud.models.pipelines

object MetadataFiltersFilterMetadataFilterValueDeserializerDeserializeBestMatchesClosure6 :
    (MetadataFilters.Filter.MetadataFilter.Value) -> Int {

    override fun invoke(it: MetadataFilters.Filter.MetadataFilter.Value) = it.validity()
}
