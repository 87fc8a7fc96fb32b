/*
 * Models the request body that creates a configuration: a required name and a Parameters value
 * holding one product's parameters. Parameters is a union: its deserializer picks the concrete
 * type from the JSON product_type string, and its factory methods wrap a value built in code.
 * validate on the body reads the name, hands the parameters to a visitor-based check and records
 * success, so later calls return at once. SpreadsheetV1 is the product kind modelled in this file,
 * with its own builder and two string enums.
 */
package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.StringEnum
import ai.torvanex.llamacloud.core.checkRequired
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility.ANY
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import java.util.Optional

/** A configuration to create: its name and its parameters. */
@JsonAutoDetect(fieldVisibility = ANY)
class ConfigurationCreate
@JsonCreator
private constructor(
    @JsonProperty("name") private val name: JsonField<String>,
    @JsonProperty("parameters") private val parameters: JsonField<Parameters>,
) {

    fun name(): String = name.getRequired("name")

    fun parameters(): Parameters = parameters.getRequired("parameters")

    // Set only once name() and the parameter check have both finished; if either throws, it stays
    // false and the next call tries again.
    @Transient private var validated: Boolean = false

    fun validate(): ConfigurationCreate = apply {
        if (validated) return@apply
        name()
        parameters().validate()
        validated = true
    }

    override fun toString() = "ConfigurationCreate{name=$name, parameters=$parameters}"

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var name: String? = null
        private var parameters: Parameters? = null

        fun name(name: String) = apply { this.name = name }

        fun parameters(parameters: Parameters) = apply { this.parameters = parameters }

        /**
         * Passes both fields through checkRequired before wrapping them with JsonField.of, whereas
         * the parameter builders in this document accept null for any field.
         */
        fun build() =
            ConfigurationCreate(JsonField.of(checkRequired("name", name)), JsonField.of(checkRequired("parameters", parameters)))
    }

    /** The parameters of a configuration: one product's kind, told apart by `product_type`. */
    @JsonDeserialize(using = Parameters.Deserializer::class)
    class Parameters private constructor(value: Any?, json: JsonValue?) : ConfigurationParameters<Parameters.SpreadsheetV1>(value, json) {

        interface Visitor<out T> : ParametersVisitor<SpreadsheetV1, T>

        /**
         * Returns empty whenever the held value is any other kind, such as classify, extract,
         * parse, split or untyped parameters.
         */
        fun spreadsheetV1(): Optional<SpreadsheetV1> = Optional.ofNullable(value as? SpreadsheetV1)

        /**
         * Dispatches through accept to a visitor, so the check that runs depends on which kind the
         * value holds.
         */
        fun validate(): Parameters = apply { accept(ConfigurationCreateParametersValidateVisitor()) }

        internal fun validity(): Int = accept(ConfigurationCreateParametersValidityVisitor())

        /**
         * Each factory wraps one kind with no raw JSON, and none of them validates its argument.
         */
        companion object {
            @JvmStatic fun ofClassifyV2(classifyV2: ClassifyV2Parameters) = Parameters(classifyV2, null)

            @JvmStatic fun ofExtractV2(extractV2: ExtractV2Parameters) = Parameters(extractV2, null)

            @JvmStatic fun ofParseV2(parseV2: ParseV2Parameters) = Parameters(parseV2, null)

            @JvmStatic fun ofSplitV1(splitV1: SplitV1Parameters) = Parameters(splitV1, null)

            @JvmStatic fun ofSpreadsheetV1(spreadsheetV1: SpreadsheetV1) = Parameters(spreadsheetV1, null)

            @JvmStatic fun ofUnknown(unknown: UntypedParameters) = Parameters(unknown, null)
        }

        /**
         * Maps each of five product_type strings to a type reference for that kind; the type
         * reference given before the pairs is not tied to any product_type string.
         */
        internal class Deserializer :
            ProductTypeDeserializer<Parameters>(
                ::Parameters,
                ConfigurationCreateParametersDeserializerUntypedParametersTypeRef,
                "classify_v2" to ConfigurationCreateParametersDeserializerClassifyV2TypeRef,
                "extract_v2" to ConfigurationCreateParametersDeserializerExtractV2TypeRef,
                "parse_v2" to ConfigurationCreateParametersDeserializerParseV2TypeRef,
                "split_v1" to ConfigurationCreateParametersDeserializerSplitV1TypeRef,
                "spreadsheet_v1" to ConfigurationCreateParametersDeserializerSpreadsheetV1TypeRef,
            )

        /** The parameters of a spreadsheet (v1) configuration: which sheets are read, and how. */
        @JsonAutoDetect(fieldVisibility = ANY)
        class SpreadsheetV1
        @JsonCreator
        private constructor(
            @JsonProperty("product_type") private val productType: JsonValue,
            @JsonProperty("sheet_names") private val sheetNames: JsonField<List<String>>,
            @JsonProperty("table_merge_sensitivity") private val tableMergeSensitivity: JsonField<TableMergeSensitivity>,
            @JsonProperty("tier") private val tier: JsonField<Tier>,
        ) {

            fun sheetNames(): Optional<List<String>> = sheetNames.getOptional("sheet_names")

            fun tableMergeSensitivity(): Optional<TableMergeSensitivity> = tableMergeSensitivity.getOptional("table_merge_sensitivity")

            fun tier(): Optional<Tier> = tier.getOptional("tier")

            // No validated flag is kept here, so each call repeats the product-type check and the
            // checks on the two optional enums, and each enum check runs only when its field is
            // present.
            fun validate(): SpreadsheetV1 = apply {
                // Builder.build always writes 'spreadsheet_v1', so a mismatch here can only come
                // from deserialised JSON.
                checkProductType(productType, "spreadsheet_v1")
                sheetNames()
                tableMergeSensitivity().ifPresent { ConfigurationCreateParametersSpreadsheetV1TableMergeSensitivityValidator(it) }
                tier().ifPresent { ConfigurationCreateParametersSpreadsheetV1TierValidator(it) }
            }

            internal fun validity() = scoreOf(::validate)

            fun toBuilder() = Builder().from(this)

            override fun toString() = "SpreadsheetV1{sheetNames=$sheetNames, tableMergeSensitivity=$tableMergeSensitivity, tier=$tier}"

            companion object {
                @JvmStatic fun builder() = Builder()
            }

            class Builder internal constructor() {
                private var sheetNames: List<String>? = null
                private var tableMergeSensitivity: TableMergeSensitivity? = null
                private var tier: Tier? = null

                /**
                 * Copies the sheet names through a mapping step and the two enums as they are;
                 * absent fields become null.
                 */
                internal fun from(spreadsheetV1: SpreadsheetV1) = apply {
                    sheetNames = spreadsheetV1.sheetNames().map(ConfigurationCreateParametersSpreadsheetV1BuilderFromSheetNames).orElse(null)
                    tableMergeSensitivity = spreadsheetV1.tableMergeSensitivity().orElse(null)
                    tier = spreadsheetV1.tier().orElse(null)
                }

                fun sheetNames(sheetNames: List<String>) = apply { this.sheetNames = ConfigurationCreateParametersSpreadsheetV1BuilderSheetNamesCopy(sheetNames) }

                fun tableMergeSensitivity(sensitivity: TableMergeSensitivity) = apply { tableMergeSensitivity = sensitivity }

                fun tier(tier: Tier) = apply { this.tier = tier }

                /**
                 * No field is required: a SpreadsheetV1 built with nothing set has every optional
                 * field null and only its product type filled in.
                 */
                fun build() =
                    SpreadsheetV1(
                        JsonValue.from("spreadsheet_v1"),
                        JsonField.ofNullable(sheetNames?.let(ConfigurationCreateParametersSpreadsheetV1BuilderBuildSheetNames)),
                        JsonField.ofNullable(tableMergeSensitivity),
                        JsonField.ofNullable(tier),
                    )
            }

            /** How readily neighbouring tables are merged into one. */
            class TableMergeSensitivity @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, KNOWN) {
                companion object {
                    /**
                     * Declared before STRONG and WEAK, which read it while the companion
                     * initialises; of still accepts strings outside this set.
                     */
                    private val KNOWN = setOf("strong", "weak")

                    @JvmStatic fun of(value: String) = TableMergeSensitivity(JsonField.of(value))

                    @JvmField val STRONG = of("strong")

                    @JvmField val WEAK = of("weak")
                }
            }

            /** The tier that reads the spreadsheet. */
            class Tier @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, KNOWN) {
                companion object {
                    /**
                     * Must stay above STANDARD and AGENTIC for the same reason: both read KNOWN
                     * while being built.
                     */
                    private val KNOWN = setOf("standard", "agentic")

                    @JvmStatic fun of(value: String) = Tier(JsonField.of(value))

                    @JvmField val STANDARD = of("standard")

                    @JvmField val AGENTIC = of("agentic")
                }
            }
        }
    }
}
