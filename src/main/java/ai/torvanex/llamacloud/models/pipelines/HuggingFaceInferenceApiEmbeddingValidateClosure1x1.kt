/*
 * Calls validate() on the given Token, so token checking can be passed as a (Token) -> Unit
 * function.
 */
package ai.torvanex.llamacloud.models.pipelines

internal object HuggingFaceInferenceApiEmbeddingValidateClosure1x1 :
    (HuggingFaceInferenceApiEmbedding.Token) -> Unit {

    override fun invoke(token: HuggingFaceInferenceApiEmbedding.Token) {
        token.validate()
    }
}
