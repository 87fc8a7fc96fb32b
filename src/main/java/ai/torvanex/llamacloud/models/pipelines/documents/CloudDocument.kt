/*
 * Models pipeline documents as read from JSON and as sent when adding them, plus the free-form
 * Metadata both use. CloudDocument and CloudDocumentCreate hold each property in a JsonField, read
 * it through a getRequired or getOptional accessor, and have check() call those accessors; text is
 * required in both, while id is required only in CloudDocument. Each has a Builder that keeps
 * plain nullable values and wraps them with JsonField.ofNullable at build(), and toBuilder fills a
 * Builder from an existing instance through from().
 */
package ai.torvanex.llamacloud.models.pipelines.documents

import ai.torvanex.llamacloud.core.*
import ai.torvanex.llamacloud.models.*
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonCreator.Mode.DELEGATING
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Optional

/** Free-form metadata of a document or a chunk. */
class Metadata @JsonCreator(mode = DELEGATING) private constructor(fields: Map<String, JsonValue>) : FreeForm(fields) {
    companion object {
        /**
         * Builds a Metadata from a plain map whose values may be null, by handing it to convert
         * with Metadata as the target class.
         */
        @JvmStatic fun of(fields: Map<String, Any?>) = convert(fields, Metadata::class.java)
    }
}

/** A document that a pipeline holds: its text, metadata and the offsets where its pages start. */
class CloudDocument @JsonCreator private constructor(
    @JsonProperty("id") private val id: JsonField<String>,
    @JsonProperty("text") private val text: JsonField<String>,
    @JsonProperty("metadata") private val metadata: JsonField<Metadata>,
    @JsonProperty("excluded_embed_metadata_keys") private val excludedEmbedMetadataKeys: JsonField<List<String>>,
    @JsonProperty("excluded_llm_metadata_keys") private val excludedLlmMetadataKeys: JsonField<List<String>>,
    @JsonProperty("page_positions") private val pagePositions: JsonField<List<Long>>,
    @JsonProperty("status_metadata") private val statusMetadata: JsonField<StatusMetadata>,
) : Model() {
    /**
     * Only id and text call getRequired; the five accessors after them call getOptional.
     */
    fun id() = id.getRequired("id")

    fun text() = text.getRequired("text")

    fun metadata() = metadata.getOptional("metadata")

    fun excludedEmbedMetadataKeys() = excludedEmbedMetadataKeys.getOptional("excluded_embed_metadata_keys")

    fun excludedLlmMetadataKeys() = excludedLlmMetadataKeys.getOptional("excluded_llm_metadata_keys")

    fun pagePositions() = pagePositions.getOptional("page_positions")

    fun statusMetadata() = statusMetadata.getOptional("status_metadata")

    /**
     * from() copies every field, status metadata included, and the Builder has no setter for
     * status metadata, so toBuilder is the only way a built document gets one.
     */
    fun toBuilder() = Builder().from(this)

    /**
     * Calls the accessors so that any exception they throw leaves check(); only status metadata,
     * when present, is passed on, to the named closure, while metadata is only read.
     */
    override fun check() {
        id(); text(); metadata(); excludedEmbedMetadataKeys(); excludedLlmMetadataKeys(); pagePositions()
        statusMetadata().ifPresent(CloudDocumentValidateClosure1x1)
    }

    override fun validity() = known(id, text, metadata, excludedEmbedMetadataKeys, excludedLlmMetadataKeys, pagePositions, statusMetadata)

    class StatusMetadata @JsonCreator(mode = DELEGATING) private constructor(fields: Map<String, JsonValue>) : FreeForm(fields)

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var id: String? = null
        private var text: String? = null
        private var metadata: Metadata? = null
        private var excludedEmbedMetadataKeys: MutableList<String>? = null
        private var excludedLlmMetadataKeys: MutableList<String>? = null
        private var pagePositions: MutableList<Long>? = null
        private var statusMetadata: StatusMetadata? = null

        /**
         * Reads id and text with getOptional on the raw fields instead of through id() and text(),
         * so copying never calls getRequired and an absent value leaves null in the builder. The
         * three lists go through the closures because the builder keeps them as MutableList.
         */
        internal fun from(document: CloudDocument) = apply {
            id = document.id.getOptional("id").orElse(null)
            text = document.text.getOptional("text").orElse(null)
            metadata = document.metadata().orElse(null)
            excludedEmbedMetadataKeys = document.excludedEmbedMetadataKeys().map(CloudDocumentBuilderFromClosure1x1).orElse(null)
            excludedLlmMetadataKeys = document.excludedLlmMetadataKeys().map(CloudDocumentBuilderFromClosure1x2).orElse(null)
            pagePositions = document.pagePositions().map(CloudDocumentBuilderFromClosure1x3).orElse(null)
            statusMetadata = document.statusMetadata().orElse(null)
        }

        fun id(id: String) = apply { this.id = id }

        fun text(text: String) = apply { this.text = text }

        fun metadata(metadata: Metadata) = apply { this.metadata = metadata }

        /**
         * Stores the closure's result for keys; a later call replaces the earlier value rather
         * than appending to it.
         */
        fun excludedEmbedMetadataKeys(keys: List<String>) = apply { excludedEmbedMetadataKeys = CloudDocumentBuilderExcludedEmbedMetadataKeysClosure1x1(keys) }

        fun excludedLlmMetadataKeys(keys: List<String>) = apply { excludedLlmMetadataKeys = CloudDocumentBuilderExcludedLlmMetadataKeysClosure1x1(keys) }

        fun pagePositions(pagePositions: List<Long>) = apply { this.pagePositions = CloudDocumentBuilderPagePositionsClosure1x1(pagePositions) }

        /**
         * build() does not test that id or text is set: JsonField.ofNullable receives null for any
         * unset field and ?.let skips the list closures for unset lists, so a document without
         * text still builds, and it is text() that later calls getRequired on it.
         */
        fun build() = CloudDocument(
            JsonField.ofNullable(id), JsonField.ofNullable(text), JsonField.ofNullable(metadata),
            JsonField.ofNullable(excludedEmbedMetadataKeys?.let(CloudDocumentBuilderBuildClosure)),
            JsonField.ofNullable(excludedLlmMetadataKeys?.let(CloudDocumentBuilderBuildClosure2)),
            JsonField.ofNullable(pagePositions?.let(CloudDocumentBuilderBuildClosure3)),
            JsonField.ofNullable(statusMetadata),
        )
    }
}

