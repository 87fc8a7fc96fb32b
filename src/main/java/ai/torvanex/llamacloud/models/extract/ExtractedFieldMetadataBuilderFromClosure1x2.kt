/*
 * Copies a list of row metadata into a new MutableList with toMutableList, so later edits leave
 * the source list unchanged.
 */
package ai.torvanex.llamacloud.models.extract

internal object ExtractedFieldMetadataBuilderFromClosure1x2 : Function1<List<ExtractedFieldMetadata.RowMetadata>, MutableList<ExtractedFieldMetadata.RowMetadata>> {
    override fun invoke(p1: List<ExtractedFieldMetadata.RowMetadata>): MutableList<ExtractedFieldMetadata.RowMetadata> = p1.toMutableList()
}
