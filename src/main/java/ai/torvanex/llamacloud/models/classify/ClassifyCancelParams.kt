/*
 * Carries the id of the classification to cancel and a map of extra body properties, both set
 * through the Builder.
 */
package ai.torvanex.llamacloud.models.classify

import ai.torvanex.llamacloud.core.JsonValue
import java.util.Optional

/** Names the classification to cancel, with any further properties to send. */
class ClassifyCancelParams private constructor(private val id: String?, private val body: Map<String, JsonValue>) {

    fun id(): Optional<String> = Optional.ofNullable(id)

    /**
     * An empty map is reported as an empty Optional rather than as an empty map.
     */
    fun _body(): Optional<Map<String, JsonValue>> = Optional.ofNullable(body.ifEmpty { null })

    fun toBuilder() = Builder().id(id).apply { body += this@ClassifyCancelParams.body }

    companion object {
        @JvmStatic fun none() = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var id: String? = null
        internal val body = mutableMapOf<String, JsonValue>()

        fun id(id: String?) = apply { this.id = id }

        fun putAdditionalBodyProperty(key: String, value: JsonValue) = apply { body[key] = value }

        /**
         * toMap copies the entries, so properties put on the builder after build do not reach the
         * built params; a repeated key keeps its last value.
         */
        fun build() = ClassifyCancelParams(id, body.toMap())
    }
}