/** A document to add to a pipeline: its text and metadata, and its id where the caller picks it. */
class CloudDocumentCreate @JsonCreator private constructor(
    @JsonProperty("id") private val id: JsonField<String>,
    @JsonProperty("text") private val text: JsonField<String>,
    @JsonProperty("metadata") private val metadata: JsonField<Metadata>,
    @JsonProperty("excluded_embed_metadata_keys") private val excludedEmbedMetadataKeys: JsonField<List<String>>,
    @JsonProperty("excluded_llm_metadata_keys") private val excludedLlmMetadataKeys: JsonField<List<String>>,
    @JsonProperty("page_positions") private val pagePositions: JsonField<List<Long>>,
) : Model() {
    /**
     * Unlike CloudDocument, id here is read with getOptional and there is no status metadata; text
     * still calls getRequired.
     */
    fun id() = id.getOptional("id")

    fun text() = text.getRequired("text")

    fun metadata() = metadata.getOptional("metadata")

    fun excludedEmbedMetadataKeys() = excludedEmbedMetadataKeys.getOptional("excluded_embed_metadata_keys")

    fun excludedLlmMetadataKeys() = excludedLlmMetadataKeys.getOptional("excluded_llm_metadata_keys")

    fun pagePositions() = pagePositions.getOptional("page_positions")

    fun toBuilder() = Builder().from(this)

    /**
     * Calls all six accessors for any exception they throw; no nested value is validated here.
     */
    override fun check() {
        id(); text(); metadata(); excludedEmbedMetadataKeys(); excludedLlmMetadataKeys(); pagePositions()
    }

    override fun validity() = known(id, text, metadata, excludedEmbedMetadataKeys, excludedLlmMetadataKeys, pagePositions)

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var id: String? = null
        private var text: String? = null
        private var metadata: Metadata? = null
        private var excludedEmbedMetadataKeys: List<String>? = null
        private var excludedLlmMetadataKeys: List<String>? = null
        private var pagePositions: List<Long>? = null

        /**
         * id comes straight from the optional accessor, while text is read with getOptional on the
         * raw field so that a copy never calls getRequired; the list closures return the List type
         * the builder keeps.
         */
        internal fun from(document: CloudDocumentCreate) = apply {
            id = document.id().orElse(null)
            text = document.text.getOptional("text").orElse(null)
            metadata = document.metadata().orElse(null)
            excludedEmbedMetadataKeys = document.excludedEmbedMetadataKeys().map(CloudDocumentCreateBuilderFromClosure1x1).orElse(null)
            excludedLlmMetadataKeys = document.excludedLlmMetadataKeys().map(CloudDocumentCreateBuilderFromClosure1x2).orElse(null)
            pagePositions = document.pagePositions().map(CloudDocumentCreateBuilderFromClosure1x3).orElse(null)
        }

        fun id(id: String) = apply { this.id = id }

        fun text(text: String) = apply { this.text = text }

        fun metadata(metadata: Metadata) = apply { this.metadata = metadata }

        fun excludedEmbedMetadataKeys(keys: List<String>) = apply { excludedEmbedMetadataKeys = CloudDocumentCreateBuilderExcludedEmbedMetadataKeysClosure1x1(keys) }

        fun excludedLlmMetadataKeys(keys: List<String>) = apply { excludedLlmMetadataKeys = CloudDocumentCreateBuilderExcludedLlmMetadataKeysClosure1x1(keys) }

        fun pagePositions(pagePositions: List<Long>) = apply { this.pagePositions = CloudDocumentCreateBuilderPagePositionsClosure1x1(pagePositions) }

        /**
         * As in CloudDocument, unset fields are wrapped as null by JsonField.ofNullable and unset
         * lists skip their closures, so a missing text is not caught here.
         */
        fun build() = CloudDocumentCreate(
            JsonField.ofNullable(id), JsonField.ofNullable(text), JsonField.ofNullable(metadata),
            JsonField.ofNullable(excludedEmbedMetadataKeys?.let(CloudDocumentCreateBuilderBuildClosure)),
            JsonField.ofNullable(excludedLlmMetadataKeys?.let(CloudDocumentCreateBuilderBuildClosure2)),
            JsonField.ofNullable(pagePositions?.let(CloudDocumentCreateBuilderBuildClosure3)),
        )
    }
}
