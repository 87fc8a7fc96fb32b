/*
 * Singleton function object that calls validate() on each FilterableMetadataFieldKeys passed in,
 * returning nothing; any exception propagates unchanged.
 */
package ai.torvanex.llamacloud.models

internal object CloudAzureAiSearchVectorStoreValidateClosure1x1 :
    (CloudAzureAiSearchVectorStore.FilterableMetadataFieldKeys) -> Unit {

    override fun invoke(item: CloudAzureAiSearchVectorStore.FilterableMetadataFieldKeys) {
        item.validate()
    }
}
