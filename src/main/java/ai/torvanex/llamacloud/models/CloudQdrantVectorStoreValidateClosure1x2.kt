/*
 * Singleton function calling validate on the given
 * CloudQdrantVectorStore.SupportsNestedMetadataFilters value; anything validate throws propagates
 * uncaught.
 */
package ai.torvanex.llamacloud.models

internal object CloudQdrantVectorStoreValidateClosure1x2 : (CloudQdrantVectorStore.SupportsNestedMetadataFilters) -> Unit {

    override fun invoke(it: CloudQdrantVectorStore.SupportsNestedMetadataFilters) {
        it.validate()
    }
}
