/*
 * Describes a delete request for a split job as an optional job id plus any extra body properties.
 * The builder collects the properties in a mutable map, which build() passes through
 * toImmutable(), and toBuilder() copies both back. _body() reports Optional.empty() while the map
 * is empty, so no body is implied.
 */
package ai.torvanex.llamacloud.models.split

import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.toImmutable
import java.util.Optional

class SplitDeleteParams
private constructor(
    private val splitJobId: String?,
    private val additionalBodyProperties: Map<String, JsonValue>,
) {

    fun splitJobId(): Optional<String> = Optional.ofNullable(splitJobId)

    /** The properties sent as the request's JSON body, where there are any. */
    fun _body(): Optional<Map<String, JsonValue>> =
        Optional.ofNullable(additionalBodyProperties.ifEmpty { null })

    // The += copies every stored property into the new builder, where later puts add keys or
    // override the copied ones.
    fun toBuilder() = Builder().splitJobId(splitJobId).also { it.additionalBodyProperties += additionalBodyProperties }

    companion object {
        @JvmStatic fun none() = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var splitJobId: String? = null
        internal val additionalBodyProperties = mutableMapOf<String, JsonValue>()

        fun splitJobId(splitJobId: String?) = apply { this.splitJobId = splitJobId }

        fun putAdditionalBodyProperty(key: String, value: JsonValue) = apply {
            // A repeated key overwrites the earlier value.
            additionalBodyProperties[key] = value
        }

        fun build() = SplitDeleteParams(splitJobId, additionalBodyProperties.toImmutable())
    }

    override fun toString() =
        "SplitDeleteParams{splitJobId=$splitJobId, additionalBodyProperties=$additionalBodyProperties}"
}
