/*
 * Holds the settings of an extract_v2 configuration: a raw JSON data schema plus an optional
 * extraction target, system prompt and tier. Instances come either from Jackson through the
 * private creator or from the Builder, whose build always writes product_type extract_v2. validate
 * checks product_type and the present fields once, then remembers the success. validity turns that
 * check into the 1-or-0 score used when a union ranks its possible readings.
 */
package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.StringEnum
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility.ANY
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Optional

/** The parameters of an extract (v2) configuration: the schema of the data, and where and how it is found. */
@JsonAutoDetect(fieldVisibility = ANY)
class ExtractV2Parameters
/**
 * dataSchema is a bare JsonValue rather than a JsonField, so it has no Optional accessor and is
 * passed through as received.
 */
@JsonCreator
private constructor(
    @JsonProperty("product_type") private val productType: JsonValue,
    @JsonProperty("data_schema") private val dataSchema: JsonValue,
    @JsonProperty("extraction_target") private val extractionTarget: JsonField<ExtractionTarget>,
    @JsonProperty("system_prompt") private val systemPrompt: JsonField<String>,
    @JsonProperty("tier") private val tier: JsonField<Tier>,
) {

    /** The JSON schema of the data to extract. */
    fun _dataSchema(): JsonValue = dataSchema

    fun extractionTarget(): Optional<ExtractionTarget> = extractionTarget.getOptional("extraction_target")

    fun systemPrompt(): Optional<String> = systemPrompt.getOptional("system_prompt")

    fun tier(): Optional<Tier> = tier.getOptional("tier")

    // Set only after every check in validate passes, so a failing call leaves it false and the
    // next call runs the checks again. @Transient keeps it out of the serialized state.
    @Transient private var validated: Boolean = false

    // Checks product_type before anything else, and the data schema is never checked here. The
    // system prompt is only read, and a present target or tier goes to its own helper.
    fun validate(): ExtractV2Parameters = apply {
        if (validated) return@apply
        checkProductType(productType, "extract_v2")
        extractionTarget().ifPresent { ExtractV2ValidateExtractionTargetLambda(it) }
        systemPrompt()
        tier().ifPresent { ExtractV2ValidateTierLambda(it) }
        validated = true
    }

    // Returns 1 when validate passes and 0 on LlamaCloudInvalidDataException. Other exceptions
    // propagate.
    internal fun validity() = scoreOf(::validate)

    override fun toString() =
        "ExtractV2Parameters{dataSchema=$dataSchema, extractionTarget=$extractionTarget, systemPrompt=$systemPrompt, tier=$tier}"

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        /**
         * Starts as JsonValue.MISSING, and build passes it on as it is when dataSchema is never
         * called.
         */
        private var dataSchema: JsonValue = JsonValue.MISSING
        private var extractionTarget: ExtractionTarget? = null
        private var systemPrompt: String? = null
        private var tier: Tier? = null

        /**
         * Converts the map to a JsonValue at the call. For example, mapOf("type" to "object")
         * becomes a JSON object with one key.
         */
        fun dataSchema(dataSchema: Map<String, Any?>) = apply { this.dataSchema = JsonValue.from(dataSchema) }

        fun extractionTarget(target: ExtractionTarget) = apply { extractionTarget = target }

        fun systemPrompt(systemPrompt: String) = apply { this.systemPrompt = systemPrompt }

        fun tier(tier: Tier) = apply { this.tier = tier }

        /**
         * Always writes product_type extract_v2. Unset optional fields are wrapped with
         * JsonField.ofNullable(null).
         */
        fun build() =
            ExtractV2Parameters(JsonValue.from("extract_v2"), dataSchema, JsonField.ofNullable(extractionTarget), JsonField.ofNullable(systemPrompt), JsonField.ofNullable(tier))
    }

    /** What one extracted record stands for. */
    class ExtractionTarget @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, KNOWN) {
        companion object {
            /**
             * Three known targets. of still wraps any other string.
             */
            private val KNOWN = setOf("per_doc", "per_page", "per_table_row")

            @JvmStatic fun of(value: String) = ExtractionTarget(JsonField.of(value))

            @JvmField val PER_DOC = of("per_doc")

            @JvmField val PER_PAGE = of("per_page")

            @JvmField val PER_TABLE_ROW = of("per_table_row")
        }
    }

    /** The tier that extracts the data. */
    class Tier @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, KNOWN) {
        companion object {
            /**
             * Known values for this kind's tier only, distinct from the parse and spreadsheet
             * tiers.
             */
            private val KNOWN = setOf("cost_effective", "agentic")

            @JvmStatic fun of(value: String) = Tier(JsonField.of(value))

            @JvmField val COST_EFFECTIVE = of("cost_effective")

            @JvmField val AGENTIC = of("agentic")
        }
    }
}
