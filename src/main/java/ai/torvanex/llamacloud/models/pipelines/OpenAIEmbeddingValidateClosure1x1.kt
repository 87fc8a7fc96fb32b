/*
 * Function object that calls validate on OpenAIEmbedding AdditionalKwargs; any exception thrown
 * reaches the caller.
 */
package ai.torvanex.llamacloud.models.pipelines

object OpenAIEmbeddingValidateClosure1x1 : (OpenAIEmbedding.AdditionalKwargs) -> Unit {

    override fun invoke(it: OpenAIEmbedding.AdditionalKwargs) {
        it.validate()
    }
}
