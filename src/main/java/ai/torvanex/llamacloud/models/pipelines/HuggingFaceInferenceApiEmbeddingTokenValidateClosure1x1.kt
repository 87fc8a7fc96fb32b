package ai.torvanex.llamacloud.models.pipelines

/** Token validation visitor: every known variant of [HuggingFaceInferenceApiEmbedding.Token] is accepted as is. */
class HuggingFaceInferenceApiEmbeddingTokenValidateClosure1x1 internal constructor() :
    HuggingFaceInferenceApiEmbedding.Token.Visitor<Unit> {

    override fun visitString(string: String) {}

    override fun visitBool(bool: Boolean) {}
}
