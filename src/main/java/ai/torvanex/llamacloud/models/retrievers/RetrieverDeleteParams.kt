/*
 * Holds the retriever id and any extra body properties for a delete. The builder collects the
 * properties in a map, and toBuilder copies both the id and the properties back into a new
 * builder.
 */
package ai.torvanex.llamacloud.models.retrievers

import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.toImmutable
import java.util.Optional

/** Deletes a retriever by its id. */
class RetrieverDeleteParams private constructor(
    private val retrieverId: String?,
    private val additionalBodyProperties: Map<String, JsonValue>,
) {

    fun retrieverId(): Optional<String> = Optional.ofNullable(retrieverId)

    /** The properties sent as the request's JSON body, where there are any. */
    fun _body(): Optional<Map<String, JsonValue>> = Optional.ofNullable(additionalBodyProperties.ifEmpty { null })

    /**
     * Reaches the builder's internal map directly to copy every extra property, so a round trip
     * keeps both the id and the properties.
     */
    fun toBuilder() = Builder().retrieverId(retrieverId).also { it.additionalBodyProperties += additionalBodyProperties }

    companion object {
        /**
         * Builds params with no id and no properties, so _body gives an empty Optional.
         */
        @JvmStatic fun none() = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var retrieverId: String? = null
        internal val additionalBodyProperties = mutableMapOf<String, JsonValue>()

        fun retrieverId(retrieverId: String?) = apply { this.retrieverId = retrieverId }

        /**
         * A later put with the same key replaces the earlier value.
         */
        fun putAdditionalBodyProperty(key: String, value: JsonValue) = apply { additionalBodyProperties[key] = value }

        fun build() = RetrieverDeleteParams(retrieverId, additionalBodyProperties.toImmutable())
    }

    override fun toString() = "RetrieverDeleteParams{retrieverId=$retrieverId, additionalBodyProperties=$additionalBodyProperties}"
}
