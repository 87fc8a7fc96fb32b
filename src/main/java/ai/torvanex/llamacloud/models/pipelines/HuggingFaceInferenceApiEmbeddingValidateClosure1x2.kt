/*
 * Calls validate() on the given Cookies, so cookie checking can be passed as a (Cookies) -> Unit
 * function.
 */
package ai.torvanex.llamacloud.models.pipelines

internal object HuggingFaceInferenceApiEmbeddingValidateClosure1x2 :
    (HuggingFaceInferenceApiEmbedding.Cookies) -> Unit {

    override fun invoke(cookies: HuggingFaceInferenceApiEmbedding.Cookies) {
        cookies.validate()
    }
}
