/*
 * Copies a page metadata list into a new MutableList with toMutableList; changes to the copy never
 * reach the input list.
 */
package ai.torvanex.llamacloud.models.extract

internal object ExtractedFieldMetadataBuilderPageMetadataClosure1x1 : Function1<List<ExtractedFieldMetadata.PageMetadata>, MutableList<ExtractedFieldMetadata.PageMetadata>> {
    override fun invoke(p1: List<ExtractedFieldMetadata.PageMetadata>): MutableList<ExtractedFieldMetadata.PageMetadata> = p1.toMutableList()
}
