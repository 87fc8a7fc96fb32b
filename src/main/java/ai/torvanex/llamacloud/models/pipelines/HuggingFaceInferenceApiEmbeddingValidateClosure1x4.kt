/*
 * Calls validate() on the given Pooling, so pooling checking can be passed as a (Pooling) -> Unit
 * function.
 */
package ai.torvanex.llamacloud.models.pipelines

internal object HuggingFaceInferenceApiEmbeddingValidateClosure1x4 :
    (HuggingFaceInferenceApiEmbedding.Pooling) -> Unit {

    override fun invoke(pooling: HuggingFaceInferenceApiEmbedding.Pooling) {
        pooling.validate()
    }
}
