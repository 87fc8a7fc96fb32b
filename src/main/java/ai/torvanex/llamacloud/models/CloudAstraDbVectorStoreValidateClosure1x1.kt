/*
 * Singleton function object that calls validate() on a SupportsNestedMetadataFilters item;
 * anything validate throws reaches the caller.
 */
package ai.torvanex.llamacloud.models

internal object CloudAstraDbVectorStoreValidateClosure1x1 :
    (CloudAstraDbVectorStore.SupportsNestedMetadataFilters) -> Unit {

    override fun invoke(item: CloudAstraDbVectorStore.SupportsNestedMetadataFilters) {
        item.validate()
    }
}
