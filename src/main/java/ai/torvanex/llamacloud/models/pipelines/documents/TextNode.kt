/*
 * Models one text node as read from JSON: id and text are read through getRequired, and the other
 * seven fields through getOptional. check touches every accessor and passes extraInfo and
 * relationships to their closures only when they are present; validity hands all nine raw fields
 * to known. The builder edits only id, text, embedding and the two excluded-key lists. The
 * character offsets, extraInfo and relationships can only be carried over from a node given to
 * from, so toBuilder is the way to change a node while keeping them.
 */
package ai.torvanex.llamacloud.models.pipelines.documents

import ai.torvanex.llamacloud.core.*
import ai.torvanex.llamacloud.models.*
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonCreator.Mode.DELEGATING
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Optional

/** A chunk of a document: its text, where it starts and ends in the document, and how it relates to others. */
class TextNode @JsonCreator private constructor(
    @JsonProperty("id_") private val id: JsonField<String>,
    @JsonProperty("text") private val text: JsonField<String>,
    @JsonProperty("start_char_idx") private val startCharIdx: JsonField<Long>,
    @JsonProperty("end_char_idx") private val endCharIdx: JsonField<Long>,
    @JsonProperty("embedding") private val embedding: JsonField<List<Double>>,
    @JsonProperty("extra_info") private val extraInfo: JsonField<ExtraInfo>,
    @JsonProperty("excluded_embed_metadata_keys") private val excludedEmbedMetadataKeys: JsonField<List<String>>,
    @JsonProperty("excluded_llm_metadata_keys") private val excludedLlmMetadataKeys: JsonField<List<String>>,
    @JsonProperty("relationships") private val relationships: JsonField<Relationships>,
) : Model() {
    fun id() = id.getRequired("id_")

    fun text() = text.getRequired("text")

    fun startCharIdx() = startCharIdx.getOptional("start_char_idx")

    fun endCharIdx() = endCharIdx.getOptional("end_char_idx")

    fun embedding() = embedding.getOptional("embedding")

    fun extraInfo() = extraInfo.getOptional("extra_info")

    fun excludedEmbedMetadataKeys() = excludedEmbedMetadataKeys.getOptional("excluded_embed_metadata_keys")

    fun excludedLlmMetadataKeys() = excludedLlmMetadataKeys.getOptional("excluded_llm_metadata_keys")

    fun relationships() = relationships.getOptional("relationships")

    fun toBuilder() = Builder().from(this)

    /**
     * Each accessor is called for what its getter does with the raw field; only the two free-form
     * maps are handed on to their closures, and only when present.
     */
    override fun check() {
        id(); text(); startCharIdx(); endCharIdx(); embedding(); excludedEmbedMetadataKeys(); excludedLlmMetadataKeys()
        extraInfo().ifPresent(TextNodeValidateClosure1x1)
        relationships().ifPresent(TextNodeValidateClosure1x2)
    }

    override fun validity() = known(id, text, startCharIdx, endCharIdx, embedding, extraInfo, excludedEmbedMetadataKeys, excludedLlmMetadataKeys, relationships)

    class ExtraInfo @JsonCreator(mode = DELEGATING) private constructor(fields: Map<String, JsonValue>) : FreeForm(fields)

    class Relationships @JsonCreator(mode = DELEGATING) private constructor(fields: Map<String, JsonValue>) : FreeForm(fields)

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var id: String? = null
        private var text: String? = null
        private var embedding: MutableList<Double>? = null
        private var excludedEmbedMetadataKeys: MutableList<String>? = null
        private var excludedLlmMetadataKeys: MutableList<String>? = null
        /**
         * The node given to from, kept whole. build reads its start and end offsets, extraInfo and
         * relationships from it unchanged, and uses MISSING for each of them when from was never
         * called.
         */
        private var rest: TextNode? = null

        /**
         * Reads id and text from the raw fields with getOptional instead of through id() and
         * text(), so a node lacking either still loads into a builder, with null in its place.
         */
        internal fun from(node: TextNode) = apply {
            id = node.id.getOptional("id_").orElse(null)
            text = node.text.getOptional("text").orElse(null)
            embedding = node.embedding().map(TextNodeBuilderFromClosure1x1).orElse(null)
            excludedEmbedMetadataKeys = node.excludedEmbedMetadataKeys().map(TextNodeBuilderFromClosure1x2).orElse(null)
            excludedLlmMetadataKeys = node.excludedLlmMetadataKeys().map(TextNodeBuilderFromClosure1x3).orElse(null)
            rest = node
        }

        fun id(id: String) = apply { this.id = id }

        fun text(text: String) = apply { this.text = text }

        fun embedding(embedding: List<Double>) = apply { this.embedding = TextNodeBuilderEmbeddingClosure1x1(embedding) }

        fun excludedEmbedMetadataKeys(keys: List<String>) = apply { excludedEmbedMetadataKeys = TextNodeBuilderExcludedEmbedMetadataKeysClosure1x1(keys) }

        fun excludedLlmMetadataKeys(keys: List<String>) = apply { excludedLlmMetadataKeys = TextNodeBuilderExcludedLlmMetadataKeysClosure1x1(keys) }

        /**
         * No field is checked here: an unset id or text is passed to JsonField.ofNullable as null.
         * For example, builder().text("a").build() passes null for id and MISSING for both
         * offsets, extraInfo and relationships.
         */
        fun build() = TextNode(
            JsonField.ofNullable(id), JsonField.ofNullable(text),
            rest?.startCharIdx ?: JsonValue.MISSING, rest?.endCharIdx ?: JsonValue.MISSING,
            JsonField.ofNullable(embedding?.let(TextNodeBuilderBuildClosure)),
            rest?.extraInfo ?: JsonValue.MISSING,
            JsonField.ofNullable(excludedEmbedMetadataKeys?.let(TextNodeBuilderBuildClosure2)),
            JsonField.ofNullable(excludedLlmMetadataKeys?.let(TextNodeBuilderBuildClosure3)),
            rest?.relationships ?: JsonValue.MISSING,
        )
    }
}
