/*
 * Three parameter classes for requests on a pipeline's documents: each takes its ids and body
 * parts from a Builder, returns its ids as Optional so an unset id reads as empty, and returns its
 * body through _body() where it has one.
 */
package ai.torvanex.llamacloud.models.pipelines.documents

import ai.torvanex.llamacloud.core.*
import java.util.Optional

/** The documents to add to the pipeline [pipelineId]; an upsert replaces those of the same id. */
class DocumentCreateParams private constructor(private val pipelineId: String?, private val documents: List<CloudDocumentCreate>) {
    fun pipelineId(): Optional<String> = Optional.ofNullable(pipelineId)

    /**
     * The body is the list of documents itself rather than a map of fields.
     */
    fun _body(): List<CloudDocumentCreate> = documents

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var pipelineId: String? = null
        private val documents = mutableListOf<CloudDocumentCreate>()

        fun pipelineId(pipelineId: String?) = apply { this.pipelineId = pipelineId }

        /**
         * Replaces every document added so far, while addDocument appends, so addDocument(a), then
         * documents(listOf(b, c)), then addDocument(d) leaves [b, c, d].
         */
        fun documents(documents: List<CloudDocumentCreate>) = apply { this.documents.apply { clear(); addAll(documents) } }

        fun addDocument(document: CloudDocumentCreate) = apply { documents += document }

        fun build() = DocumentCreateParams(pipelineId, documents.toImmutable())
    }
}

/** The documents (or files) of the pipeline [pipelineId], to list a page at a time or count by status. */
class DocumentListParams private constructor(private val pipelineId: String?, private val pageSize: Long?, private val pageToken: String?) {
    fun pipelineId(): Optional<String> = Optional.ofNullable(pipelineId)

    fun pageSize(): Optional<Long> = Optional.ofNullable(pageSize)

    fun pageToken(): Optional<String> = Optional.ofNullable(pageToken)

    /**
     * Copies all three values; a page's nextPage uses this to keep pipelineId and pageSize while
     * changing only pageToken.
     */
    fun toBuilder() = Builder().pipelineId(pipelineId).pageSize(pageSize).pageToken(pageToken)

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var pipelineId: String? = null
        private var pageSize: Long? = null
        private var pageToken: String? = null

        fun pipelineId(pipelineId: String?) = apply { this.pipelineId = pipelineId }

        /**
         * Left null, no page size is set; nothing here checks its range.
         */
        fun pageSize(pageSize: Long?) = apply { this.pageSize = pageSize }

        fun pageToken(pageToken: String?) = apply { this.pageToken = pageToken }

        fun build() = DocumentListParams(pipelineId, pageSize, pageToken)
    }
}

/** The document [documentId] of the pipeline [pipelineId], to get, delete, sync, or read the chunks or status of. */
class DocumentGetParams private constructor(
    private val pipelineId: String?,
    private val documentId: String?,
    private val additionalBodyProperties: Map<String, JsonValue>,
) {
    fun pipelineId(): Optional<String> = Optional.ofNullable(pipelineId)

    fun documentId(): Optional<String> = Optional.ofNullable(documentId)

    /**
     * ifEmpty turns an empty map into null, so with no property put this returns Optional.empty()
     * rather than an empty map; with one property the map holds it.
     */
    fun _body(): Optional<Map<String, JsonValue>> = Optional.ofNullable(additionalBodyProperties.ifEmpty { null })

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var pipelineId: String? = null
        private var documentId: String? = null
        private val additionalBodyProperties = mutableMapOf<String, JsonValue>()

        fun pipelineId(pipelineId: String?) = apply { this.pipelineId = pipelineId }

        fun documentId(documentId: String?) = apply { this.documentId = documentId }

        /**
         * Putting the same key twice keeps the second value.
         */
        fun putAdditionalBodyProperty(key: String, value: JsonValue) = apply { additionalBodyProperties[key] = value }

        fun build() = DocumentGetParams(pipelineId, documentId, additionalBodyProperties.toImmutable())
    }
}
