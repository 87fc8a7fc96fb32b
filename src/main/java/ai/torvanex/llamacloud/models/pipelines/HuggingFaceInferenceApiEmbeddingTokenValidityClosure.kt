package ai.torvanex.llamacloud.models.pipelines

import ai.torvanex.llamacloud.core.JsonValue

/** Scores a [HuggingFaceInferenceApiEmbedding.Token]: 1 for a known variant, 0 for an unknown one. */
class HuggingFaceInferenceApiEmbeddingTokenValidityClosure internal constructor() :
    HuggingFaceInferenceApiEmbedding.Token.Visitor<Int> {

    override fun visitString(string: String) = 1

    override fun visitBool(bool: Boolean) = 1

    override fun unknown(json: JsonValue?) = 0
}
