package ai.torvanex.llamacloud.models.classify

import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.toImmutable
import java.util.Optional

/** Names the classification to cancel, with any further properties to send. */
class ClassifyCancelParams
private constructor(
    private val id: String?,
    private val additionalBodyProperties: Map<String, JsonValue>,
) {

    fun id(): Optional<String> = Optional.ofNullable(id)

    /** The properties sent as the request's JSON body, where there are any. */
    fun _body(): Optional<Map<String, JsonValue>> =
        Optional.ofNullable(additionalBodyProperties.ifEmpty { null })

    fun toBuilder() = Builder().id(id).also { it.additionalBodyProperties += additionalBodyProperties }

    companion object {
        @JvmStatic fun none() = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var id: String? = null
        internal val additionalBodyProperties = mutableMapOf<String, JsonValue>()

        fun id(id: String?) = apply { this.id = id }

        fun putAdditionalBodyProperty(key: String, value: JsonValue) = apply {
            additionalBodyProperties[key] = value
        }

        fun build() = ClassifyCancelParams(id, additionalBodyProperties.toImmutable())
    }
}
