/*
 * Pairs an optional retriever id with a RetrieverCreate body, whose name and pipelines are set
 * through the inherited RetrieverCreate.Builder. build() uses whatever body() returns, and
 * toBuilder() seeds a new builder with the id and the body's name and pipelines, so a copy can be
 * edited.
 */
package ai.torvanex.llamacloud.models.retrievers

import java.util.Optional

/** Updates a retriever: its name, its pipelines, or both. */
class RetrieverUpdateParams private constructor(private val retrieverId: String?, private val body: RetrieverCreate) {

    fun retrieverId(): Optional<String> = Optional.ofNullable(retrieverId)

    internal fun _body(): RetrieverCreate = body

    /**
     * Copies the body's _name() and _pipelines() into the inherited builder fields, so edits start
     * from this request's values rather than from empty ones.
     */
    fun toBuilder() = Builder().retrieverId(retrieverId).also {
        it.name = body._name()
        it.pipelines = body._pipelines()
    }

    companion object {
        @JvmStatic fun none() = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() : RetrieverCreate.Builder<Builder>() {
        private var retrieverId: String? = null

        fun retrieverId(retrieverId: String?) = apply { this.retrieverId = retrieverId }

        fun build() = RetrieverUpdateParams(retrieverId, body())
    }

    override fun toString() = "RetrieverUpdateParams{retrieverId=$retrieverId, body=$body}"
}
