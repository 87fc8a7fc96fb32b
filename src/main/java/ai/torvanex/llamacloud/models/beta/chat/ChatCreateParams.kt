/*
 * Holds the JSON body for creating a chat session. The outer params class wraps one immutable
 * Body. Its Builder forwards each setter to an inner Body.Builder, which build finishes. toBuilder
 * feeds the current Body back into a fresh Body.Builder, so a copy can be changed without touching
 * the original.
 */
package ai.torvanex.llamacloud.models.beta.chat

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.KnownValue
import com.fasterxml.jackson.annotation.JsonProperty

/** Creates a chat session over the given indexes. */
class ChatCreateParams private constructor(private val body: Body) {

    internal fun _body(): Body = body

    fun toBuilder() = Builder().also { it.body.from(body) }

    companion object {
        @JvmStatic fun none() = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        internal val body = Body.Builder()

        fun indexIds(indexIds: List<String>) = apply { body.indexIds(indexIds) }

        fun build() = ChatCreateParams(body.build())
    }

    /** The JSON body of the request. */
    class Body private constructor(private val indexIds: JsonField<List<String>>) {

        @JsonProperty("index_ids") fun _indexIds(): JsonField<List<String>> = indexIds

        class Builder internal constructor() {
            private var indexIds: List<String>? = null

            fun from(body: Body) = apply {
                // Only a KnownValue's list is copied, through
                // ChatCreateParamsBodyBuilderFromClosure1x1. A field in any other state leaves
                // indexIds null, so build then produces JsonField.ofNullable(null).
                indexIds = (body.indexIds as? KnownValue)?.value?.let(ChatCreateParamsBodyBuilderFromClosure1x1)
            }

            fun indexIds(indexIds: List<String>) = apply {
                this.indexIds = ChatCreateParamsBodyBuilderIndexIdsClosure1x1(indexIds)
            }

            fun build() = Body(JsonField.ofNullable(indexIds?.let(ChatCreateParamsBodyBuilderBuildClosure)))
        }

        override fun toString() = "Body{indexIds=$indexIds}"
    }

    override fun toString() = "ChatCreateParams{body=$body}"
}
