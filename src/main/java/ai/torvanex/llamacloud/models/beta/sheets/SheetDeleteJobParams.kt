/*
 * Carries the optional job id for deleting a spreadsheet job, plus any extra JSON body properties.
 * The builder collects properties into a mutable map, and build passes that map through
 * toImmutable. toBuilder copies both the id and the map into a fresh builder so a variant can be
 * made.
 */
package ai.torvanex.llamacloud.models.beta.sheets

import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.toImmutable
import java.util.Optional

class SheetDeleteJobParams
private constructor(
    private val jobId: String?,
    private val additionalBodyProperties: Map<String, JsonValue>,
) {

    fun jobId(): Optional<String> = Optional.ofNullable(jobId)

    /** The properties sent as the request's JSON body, where there are any. */
    fun _body(): Optional<Map<String, JsonValue>> =
        Optional.ofNullable(additionalBodyProperties.ifEmpty { null })

    // Adds every entry through the builder's internal map at once, since the public setter takes
    // one key at a time.
    fun toBuilder() = Builder().jobId(jobId).also { it.additionalBodyProperties += additionalBodyProperties }

    companion object {
        /**
         * Gives params with no job id and no body properties, so _body() returns an empty
         * Optional.
         */
        @JvmStatic fun none() = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var jobId: String? = null
        internal val additionalBodyProperties = mutableMapOf<String, JsonValue>()

        fun jobId(jobId: String?) = apply { this.jobId = jobId }

        /**
         * A second put under the same key replaces the first value.
         */
        fun putAdditionalBodyProperty(key: String, value: JsonValue) = apply {
            additionalBodyProperties[key] = value
        }

        fun build() = SheetDeleteJobParams(jobId, additionalBodyProperties.toImmutable())
    }

    override fun toString() =
        "SheetDeleteJobParams{jobId=$jobId, additionalBodyProperties=$additionalBodyProperties}"
}
