/*
 * Function object that calls validate on OpenAIEmbedding DefaultHeaders; any exception thrown
 * reaches the caller.
 */
package ai.torvanex.llamacloud.models.pipelines

object OpenAIEmbeddingValidateClosure1x2 : (OpenAIEmbedding.DefaultHeaders) -> Unit {

    override fun invoke(it: OpenAIEmbedding.DefaultHeaders) {
        it.validate()
    }
}
