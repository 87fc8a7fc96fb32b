/*
 * Singleton function calling validate on the given CloudQdrantVectorStore.ClientKwargs value.
 */
package ai.torvanex.llamacloud.models

internal object CloudQdrantVectorStoreValidateClosure1x1 : (CloudQdrantVectorStore.ClientKwargs) -> Unit {

    override fun invoke(it: CloudQdrantVectorStore.ClientKwargs) {
        it.validate()
    }
}
