/*
 * Builds the request that creates a directory. Builder collects a required name and an optional
 * description, type and metadata, and build packs them into a Body whose Jackson getters name the
 * JSON fields. SystemMetadata turns plain map values into JSON properties. Type marks "user" and
 * "system" as known but still accepts any other string through of.
 */
package ai.torvanex.llamacloud.models.beta.directories

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.StringEnum
import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.models.beta.indexes.JsonObject
import ai.torvanex.llamacloud.models.beta.indexes.jsonProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** Creates a directory of the given name. */
class DirectoryCreateParams private constructor(private val body: Body) {

    internal fun _body(): Body = body

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var name: String? = null
        private var description: String? = null
        private var type: Type? = null
        private var systemMetadata: SystemMetadata? = null

        fun name(name: String) = apply { this.name = name }

        fun description(description: String?) = apply { this.description = description }

        fun type(type: Type?) = apply { this.type = type }

        fun systemMetadata(systemMetadata: SystemMetadata?) = apply { this.systemMetadata = systemMetadata }

        /**
         * name goes through checkRequired, whose non-null result the Body constructor needs;
         * description, type and systemMetadata may stay null.
         */
        fun build() = DirectoryCreateParams(Body(checkRequired("name", name), description, type, systemMetadata))
    }

    /** The JSON body of the request. */
    class Body internal constructor(
        @get:JsonProperty("name") val name: String,
        @get:JsonProperty("description") val description: String?,
        @get:JsonProperty("type") val type: Type?,
        @get:JsonProperty("system_metadata") val systemMetadata: SystemMetadata?,
    ) {

        /**
         * Passes the metadata and the type to the validate closures, each only when it is
         * non-null, so a Body with neither set goes through with no check.
         */
        fun validate(): Body = apply {
            systemMetadata?.let(DirectoryCreateParamsBodyValidateClosure1x1)
            type?.let(DirectoryCreateParamsBodyValidateClosure1x2)
        }
    }

    /** Metadata to keep about the directory. */
    class SystemMetadata private constructor(properties: Map<String, JsonValue>) : JsonObject(properties) {

        companion object {
            /** Plain values (strings, numbers, lists, maps) are converted to JSON. */
            @JvmStatic fun of(values: Map<String, Any?>) = SystemMetadata(jsonProperties(values))
        }
    }

    /** Who makes the directory: a user, or the service itself. */
    class Type private constructor(value: JsonField<String>) : StringEnum(value, KNOWN) {

        companion object {
            /**
             * KNOWN is declared above USER and SYSTEM because companion properties initialize in
             * order; if it were placed below them, it would still be null when of builds them.
             */
            private val KNOWN = setOf("user", "system")

            @JvmStatic fun of(value: String) = Type(JsonField.of(value))

            /**
             * USER and SYSTEM are built once, through of, when the companion object loads.
             */
            @JvmField val USER = of("user")

            @JvmField val SYSTEM = of("system")
        }
    }
}
