/*
 * Holds a search request as an optional retriever id, kept outside the body, plus a Body of query,
 * mode, rerank count and pipelines written under snake_case JSON names. The builder gathers these
 * values in nullable vars, and build() wraps each one in a JsonField, insisting only on query.
 * Other code reaches the body through the internal _body().
 */
package ai.torvanex.llamacloud.models.retrievers

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.checkRequired
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Optional

/** Runs a query through a retriever, or, without a retriever id, through the pipelines given. */
class RetrieverSearchParams private constructor(private val retrieverId: String?, private val body: Body) {

    fun retrieverId(): Optional<String> = Optional.ofNullable(retrieverId)

    internal fun _body(): Body = body

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        /**
         * The id is kept apart from Body, so it never appears among the body's JSON properties.
         */
        private var retrieverId: String? = null
        private var query: String? = null
        private var mode: CompositeRetrievalMode? = null
        private var rerankTopN: Long? = null
        private var pipelines: List<RetrieverPipeline>? = null

        fun retrieverId(retrieverId: String?) = apply { this.retrieverId = retrieverId }

        fun query(query: String) = apply { this.query = query }

        fun mode(mode: CompositeRetrievalMode) = apply { this.mode = mode }

        /** How many of the best nodes come back. */
        fun rerankTopN(rerankTopN: Long) = apply { this.rerankTopN = rerankTopN }

        /**
         * Copies the list, so later changes to the caller's list do not reach the built params.
         */
        fun pipelines(pipelines: List<RetrieverPipeline>) = apply { this.pipelines = pipelines.toList() }

        /**
         * checkRequired rejects a missing query here. mode, rerankTopN and pipelines go through
         * JsonField.ofNullable, so leaving them unset does not stop the build. For example,
         * builder().query("q").build() succeeds with only the query set.
         */
        fun build() = RetrieverSearchParams(
            retrieverId,
            Body(JsonField.of(checkRequired("query", query)), JsonField.ofNullable(mode), JsonField.ofNullable(rerankTopN), JsonField.ofNullable(pipelines)),
        )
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
