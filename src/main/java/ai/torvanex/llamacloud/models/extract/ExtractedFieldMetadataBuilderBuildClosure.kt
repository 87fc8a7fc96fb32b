/*
 * Converts a mutable list of page metadata into a List by passing it to toImmutable from the core
 * package; the object holds no state.
 */
package ai.torvanex.llamacloud.models.extract

import ai.torvanex.llamacloud.core.toImmutable

internal object ExtractedFieldMetadataBuilderBuildClosure :
    Function1<MutableList<ExtractedFieldMetadata.PageMetadata>, List<ExtractedFieldMetadata.PageMetadata>> {
    override fun invoke(p1: MutableList<ExtractedFieldMetadata.PageMetadata>): List<ExtractedFieldMetadata.PageMetadata> = p1.toImmutable()
}
