/*
 * Singleton function object that runs validate() on a SupportsNestedMetadataFilters item; it adds
 * no checks and lets exceptions propagate.
 */
package ai.torvanex.llamacloud.models

internal object CloudAzureAiSearchVectorStoreValidateClosure1x2 :
    (CloudAzureAiSearchVectorStore.SupportsNestedMetadataFilters) -> Unit {

    override fun invoke(item: CloudAzureAiSearchVectorStore.SupportsNestedMetadataFilters) {
        item.validate()
    }
}
