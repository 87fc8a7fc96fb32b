/*
 * Holds an extraction job's settings: a raw JSON schema plus three optional typed fields for
 * target, tier and sheet names. Jackson builds it through the private creator and reads the
 * private fields back because field visibility is set to ANY. Code builds it through Builder,
 * which wraps any unset field as JsonField.ofNullable(null). validate checks each present field
 * and remembers success, and toBuilder round-trips through Builder.from. ExtractionTarget and Tier
 * are string enums whose of accepts any string, with constants for the known values.
 */
package ai.torvanex.llamacloud.models.extract

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.StringEnum
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility.ANY
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Optional

/** How a job extracts: the JSON schema of the data, what one record stands for, the tier, and which sheets. */
@JsonAutoDetect(fieldVisibility = ANY)
class ExtractConfiguration
/**
 * dataSchema is taken as a plain JsonValue rather than a JsonField, so it has no typed accessor
 * and is only exposed raw.
 */
@JsonCreator
private constructor(
    @JsonProperty("data_schema") private val dataSchema: JsonValue,
    @JsonProperty("extraction_target") private val extractionTarget: JsonField<ExtractionTarget>,
    @JsonProperty("tier") private val tier: JsonField<Tier>,
    @JsonProperty("sheet_names") private val sheetNames: JsonField<List<String>>,
) {

    /** The JSON schema of the data to extract. */
    fun _dataSchema(): JsonValue = dataSchema

    fun extractionTarget(): Optional<ExtractionTarget> = extractionTarget.getOptional("extraction_target")

    fun tier(): Optional<Tier> = tier.getOptional("tier")

    fun sheetNames(): Optional<List<String>> = sheetNames.getOptional("sheet_names")

    fun toBuilder() = Builder().from(this)

    // Being transient keeps this flag out of Jackson's field detection. It is set only after every
    // check has passed, so a check that throws leaves it false and the next call runs all the
    // checks again.
    @Transient private var validated: Boolean = false

    fun validate(): ExtractConfiguration = apply {
        if (validated) {
            return@apply
        }

        extractionTarget().ifPresent { ExtractConfigurationValidateClosure1x1(it) }
        tier().ifPresent { ExtractConfigurationValidateClosure1x2(it) }
        // Called only for its effect on the field; the list itself is not inspected.
        sheetNames()
        validated = true
    }

    override fun toString() =
        "ExtractConfiguration{dataSchema=$dataSchema, extractionTarget=$extractionTarget, tier=$tier, sheetNames=$sheetNames}"

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        /**
         * Stays MISSING unless dataSchema is called, and build passes it through unchanged.
         */
        private var dataSchema: JsonValue = JsonValue.MISSING
        private var extractionTarget: ExtractionTarget? = null
        private var tier: Tier? = null
        private var sheetNames: List<String>? = null

        internal fun from(configuration: ExtractConfiguration) = apply {
            dataSchema = configuration.dataSchema
            extractionTarget = configuration.extractionTarget().orElse(null)
            tier = configuration.tier().orElse(null)
            // The closure runs only when sheet names are present, and an absent list stays null.
            sheetNames = configuration.sheetNames().orElse(null)?.let(ExtractConfigurationBuilderFromClosure1x1)
        }

        /** The JSON schema of the data, as a map or a [JsonValue]. */
        fun dataSchema(dataSchema: Any?) = apply { this.dataSchema = JsonValue.from(dataSchema) }

        fun extractionTarget(extractionTarget: ExtractionTarget) = apply { this.extractionTarget = extractionTarget }

        fun tier(tier: Tier) = apply { this.tier = tier }

        fun sheetNames(sheetNames: List<String>) = apply { this.sheetNames = ExtractConfigurationBuilderSheetNamesClosure1x1(sheetNames) }

        /**
         * Nulls from unset setters become JsonField.ofNullable(null), and sheet names pass through
         * one more closure first.
         */
        fun build() =
            ExtractConfiguration(
                dataSchema,
                JsonField.ofNullable(extractionTarget),
                JsonField.ofNullable(tier),
                JsonField.ofNullable(sheetNames?.let(ExtractConfigurationBuilderBuildClosure)),
            )
    }

    /** What one extracted record stands for: the whole document, a page, or a table row. */
    class ExtractionTarget @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, KNOWN) {
        companion object {
            private val KNOWN = setOf("per_doc", "per_page", "per_table_row")

            /**
             * Wraps any string, including ones outside KNOWN.
             */
            @JvmStatic fun of(value: String) = ExtractionTarget(JsonField.of(value))

            @JvmField val PER_DOC = of("per_doc")

            @JvmField val PER_PAGE = of("per_page")

            @JvmField val PER_TABLE_ROW = of("per_table_row")
        }
    }

    /** The tier that extracts the data. */
    class Tier @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, KNOWN) {
        companion object {
            private val KNOWN = setOf("cost_effective", "agentic")

            @JvmStatic fun of(value: String) = Tier(JsonField.of(value))

            @JvmField val COST_EFFECTIVE = of("cost_effective")

            @JvmField val AGENTIC = of("agentic")
        }
    }
}
