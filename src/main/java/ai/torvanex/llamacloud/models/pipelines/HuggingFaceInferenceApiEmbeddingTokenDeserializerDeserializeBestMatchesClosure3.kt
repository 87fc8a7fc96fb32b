/*
 * Turns a Token into its validity() score, for use wherever a (Token) -> Int function is expected.
 */
package ai.torvanex.llamacloud.models.pipelines

internal object HuggingFaceInferenceApiEmbeddingTokenDeserializerDeserializeBestMatchesClosure3 :
    (HuggingFaceInferenceApiEmbedding.Token) -> Int {

    override fun invoke(token: HuggingFaceInferenceApiEmbedding.Token): Int = token.validity()
}
