/*
 * Holds the optional batch id for a get request in an immutable object. A Builder collects the id,
 * `none()` builds one with no id, and `toBuilder` seeds a new Builder with the id so that a
 * changed copy can be made.
 */
package ai.torvanex.llamacloud.models.batches

import java.util.Optional

class BatchGetParams private constructor(private val batchId: String?) {

    fun batchId(): Optional<String> = Optional.ofNullable(batchId)

    fun toBuilder() = Builder().batchId(batchId)

    companion object {
        @JvmStatic fun none() = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var batchId: String? = null

        fun batchId(batchId: String?) = apply { this.batchId = batchId }

        fun build() = BatchGetParams(batchId)
    }

    override fun toString() = "BatchGetParams{batchId=$batchId}"
}
