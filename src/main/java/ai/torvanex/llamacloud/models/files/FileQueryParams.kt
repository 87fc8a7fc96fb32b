/*
 * Builds the JSON body of a file query. The params wrap an optional Filter, and _body puts it
 * under "filter", or gives an empty map when none was set. Filter holds a file name and a list of
 * file ids. Each stays JsonValue.MISSING until its setter runs, and Jackson reads them through the
 * annotated getters.
 */
package ai.torvanex.llamacloud.models.files

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.JsonValue
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/** Queries the files that match a filter. */
class FileQueryParams private constructor(private val filter: Filter?) {

    /**
     * For example, none() gives an empty map, while a filter with only a file name gives a map
     * with the one "filter" entry.
     */
    internal fun _body(): Map<String, Any> = filter?.let { mapOf("filter" to it) } ?: emptyMap()

    companion object {
        @JvmStatic fun none() = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var filter: Filter? = null

        fun filter(filter: Filter?) = apply { this.filter = filter }

        fun build() = FileQueryParams(filter)
    }

    /** A file matches when it has every property that is set here. */
    class Filter
    @JsonCreator
    private constructor(
        @JsonProperty("file_name") private val fileName: JsonField<String>,
        @JsonProperty("file_ids") private val fileIds: JsonField<List<String>>,
    ) {

        // These annotated getters are how Jackson names the two properties when the filter is
        // written out.
        @JsonProperty("file_name") fun _fileName(): JsonField<String> = fileName

        @JsonProperty("file_ids") fun _fileIds(): JsonField<List<String>> = fileIds

        companion object {
            @JvmStatic fun builder() = Builder()
        }

        class Builder internal constructor() {
            private var fileName: JsonField<String> = JsonValue.MISSING
            private var fileIds: JsonField<List<String>> = JsonValue.MISSING

            fun fileName(fileName: String) = apply { this.fileName = JsonField.of(fileName) }

            /**
             * toList copies the ids, so later changes to the caller's list do not reach the
             * filter.
             */
            fun fileIds(fileIds: List<String>) = apply { this.fileIds = JsonField.of(fileIds.toList()) }

            fun build() = Filter(fileName, fileIds)
        }

        override fun toString() = "Filter{fileName=$fileName, fileIds=$fileIds}"
    }

    override fun toString() = "FileQueryParams{filter=$filter}"
}
