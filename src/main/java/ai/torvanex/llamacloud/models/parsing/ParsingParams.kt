/*
 * Holds the request parameters for listing, getting and cancelling parse jobs and for listing
 * parser versions. Most of them are built through a nested Builder. Fields are kept nullable and
 * read back through Optional getters, so a field that was never set comes back as
 * Optional.empty(). toBuilder seeds a fresh Builder with the current values, so a changed copy can
 * be built while the original stays as it was.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.toImmutable
import java.util.Optional

/** Which page of parse jobs to list. */
class ParsingListParams private constructor(private val pageSize: Long?, private val pageToken: String?) {

    fun pageSize(): Optional<Long> = Optional.ofNullable(pageSize)

    fun pageToken(): Optional<String> = Optional.ofNullable(pageToken)

    /**
     * Each value goes back through the Builder's setter, so toBuilder().build() holds the same
     * page size and token as this instance.
     */
    fun toBuilder() = Builder().pageSize(pageSize).pageToken(pageToken)

    companion object {
        // Both fields stay null, so pageSize() and pageToken() are both empty.
        @JvmStatic fun none() = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var pageSize: Long? = null
        private var pageToken: String? = null

        fun pageSize(pageSize: Long?) = apply { this.pageSize = pageSize }

        fun pageToken(pageToken: String?) = apply { this.pageToken = pageToken }

        fun build() = ParsingListParams(pageSize, pageToken)
    }

    override fun toString() = "ParsingListParams{pageSize=$pageSize, pageToken=$pageToken}"
}

/** A job to get, and which parts of its result to include: `text`, `markdown`, `items`, `metadata`, ... */
class ParsingGetParams private constructor(private val jobId: String?, private val expand: List<String>) {

    fun jobId(): Optional<String> = Optional.ofNullable(jobId)

    /**
     * This is never null: it is an empty list when the builder's expand was never set.
     */
    fun expand(): List<String> = expand

    fun toBuilder() = Builder().jobId(jobId).expand(expand)

    companion object {
        @JvmStatic fun none() = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var jobId: String? = null
        private var expand = listOf<String>()

        fun jobId(jobId: String?) = apply { this.jobId = jobId }

        /**
         * Each call replaces the whole list rather than adding to it. For example,
         * expand(listOf("items")) followed by expand(listOf("text", "markdown")) leaves only text
         * and markdown.
         */
        fun expand(expand: List<String>) = apply { this.expand = expand.toImmutable() }

        fun build() = ParsingGetParams(jobId, expand)
    }

    override fun toString() = "ParsingGetParams{jobId=$jobId, expand=$expand}"
}

/** A job to cancel. */
class ParsingCancelParams
/**
 * _body turns an empty property map into Optional.empty() rather than an empty JSON object.
 */
private constructor(private val jobId: String?, private val additionalBodyProperties: Map<String, JsonValue>) {

    fun jobId(): Optional<String> = Optional.ofNullable(jobId)

    /** The properties sent as the request's JSON body, where there are any. */
    fun _body(): Optional<Map<String, JsonValue>> = Optional.ofNullable(additionalBodyProperties.ifEmpty { null })

    // Adds every body property to the builder's map with +=. Later puts sit beside these entries,
    // and a repeated key overwrites the copied value.
    fun toBuilder() = Builder().jobId(jobId).also { it.additionalBodyProperties += additionalBodyProperties }

    companion object {
        @JvmStatic fun none() = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var jobId: String? = null
        internal val additionalBodyProperties = mutableMapOf<String, JsonValue>()

        fun jobId(jobId: String?) = apply { this.jobId = jobId }

        /**
         * A second put with the same key replaces the first value.
         */
        fun putAdditionalBodyProperty(key: String, value: JsonValue) = apply { additionalBodyProperties[key] = value }

        fun build() = ParsingCancelParams(jobId, additionalBodyProperties.toImmutable())
    }

    override fun toString() = "ParsingCancelParams{jobId=$jobId, additionalBodyProperties=$additionalBodyProperties}"
}

/** Lists the parser versions; it takes no parameters. */
class ParsingListVersionsParams private constructor() {

    companion object {
        /**
         * Every none() call returns this one shared instance, since the class carries no state.
         */
        private val NONE = ParsingListVersionsParams()

        @JvmStatic fun none() = NONE
    }

    override fun toString() = "ParsingListVersionsParams{}"
}
