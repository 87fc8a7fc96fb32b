/*
 * Calls validate on each row metadata entry in list order; an empty list does nothing.
 */
package ai.torvanex.llamacloud.models.extract

internal object ExtractedFieldMetadataValidateClosure1x3 : Function1<List<ExtractedFieldMetadata.RowMetadata>, Unit> {

	override operator fun invoke(p1: List<ExtractedFieldMetadata.RowMetadata>): Unit = p1.forEach { it.validate() }
}
