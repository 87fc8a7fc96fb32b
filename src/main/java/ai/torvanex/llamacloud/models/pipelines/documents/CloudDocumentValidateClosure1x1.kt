/*
 * Calls validate on the given StatusMetadata, and any exception it throws reaches the caller
 * unchanged.
 */
package ai.torvanex.llamacloud.models.pipelines.documents

internal object CloudDocumentValidateClosure1x1 :
    (CloudDocument.StatusMetadata) -> Unit {

    override fun invoke(it: CloudDocument.StatusMetadata) {
        it.validate()
    }
}
