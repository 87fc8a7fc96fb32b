package ai.torvanex.llamacloud.models.extract

import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.toImmutable
import java.util.Optional

/** Deletes an extraction job by its id; any additional body properties are sent as JSON. */
class ExtractDeleteParams
private constructor(
    private val jobId: String?,
    private val additionalBodyProperties: Map<String, JsonValue>,
) {

    fun jobId(): Optional<String> = Optional.ofNullable(jobId)

    /** The properties sent as the request's JSON body, where there are any. */
    fun _body(): Optional<Map<String, JsonValue>> = Optional.ofNullable(additionalBodyProperties.ifEmpty { null })

    fun toBuilder() = Builder().jobId(jobId).also { it.additionalBodyProperties += additionalBodyProperties }

    companion object {
        @JvmStatic fun none() = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var jobId: String? = null
        internal val additionalBodyProperties = mutableMapOf<String, JsonValue>()

        fun jobId(jobId: String?) = apply { this.jobId = jobId }

        fun putAdditionalBodyProperty(key: String, value: JsonValue) = apply { additionalBodyProperties[key] = value }

        fun build() = ExtractDeleteParams(jobId, additionalBodyProperties.toImmutable())
    }

    override fun toString() = "ExtractDeleteParams{jobId=$jobId, additionalBodyProperties=$additionalBodyProperties}"
}
