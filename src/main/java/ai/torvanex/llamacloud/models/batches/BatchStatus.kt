/*
 * Wraps a batch status string as a StringEnum that is given the KNOWN set, and offers a constant
 * for each known value.
 */
package ai.torvanex.llamacloud.models.batches

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.StringEnum
import com.fasterxml.jackson.annotation.JsonCreator

/** Where a batch, or one of its items, stands. */
class BatchStatus @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, KNOWN) {

    companion object {
        /**
         * KNOWN must stay above the constants. Companion properties initialize in declaration
         * order, so a constant built before it would pass a null set to the constructor.
         */
        private val KNOWN = setOf("pending", "running", "completed", "failed", "cancelled")

        @JvmStatic fun of(value: String) = BatchStatus(JsonField.of(value))

        @JvmField val PENDING = of("pending")

        @JvmField val RUNNING = of("running")

        @JvmField val COMPLETED = of("completed")

        @JvmField val FAILED = of("failed")

        @JvmField val CANCELLED = of("cancelled")
    }
}
