/*
 * Describes an update to a configuration as an optional id plus a JSON body that holds a name and
 * typed parameters. The Builder holds one immutable Body and replaces all of it on each setter
 * call, carrying the other field across, so name and parameters can be set in either order.
 * Parameters is a union over product kinds built on ConfigurationParameters. Jackson reads it
 * through a deserializer that chooses the kind from product_type. SpreadsheetV1 is the one kind
 * declared here, and it comes with its own builder, a product_type check and two string enums.
 */
package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.StringEnum
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility.ANY
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import java.util.Optional

/** Updates a configuration: its name, its parameters, or both. */
class ConfigurationUpdateParams private constructor(private val configurationId: String?, private val body: Body) {

    /**
     * Stays outside the body, so it is not one of the JSON keys that Body carries.
     */
    fun configurationId(): Optional<String> = Optional.ofNullable(configurationId)

    fun name(): Optional<String> = body.name()

    fun parameters(): Optional<Parameters> = body.parameters()

    internal fun _body(): Body = body

    /**
     * Passes the same Body instance to the new Builder. Body's fields are vals and each setter
     * creates a new Body, so later setter calls on that Builder leave this object unchanged.
     */
    fun toBuilder() = Builder().configurationId(configurationId).also { it.body = body }

    override fun toString() = "ConfigurationUpdateParams{configurationId=$configurationId, body=$body}"

    companion object {
        @JvmStatic fun none() = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var configurationId: String? = null
        /**
         * Both fields start as JsonValue.MISSING and keep that value until name or parameters is
         * called. No setter resets a field to MISSING once it has been set.
         */
        internal var body = Body(JsonValue.MISSING, JsonValue.MISSING)

        /**
         * Accepts null, and null leaves configurationId() empty on the built object.
         */
        fun configurationId(configurationId: String?) = apply { this.configurationId = configurationId }

        /**
         * Creates a new Body that pairs the new name with the parameters already held. For
         * example, parameters(p) then name("A") gives a Body with name "A" and parameters p.
         */
        fun name(name: String) = apply { body = Body(JsonField.of(name), body.parameters) }

        /**
         * Keeps the current name and swaps only the parameters. A second call replaces the first
         * value rather than merging with it.
         */
        fun parameters(parameters: Parameters) = apply { body = Body(body.name, JsonField.of(parameters)) }

        fun build() = ConfigurationUpdateParams(configurationId, body)
    }

    /** The body of an update: what is set here replaces what was saved. */
    @JsonAutoDetect(fieldVisibility = ANY)
    class Body
    /**
     * Jackson fills both fields from the JSON keys name and parameters. The annotation on
     * Parameters sends the parameters value through Parameters.Deserializer.
     */
    @JsonCreator
    internal constructor(
        @JsonProperty("name") internal val name: JsonField<String>,
        @JsonProperty("parameters") internal val parameters: JsonField<Parameters>,
    ) {

        fun name(): Optional<String> = name.getOptional("name")

        fun parameters(): Optional<Parameters> = parameters.getOptional("parameters")

        // Reads name only for the effect of getOptional and drops the value. Present parameters go
        // to BodyValidateParametersLambda, and absent fields are skipped.
        fun validate(): Body = apply {
            name()
            parameters().ifPresent { BodyValidateParametersLambda(it) }
        }

        override fun toString() = "Body{name=$name, parameters=$parameters}"
    }

    /** The parameters of a configuration: one product's kind, told apart by `product_type`. */
    @JsonDeserialize(using = Parameters.Deserializer::class)
    class Parameters private constructor(value: Any?, json: JsonValue?) : ConfigurationParameters<Parameters.SpreadsheetV1>(value, json) {

        /**
         * The visitor for this union, with SpreadsheetV1 as its spreadsheet kind.
         * ConfigurationParameters.accept calls visitSpreadsheetV1 for any non-null value that
         * matches none of the other listed classes.
         */
        interface Visitor<out T> : ParametersVisitor<SpreadsheetV1, T>

        /**
         * Empty for every other kind, and also for a Parameters read from JSON that gave no value.
         */
        fun spreadsheetV1(): Optional<SpreadsheetV1> = Optional.ofNullable(value as? SpreadsheetV1)

        /**
         * Dispatches through accept. A Parameters whose value is null, because its JSON was kept
         * but not read as any kind, reaches the visitor's unknown method.
         */
        fun validate(): Parameters = apply { accept(ValidateParametersVisitor()) }

        /**
         * Scores through accept with a new ParametersValidityVisitor each call.
         */
        internal fun validity(): Int = accept(ParametersValidityVisitor())

