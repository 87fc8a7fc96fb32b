/*
 * Models a job as read back from the API and checks its shape on demand. Only id and status are
 * read through required accessors, and the other six fields are optional. validate() descends into
 * the nested result, metadata, configuration and usage only when they are present. ExtractResult
 * holds whichever of two shapes its deserializer chose, and a visitor dispatches on that shape for
 * both validate() and validity().
 */
package ai.torvanex.llamacloud.models.extract

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.FreeForm
import ai.torvanex.llamacloud.models.configurations.BestMatchDeserializer
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import java.util.Optional

/** An extraction job: its file and configuration, its status, and once done its result and metadata. */
class ExtractV2Job
@JsonCreator
private constructor(
    @JsonProperty("id") private val id: JsonField<String>,
    @JsonProperty("status") private val status: JsonField<String>,
    @JsonProperty("file_id") private val fileId: JsonField<String>,
    @JsonProperty("configuration") private val configuration: JsonField<ExtractConfiguration>,
    @JsonProperty("extract_result") private val extractResult: JsonField<ExtractResult>,
    @JsonProperty("metadata") private val metadata: JsonField<Metadata>,
    @JsonProperty("usage") private val usage: JsonField<Usage>,
    @JsonProperty("error_message") private val errorMessage: JsonField<String>,
) {

    fun id(): String = id.getRequired("id")

    fun status(): String = status.getRequired("status")

    fun fileId(): Optional<String> = fileId.getOptional("file_id")

    fun configuration(): Optional<ExtractConfiguration> = configuration.getOptional("configuration")

    fun extractResult(): Optional<ExtractResult> = extractResult.getOptional("extract_result")

    fun metadata(): Optional<Metadata> = metadata.getOptional("metadata")

    fun usage(): Optional<Usage> = usage.getOptional("usage")

    fun errorMessage(): Optional<String> = errorMessage.getOptional("error_message")

    // Set only after every check in validate() has passed. A failed check leaves it false, so the
    // next call checks again.
    private var validated: Boolean = false

    fun validate(): ExtractV2Job = apply {
        if (validated) {
            return@apply
        }

        // The accessor results are discarded. The calls are kept for any failure they raise, so
        // these lines must stay even though nothing uses the values.
        id()
        status()
        fileId()
        // Nested values are checked only when present, so an absent configuration or result
        // passes.
        configuration().ifPresent { ValidateExtractConfiguration(it) }
        extractResult().ifPresent { ValidateExtractResult(it) }
        metadata().ifPresent { ValidateMetadata(it) }
        usage().ifPresent { ValidateUsage(it) }
        errorMessage()
        validated = true
    }

    // Prints the raw JsonFields, so missing fields show as they are stored rather than as the
    // accessors would report them.
    override fun toString() =
        "ExtractV2Job{id=$id, status=$status, fileId=$fileId, configuration=$configuration, extractResult=$extractResult, " +
            "metadata=$metadata, usage=$usage, errorMessage=$errorMessage}"

    /** The data extracted: one object for the document, or a list of objects, one per page or table row. */
    @JsonDeserialize(using = ExtractResult.Deserializer::class)
    class ExtractResult private constructor(private val value: Any?, private val json: JsonValue) {

        /**
         * This is a safe cast, so it yields empty when the value is a list, null or anything else.
         */
        fun unionMember0(): Optional<UnionMember0> = Optional.ofNullable(value as? UnionMember0)

        /**
         * The cast checks only that the value is a List. The element type is erased, so the
         * elements themselves are not checked here.
         */
        @Suppress("UNCHECKED_CAST")
        fun unnamedSchemaWithArrayParent0s(): Optional<List<UnnamedSchemaWithArrayParent0>> =
            Optional.ofNullable(value as? List<UnnamedSchemaWithArrayParent0>)

        fun _json(): JsonValue = json

        /**
         * Dispatches on the runtime type of value. A UnionMember0 goes to the first visit method,
         * any List goes to the second, and null or any other type goes to unknown(json). The List
         * branch can call get() because the cast above succeeds for any List.
         */
        fun <T> accept(visitor: Visitor<T>): T =
            when (value) {
                is UnionMember0 -> visitor.visitUnionMember0(value)
                is List<*> -> visitor.visitUnnamedSchemaWithArrayParent0s(unnamedSchemaWithArrayParent0s().get())
                else -> visitor.unknown(json)
            }

        /**
         * Memoizes validation per instance: once accept has returned without throwing, later
         * validate() calls skip it.
         */
        private var validated: Boolean = false

        /** Throws unless the result is an object or a list of objects. */
        fun validate(): ExtractResult = apply {
            if (!validated) {
                accept(ExtractResultValidator())
                validated = true
            }
        }

        /**
         * Runs a separate visitor over the same dispatch, so it sees the same three branches as
         * validate().
         */
        internal fun validity(): Int = accept(ExtractResultValidity())

        override fun toString() = "ExtractResult{$json}"

        interface Visitor<out T> {
            fun visitUnionMember0(unionMember0: UnionMember0): T

            fun visitUnnamedSchemaWithArrayParent0s(unnamedSchemaWithArrayParent0s: List<UnnamedSchemaWithArrayParent0>): T

            /** A result of another shape than this version knows; throws unless overridden. */
            fun unknown(json: JsonValue?): T = throw LlamaCloudInvalidDataException("Unknown ExtractResult: $json")
        }

        /** Reads each shape that fits, and keeps the one that fits best. */
        internal class Deserializer :
            BestMatchDeserializer<ExtractResult>(ValidityKey, ::ExtractResult, UnionMember0TypeReference(), UnnamedSchemaWithArrayParent0ListTypeReference())

        /** The data extracted from the whole document. */
        class UnionMember0 @JsonCreator(mode = JsonCreator.Mode.DELEGATING) constructor(properties: Map<String, JsonValue>) : FreeForm(properties)

        /** The data extracted from one page or table row. */
        class UnnamedSchemaWithArrayParent0 @JsonCreator(mode = JsonCreator.Mode.DELEGATING) constructor(properties: Map<String, JsonValue>) : FreeForm(properties)
    }

    /** Where each field was found, and what the job read. */
    class Metadata
    @JsonCreator
    private constructor(
        @JsonProperty("field_metadata") private val fieldMetadata: JsonField<ExtractedFieldMetadata>,
        @JsonProperty("job_metadata") private val jobMetadata: JsonField<ExtractJobMetadata>,
    ) {

        fun fieldMetadata(): Optional<ExtractedFieldMetadata> = fieldMetadata.getOptional("field_metadata")

        fun jobMetadata(): Optional<ExtractJobMetadata> = jobMetadata.getOptional("job_metadata")

        // Not memoized here. The field metadata keeps its own validated flag, so repeated calls do
        // not re-check it.
        fun validate(): Metadata = apply {
            fieldMetadata().ifPresent { it.validate() }
            jobMetadata().ifPresent { ValidateExtractJobMetadata(it) }
        }

        override fun toString() = "Metadata{fieldMetadata=$fieldMetadata, jobMetadata=$jobMetadata}"
    }

    /** What the job used, as the API counts it. */
    class Usage @JsonCreator(mode = JsonCreator.Mode.DELEGATING) constructor(properties: Map<String, JsonValue>) : FreeForm(properties)
}
