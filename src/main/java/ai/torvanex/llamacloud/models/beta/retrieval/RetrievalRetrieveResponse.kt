/*
 * Models the reply to a retrieval query as Jackson-bound objects. The response holds a required
 * list of Result passages. Each passage has required text and an optional score, metadata and
 * static fields, and the static fields name a file and its attachments. Jackson fills the private
 * constructors with raw JsonField values, and the typed accessors read those values each time they
 * are called. validate walks down from the response through every Result, and toBuilder seeds a
 * builder from an existing object so a changed copy can be rebuilt.
 */
package ai.torvanex.llamacloud.models.beta.retrieval

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.models.beta.indexes.JsonObject
import ai.torvanex.llamacloud.models.beta.indexes.jsonProperties
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Optional

/** The passages that best match a query, best first. */
class RetrievalRetrieveResponse
@JsonCreator
private constructor(@JsonProperty("results") private val results: JsonField<List<Result>>) {

    // Read from the JsonField on every call; the key given to getRequired is the JSON name and
    // must match the @JsonProperty above.
    fun results(): List<Result> = results.getRequired("results")

    // Set only after the whole walk has finished, so a walk that stops partway leaves it false and
    // the next call checks everything again.
    private var validated: Boolean = false

    // Returns this so it can be chained after deserialization; on one instance, the second and
    // later calls return at once.
    fun validate(): RetrievalRetrieveResponse = apply {
        if (validated) {
            return@apply
        }

        // Each passage checks its own fields, and this loop covers every entry in list order.
        results().forEach { it.validate() }
        validated = true
    }

    fun toBuilder() = Builder().from(this)

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var results: MutableList<Result>? = null

        /**
         * from reads results through the typed accessor, so the source response must hold the
         * list. What is stored is whatever RetrievalRetrieveResponseBuilderFromClosure1x1 returns
         * for it.
         */
        internal fun from(response: RetrievalRetrieveResponse) = apply {
            results = RetrievalRetrieveResponseBuilderFromClosure1x1(response.results())
        }

        /**
         * The list given here replaces any list copied by from; it is stored as returned by
         * RetrievalRetrieveResponseBuilderResultsClosure1x1.
         */
        fun results(results: List<Result>) = apply { this.results = RetrievalRetrieveResponseBuilderResultsClosure1x1(results) }

        /**
         * build hands results to checkRequired under the name "results" even when neither
         * results(...) nor from(...) ran. The list then passes through
         * RetrievalRetrieveResponseBuilderBuildClosure before JsonField.of wraps it.
         */
        fun build() =
            RetrievalRetrieveResponse(JsonField.of(RetrievalRetrieveResponseBuilderBuildClosure(checkRequired("results", results))))
    }

    /** A passage of a file, its score, and where it comes from. */
    class Result
    @JsonCreator
    private constructor(
        @JsonProperty("text") private val text: JsonField<String>,
        @JsonProperty("score") private val score: JsonField<Double>,
        @JsonProperty("metadata") private val metadata: JsonField<Metadata>,
        @JsonProperty("static_fields")
        private val staticFields: JsonField<StaticFields>,
    ) {

        // text is the one required field of a passage; score, metadata and static_fields may be
        // absent, so their accessors return Optional.
        fun text(): String = text.getRequired("text")

        fun score(): Optional<Double> = score.getOptional("score")

        fun metadata(): Optional<Metadata> = metadata.getOptional("metadata")

        fun staticFields(): Optional<StaticFields> = staticFields.getOptional("static_fields")

        // Unlike the response, a Result keeps no validated flag, so every call repeats the checks.
        // Only a metadata or staticFields value that is present is passed to its closure.
        fun validate() {
            text()
            score()
            metadata().ifPresent { RetrievalRetrieveResponseResultValidateClosure1x1(it) }
            staticFields().ifPresent { RetrievalRetrieveResponseResultValidateClosure1x2(it) }
        }

        /** The passage's metadata, as the API describes it. */
        class Metadata
        // DELEGATING mode hands the whole JSON object to the constructor as one map, so every key
        // the API sends is kept in JsonObject rather than matched to a field.
        @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
        private constructor(properties: Map<String, JsonValue>) : JsonObject(properties)

        /** The fields that every passage has: its file, and the file's attachments. */
        class StaticFields
        @JsonCreator
        private constructor(
            @JsonProperty("parsed_directory_file_id")
            private val parsedDirectoryFileId: JsonField<String>,
            @JsonProperty("file_name") private val fileName: JsonField<String>,
            @JsonProperty("attachments")
            private val attachments: JsonField<List<Attachment>>,
        ) {

            fun parsedDirectoryFileId(): Optional<String> = parsedDirectoryFileId.getOptional("parsed_directory_file_id")

            fun fileName(): Optional<String> = fileName.getOptional("file_name")

            fun attachments(): Optional<List<Attachment>> = attachments.getOptional("attachments")

            // Reads both ids and, only when attachments are present, hands the list to
            // RetrievalRetrieveResponseResultStaticFieldsValidateClosure1x1.
            fun validate() {
                parsedDirectoryFileId()
                fileName()
                attachments().ifPresent { RetrievalRetrieveResponseResultStaticFieldsValidateClosure1x1(it) }
            }

            fun toBuilder() = Builder().from(this)

            companion object {
                @JvmStatic fun builder() = Builder()
            }

            class Builder internal constructor() {
                /**
                 * Both start as JsonValue.MISSING, and build passes that value through unchanged
                 * when no setter or from call replaces it.
                 */
                private var parsedDirectoryFileId: JsonField<String> = JsonValue.MISSING
                private var fileName: JsonField<String> = JsonValue.MISSING
                private var attachments: MutableList<Attachment>? = null

                /**
                 * The two raw JsonFields are copied in whatever state they held. attachments is
                 * read through its accessor and becomes null when absent.
                 */
                internal fun from(staticFields: StaticFields) = apply {
                    parsedDirectoryFileId = staticFields.parsedDirectoryFileId
                    fileName = staticFields.fileName
                    attachments = staticFields.attachments().map { RetrievalRetrieveResponseResultStaticFieldsBuilderFromClosure1x1(it) }.orElse(null)
                }

                fun parsedDirectoryFileId(parsedDirectoryFileId: String) = apply {
                    this.parsedDirectoryFileId = JsonField.of(parsedDirectoryFileId)
                }

                fun fileName(fileName: String) = apply { this.fileName = JsonField.of(fileName) }

                fun attachments(attachments: List<Attachment>) = apply {
                    this.attachments = RetrievalRetrieveResponseResultStaticFieldsBuilderAttachmentsClosure1x1(attachments)
                }

                /**
                 * A null attachments list becomes JsonField.ofNullable(null), so an unset list and
                 * one absent in the source end up in the same form.
                 */
                fun build() =
                    StaticFields(
                        parsedDirectoryFileId,
                        fileName,
                        JsonField.ofNullable(attachments?.let(RetrievalRetrieveResponseResultStaticFieldsBuilderBuildClosure)),
                    )
            }

            /** A file attached to the passage's file, as the API describes it. */
            class Attachment
            // Like Metadata, an Attachment takes the JSON object whole as a map.
            @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
            private constructor(properties: Map<String, JsonValue>) : JsonObject(properties) {

                companion object {
                    /**
                     * Lets callers build an Attachment from plain values, which jsonProperties
                     * turns into the map that JsonObject holds.
                     */
                    @JvmStatic fun of(properties: Map<String, Any?>) = Attachment(jsonProperties(properties))
                }
            }
        }
    }
}