        companion object {
            // Each of* factory wraps a ready value with null JSON, so _json() is empty and
            // _value() returns the wrapped object.
            @JvmStatic fun ofClassifyV2(classifyV2: ClassifyV2Parameters) = Parameters(classifyV2, null)

            @JvmStatic fun ofExtractV2(extractV2: ExtractV2Parameters) = Parameters(extractV2, null)

            @JvmStatic fun ofParseV2(parseV2: ParseV2Parameters) = Parameters(parseV2, null)

            @JvmStatic fun ofSplitV1(splitV1: SplitV1Parameters) = Parameters(splitV1, null)

            @JvmStatic fun ofSpreadsheetV1(spreadsheetV1: SpreadsheetV1) = Parameters(spreadsheetV1, null)

            @JvmStatic fun ofUnknown(unknown: UntypedParameters) = Parameters(unknown, null)
        }

        /**
         * Takes product_type only when it is a text node and reads the object as the paired type.
         * For example, "spreadsheet_v1" is read with SpreadsheetV1TypeRef(), while an unlisted or
         * absent product_type falls back to UntypedParametersTypeRef(). A non-object, or an object
         * that fails to read, gives a null value with the JSON kept.
         */
        internal class Deserializer :
            ProductTypeDeserializer<Parameters>(
                ::Parameters,
                UntypedParametersTypeRef(),
                "classify_v2" to ClassifyV2ParametersTypeRef(),
                "extract_v2" to ExtractV2ParametersTypeRef(),
                "parse_v2" to ParseV2ParametersTypeRef(),
                "split_v1" to SplitV1ParametersTypeRef(),
                "spreadsheet_v1" to SpreadsheetV1TypeRef(),
            )

        /** The parameters of a spreadsheet (v1) configuration: which sheets are read, and how. */
        @JsonAutoDetect(fieldVisibility = ANY)
        class SpreadsheetV1
        /**
         * product_type is held as a raw JsonValue rather than a JsonField, and validate compares
         * its text with spreadsheet_v1.
         */
        @JsonCreator
        private constructor(
            @JsonProperty("product_type") private val productType: JsonValue,
            @JsonProperty("sheet_names") private val sheetNames: JsonField<List<String>>,
            @JsonProperty("table_merge_sensitivity") private val tableMergeSensitivity: JsonField<TableMergeSensitivity>,
            @JsonProperty("tier") private val tier: JsonField<Tier>,
        ) {

            // The sheet list is optional, and when it is absent no sheet filter is sent from this
            // object.
            fun sheetNames(): Optional<List<String>> = sheetNames.getOptional("sheet_names")

            fun tableMergeSensitivity(): Optional<TableMergeSensitivity> = tableMergeSensitivity.getOptional("table_merge_sensitivity")

            fun tier(): Optional<Tier> = tier.getOptional("tier")

            // Checks product_type first, so JSON of another kind throws
            // LlamaCloudInvalidDataException before any field is read. sheet_names is only read,
            // and a present sensitivity or tier goes to its own helper.
            fun validate(): SpreadsheetV1 = apply {
                checkProductType(productType, "spreadsheet_v1")
                sheetNames()
                tableMergeSensitivity().ifPresent { SpreadsheetV1ValidateTableMergeSensitivityLambda(it) }
                tier().ifPresent { SpreadsheetV1ValidateTierLambda(it) }
            }

            // Returns 1 when validate passes and 0 when it throws LlamaCloudInvalidDataException.
            // Any other exception from validate propagates out of scoreOf.
            internal fun validity() = scoreOf(::validate)

            // Copies the three option fields but not product_type, which build writes again.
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
                 * Absent fields become null. Sheet names pass through SpreadsheetV1FromLambda, and
                 * the two enums are copied as the same instances.
                 */
                internal fun from(spreadsheetV1: SpreadsheetV1) = apply {
                    sheetNames = spreadsheetV1.sheetNames().map(SpreadsheetV1FromLambda).orElse(null)
                    tableMergeSensitivity = spreadsheetV1.tableMergeSensitivity().orElse(null)
                    tier = spreadsheetV1.tier().orElse(null)
                }

                /**
                 * The list passes through SpreadsheetV1SheetNamesLambda before it is stored, and a
                 * second call replaces it.
                 */
                fun sheetNames(sheetNames: List<String>) = apply { this.sheetNames = SpreadsheetV1SheetNamesLambda(sheetNames) }

                fun tableMergeSensitivity(sensitivity: TableMergeSensitivity) = apply { tableMergeSensitivity = sensitivity }

                fun tier(tier: Tier) = apply { this.tier = tier }

                /**
                 * Always writes product_type spreadsheet_v1, so a built value passes the check in
                 * validate. Set sheet names pass through SpreadsheetV1BuildLambda before they are
                 * wrapped.
                 */
                fun build() =
                    SpreadsheetV1(
                        JsonValue.from("spreadsheet_v1"),
                        JsonField.ofNullable(sheetNames?.let(SpreadsheetV1BuildLambda)),
                        JsonField.ofNullable(tableMergeSensitivity),
                        JsonField.ofNullable(tier),
                    )
            }

            /** How readily neighbouring tables are merged into one. */
            class TableMergeSensitivity @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, KNOWN) {
                companion object {
                    /**
                     * The values StringEnum is told are known. of still accepts any other string.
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
                     * Two known tiers, kept separate from the Tier types of the other kinds.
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
