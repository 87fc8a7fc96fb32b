/*
 * Function object that passes a filter list through toImmutable and returns that result.
 */
package ai.torvanex.llamacloud.models.pipelines

import ai.torvanex.llamacloud.core.toImmutable

object MetadataFiltersBuilderBuildClosure : (List<MetadataFilters.Filter>) -> List<MetadataFilters.Filter> {

    override fun invoke(it: List<MetadataFilters.Filter>) = it.toImmutable()
}
