package ai.torvanex.llamacloud.models.retrievers

import ai.torvanex.llamacloud.core.checkRequired

/** Creates a retriever, or replaces the pipelines of the one of the same name. */
class RetrieverUpsertParams private constructor(private val body: RetrieverCreate) {

    internal fun _body(): RetrieverCreate = body

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() : RetrieverCreate.Builder<Builder>() {
        fun build() = RetrieverUpsertParams(body().also { checkRequired("name", name.asString().orElse(null)) })
    }

    override fun toString() = "RetrieverUpsertParams{body=$body}"
}
