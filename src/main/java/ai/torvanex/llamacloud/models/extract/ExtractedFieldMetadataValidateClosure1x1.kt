/*
 * Calls validate on one document metadata value and returns nothing of its own.
 */
package ai.torvanex.llamacloud.models.extract

internal object ExtractedFieldMetadataValidateClosure1x1 : Function1<ExtractedFieldMetadata.DocumentMetadata, Unit> {
    override operator fun invoke(p1: ExtractedFieldMetadata.DocumentMetadata) {
        p1.validate()
    }
}
