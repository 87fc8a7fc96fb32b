/*
 * Wraps a RetrieverCreate body; the builder gets its name and pipelines setters from the shared
 * generic builder, typed so they return this builder.
 */
package ai.torvanex.llamacloud.models.retrievers

import ai.torvanex.llamacloud.core.checkRequired

/** Creates a retriever over the pipelines given. */
class RetrieverCreateParams private constructor(private val body: RetrieverCreate) {

    internal fun _body(): RetrieverCreate = body

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() : RetrieverCreate.Builder<Builder>() {
        /**
         * Builds the body, then requires a name. Pipelines are not checked, so an unset list stays
         * MISSING in the body.
         */
        fun build() = RetrieverCreateParams(body().also { checkRequired("name", name.asString().orElse(null)) })
    }

    override fun toString() = "RetrieverCreateParams{body=$body}"
}
