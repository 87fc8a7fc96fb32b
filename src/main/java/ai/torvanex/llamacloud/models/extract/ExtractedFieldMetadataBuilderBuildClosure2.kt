/*
 * Converts a mutable list of row metadata into a List by passing it to toImmutable from the core
 * package; the object holds no state.
 */
package ai.torvanex.llamacloud.models.extract

import ai.torvanex.llamacloud.core.toImmutable

internal object ExtractedFieldMetadataBuilderBuildClosure2 :
    Function1<MutableList<ExtractedFieldMetadata.RowMetadata>, List<ExtractedFieldMetadata.RowMetadata>> {
    override fun invoke(p1: MutableList<ExtractedFieldMetadata.RowMetadata>): List<ExtractedFieldMetadata.RowMetadata> = p1.toImmutable()
}
