/*
 * Calls validate() on the given Headers, so header checking can be passed as a (Headers) -> Unit
 * function.
 */
package ai.torvanex.llamacloud.models.pipelines

internal object HuggingFaceInferenceApiEmbeddingValidateClosure1x3 :
    (HuggingFaceInferenceApiEmbedding.Headers) -> Unit {

    override fun invoke(headers: HuggingFaceInferenceApiEmbedding.Headers) {
        headers.validate()
    }
}
