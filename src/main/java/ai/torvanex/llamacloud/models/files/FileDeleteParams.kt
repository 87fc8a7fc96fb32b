/*
 * Carries the optional id of the file to delete, plus any extra JSON body properties. The builder
 * collects the properties in a mutable map and build freezes it through toImmutable. _body then
 * sends a body only when at least one property was put: with none it returns an empty Optional,
 * and with one put it returns a map of that single entry.
 */
package ai.torvanex.llamacloud.models.files

import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.toImmutable
import java.util.Optional

class FileDeleteParams
private constructor(
    private val fileId: String?,
    private val additionalBodyProperties: Map<String, JsonValue>,
) {

    fun fileId(): Optional<String> = Optional.ofNullable(fileId)

    /** The properties sent as the request's JSON body, where there are any. */
    fun _body(): Optional<Map<String, JsonValue>> =
        Optional.ofNullable(additionalBodyProperties.ifEmpty { null })

    // Copies the entries into the new builder's own map, so properties added there leave this
    // params object unchanged.
    fun toBuilder() = Builder().fileId(fileId).also { it.additionalBodyProperties += additionalBodyProperties }

    companion object {
        @JvmStatic fun none() = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var fileId: String? = null
        internal val additionalBodyProperties = mutableMapOf<String, JsonValue>()

        fun fileId(fileId: String?) = apply { this.fileId = fileId }

        /**
         * A second put with the same key replaces the first value.
         */
        fun putAdditionalBodyProperty(key: String, value: JsonValue) = apply {
            additionalBodyProperties[key] = value
        }

        fun build() = FileDeleteParams(fileId, additionalBodyProperties.toImmutable())
    }

    override fun toString() =
        "FileDeleteParams{fileId=$fileId, additionalBodyProperties=$additionalBodyProperties}"
}
