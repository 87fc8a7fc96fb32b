/*
 * Holds the parameters of a batch cancel request, an optional batch id and extra JSON body
 * properties, set through a Builder.
 */
package ai.torvanex.llamacloud.models.batches

import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.toImmutable
import java.util.Optional

class BatchCancelParams
private constructor(
    private val batchId: String?,
    private val additionalBodyProperties: Map<String, JsonValue>,
) {

    fun batchId(): Optional<String> = Optional.ofNullable(batchId)

    /** The properties sent as the request's JSON body, where there are any. */
    fun _body(): Optional<Map<String, JsonValue>> =
        Optional.ofNullable(additionalBodyProperties.ifEmpty { null })

    // Copies the extra properties into the new builder's own mutable map, so edits to the builder
    // leave this object unchanged.
    fun toBuilder() = Builder().batchId(batchId).also { it.additionalBodyProperties += additionalBodyProperties }

    companion object {
        /**
         * Builds params with no batch id and no body properties, so _body returns empty.
         */
        @JvmStatic fun none() = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var batchId: String? = null
        internal val additionalBodyProperties = mutableMapOf<String, JsonValue>()

        fun batchId(batchId: String?) = apply { this.batchId = batchId }

        fun putAdditionalBodyProperty(key: String, value: JsonValue) = apply {
            // A repeated key replaces the earlier value.
            additionalBodyProperties[key] = value
        }

        fun build() = BatchCancelParams(batchId, additionalBodyProperties.toImmutable())
    }

    override fun toString() =
        "BatchCancelParams{batchId=$batchId, additionalBodyProperties=$additionalBodyProperties}"
}
