/*
 * Holds the parameters for listing, getting, updating and deleting directories, each an immutable
 * class built through its own Builder. IDs and optional fields are kept as nullables and exposed
 * as Optionals. Update builds its body from the fields that are set, and delete builds its body
 * from extra properties. Each of the four classes round-trips through toBuilder, and none() yields
 * an instance with nothing set.
 */
package ai.torvanex.llamacloud.models.beta.directories

import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.toImmutable
import java.util.Optional

/** Lists the directories, a page at a time. */
class DirectoryListParams private constructor(private val pageSize: Long?, private val pageToken: String?) {

    fun pageSize(): Optional<Long> = Optional.ofNullable(pageSize)

    fun pageToken(): Optional<String> = Optional.ofNullable(pageToken)

    /**
     * Copies both fields, which is how DirectoryListPageAsync asks for the next page with only the
     * token changed.
     */
    fun toBuilder() = Builder().pageSize(pageSize).pageToken(pageToken)

    companion object {
        // Equal to builder().build(): no page size and no page token.
        @JvmStatic fun none() = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var pageSize: Long? = null
        private var pageToken: String? = null

        fun pageSize(pageSize: Long?) = apply { this.pageSize = pageSize }

        fun pageToken(pageToken: String?) = apply { this.pageToken = pageToken }

        fun build() = DirectoryListParams(pageSize, pageToken)
    }
}

/** Gets the directory [directoryId]. */
class DirectoryGetParams private constructor(private val directoryId: String?) {

    /**
     * directoryId is nullable in the type, so none() builds a get request with no ID at all.
     */
    fun directoryId(): Optional<String> = Optional.ofNullable(directoryId)

    fun toBuilder() = Builder().directoryId(directoryId)

    companion object {
        @JvmStatic fun none() = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var directoryId: String? = null

        fun directoryId(directoryId: String?) = apply { this.directoryId = directoryId }

        fun build() = DirectoryGetParams(directoryId)
    }
}

/** Renames or redescribes the directory [directoryId]; what is not set is left as it is. */
class DirectoryUpdateParams
private constructor(private val directoryId: String?, private val name: String?, private val description: String?) {

    fun directoryId(): Optional<String> = Optional.ofNullable(directoryId)

    // Only the fields that are set become entries. With name "Docs" and no description, the body
    // is {name=Docs}; with neither set, it is an empty map.
    internal fun _body(): Map<String, Any> = listOfNotNull(name?.let { "name" to it }, description?.let { "description" to it }).toMap()

    fun toBuilder() = Builder().directoryId(directoryId).name(name).description(description)

    companion object {
        @JvmStatic fun none() = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var directoryId: String? = null
        private var name: String? = null
        private var description: String? = null

        fun directoryId(directoryId: String?) = apply { this.directoryId = directoryId }

        fun name(name: String?) = apply { this.name = name }

        fun description(description: String?) = apply { this.description = description }

        fun build() = DirectoryUpdateParams(directoryId, name, description)
    }
}

/** Deletes the directory [directoryId] with the files added to it. */
class DirectoryDeleteParams
private constructor(private val directoryId: String?, private val additionalBodyProperties: Map<String, JsonValue>) {

    fun directoryId(): Optional<String> = Optional.ofNullable(directoryId)

    /** The properties sent as the request's JSON body, where there are any. */
    fun _body(): Optional<Map<String, JsonValue>> = Optional.ofNullable(additionalBodyProperties.ifEmpty { null })

    // Adds the stored properties into the builder's map with +=, which needs that map to be
    // reachable from here, so it is internal rather than private.
    fun toBuilder() = Builder().directoryId(directoryId).also { it.additionalBodyProperties += additionalBodyProperties }

    companion object {
        @JvmStatic fun none() = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var directoryId: String? = null
        /**
         * Stays mutable until build; putAdditionalBodyProperty with a key that is already present
         * replaces the earlier value.
         */
        internal val additionalBodyProperties = mutableMapOf<String, JsonValue>()

        fun directoryId(directoryId: String?) = apply { this.directoryId = directoryId }

        fun putAdditionalBodyProperty(key: String, value: JsonValue) = apply { additionalBodyProperties[key] = value }

        /**
         * When the map is left empty, _body returns an empty Optional rather than an empty map.
         */
        fun build() = DirectoryDeleteParams(directoryId, additionalBodyProperties.toImmutable())
    }
}
