/*
 * Wraps a status string as a StringEnum tied to a set of five known values, with one constant for
 * each; of accepts any string, not only those five.
 */
package ai.torvanex.llamacloud.models.classify

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.StringEnum
import com.fasterxml.jackson.annotation.JsonCreator

/** The state of a classification or of a classifier job. */
class ClassifyStatus @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, KNOWN) {

    companion object {
        /**
         * KNOWN must stay above the constants, because each constant is built while the companion
         * initialises and passes KNOWN to StringEnum; declared later, it would still be null for
         * them.
         */
        private val KNOWN = setOf("PENDING", "RUNNING", "SUCCESS", "ERROR", "CANCELLED")

        @JvmStatic fun of(value: String) = ClassifyStatus(JsonField.of(value))

        @JvmField val PENDING = of("PENDING")

        @JvmField val RUNNING = of("RUNNING")

        @JvmField val SUCCESS = of("SUCCESS")

        @JvmField val ERROR = of("ERROR")

        @JvmField val CANCELLED = of("CANCELLED")
    }
}
