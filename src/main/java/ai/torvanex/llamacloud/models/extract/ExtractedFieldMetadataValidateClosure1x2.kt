/*
 * Calls validate on each page metadata entry in list order; an empty list does nothing.
 */
package ai.torvanex.llamacloud.models.extract

internal object ExtractedFieldMetadataValidateClosure1x2 : Function1<List<ExtractedFieldMetadata.PageMetadata>, Unit> {

	override operator fun invoke(p1: List<ExtractedFieldMetadata.PageMetadata>): Unit = p1.forEach { it.validate() }
}
