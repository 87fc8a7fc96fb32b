/*
 * Holds the optional ID of the index to sync and any extra properties for the JSON body. The
 * builder gathers the properties in a mutable map, and build() passes on an immutable copy made by
 * toImmutable. _body() returns that map as is, empty when nothing was put.
 */
package ai.torvanex.llamacloud.models.beta.indexes

import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.toImmutable
import java.util.Optional

class IndexSyncParams
private constructor(
    private val indexId: String?,
    private val additionalBodyProperties: Map<String, JsonValue>,
) {

    fun indexId(): Optional<String> = Optional.ofNullable(indexId)

    /** The properties sent as the request's JSON body. */
    fun _body(): Map<String, JsonValue> = additionalBodyProperties

    fun toBuilder() = Builder().indexId(indexId).also { it.additionalBodyProperties += additionalBodyProperties }

    companion object {
        @JvmStatic fun none() = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var indexId: String? = null
        internal val additionalBodyProperties = mutableMapOf<String, JsonValue>()

        fun indexId(indexId: String?) = apply { this.indexId = indexId }

        /**
         * A second put with the same key replaces the first.
         */
        fun putAdditionalBodyProperty(key: String, value: JsonValue) = apply {
            additionalBodyProperties[key] = value
        }

        fun build() = IndexSyncParams(indexId, additionalBodyProperties.toImmutable())
    }
}
