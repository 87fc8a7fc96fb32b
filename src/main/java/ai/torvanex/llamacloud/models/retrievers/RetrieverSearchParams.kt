package ai.torvanex.llamacloud.models.retrievers

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.checkRequired
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Optional

/** Runs a query through a retriever, or, without a retriever id, through the pipelines given. */
class RetrieverSearchParams private constructor(private val retrieverId: String?, private val body: Body) {

    fun retrieverId(): Optional<String> = Optional.ofNullable(retrieverId)

    internal fun _body(): Body = body

    fun toBuilder() = Builder().retrieverId(retrieverId).also { it.body = body }

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var retrieverId: String? = null
        internal var body = Body(JsonValue.MISSING, JsonValue.MISSING, JsonValue.MISSING, JsonValue.MISSING)

        fun retrieverId(retrieverId: String?) = apply { this.retrieverId = retrieverId }

        fun query(query: String) = apply { body = Body(JsonField.of(query), body.mode, body.rerankTopN, body.pipelines) }

        fun mode(mode: CompositeRetrievalMode) = apply { body = Body(body.query, JsonField.of(mode), body.rerankTopN, body.pipelines) }

        /** How many of the best nodes come back. */
        fun rerankTopN(rerankTopN: Long) = apply { body = Body(body.query, body.mode, JsonField.of(rerankTopN), body.pipelines) }

        fun pipelines(pipelines: List<RetrieverPipeline>) =
            apply { body = Body(body.query, body.mode, body.rerankTopN, JsonField.of(pipelines.toList())) }

        fun build() = RetrieverSearchParams(retrieverId, body.also { checkRequired("query", it.query.asString().orElse(null)) })
    }

    /** The body of a search. */
    class Body internal constructor(
        @get:JsonProperty("query") internal val query: JsonField<String>,
        @get:JsonProperty("mode") internal val mode: JsonField<CompositeRetrievalMode>,
        @get:JsonProperty("rerank_top_n") internal val rerankTopN: JsonField<Long>,
        @get:JsonProperty("pipelines") internal val pipelines: JsonField<List<RetrieverPipeline>>,
    ) {
        override fun toString() = "Body{query=$query, mode=$mode, rerankTopN=$rerankTopN, pipelines=$pipelines}"
    }

    override fun toString() = "RetrieverSearchParams{retrieverId=$retrieverId, body=$body}"
}
