/*
 * Models a configuration as returned: a required ID, name and Parameters, and optional creation
 * and update timestamps. Parameters is a union over product kinds whose deserializer picks the
 * type from the JSON product_type string, and validate on the response reads the ID and name and
 * hands the parameter check to a visitor. Success is recorded, so repeated validation does
 * nothing. SpreadsheetV1, its builder and its two string enums mirror those in ConfigurationCreate
 * but are separate types, so a value of one cannot be passed where the other is expected.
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
import java.time.OffsetDateTime
import java.util.Optional

/** A saved configuration: its ID, name and parameters. */
class ConfigurationResponse
@JsonCreator
private constructor(
    @JsonProperty("id") private val id: JsonField<String>,
    @JsonProperty("name") private val name: JsonField<String>,
    @JsonProperty("parameters") private val parameters: JsonField<Parameters>,
    @JsonProperty("created_at") private val createdAt: JsonField<OffsetDateTime>,
    @JsonProperty("updated_at") private val updatedAt: JsonField<OffsetDateTime>,
) {

    fun id(): String = id.getRequired("id")

    fun name(): String = name.getRequired("name")

    fun parameters(): Parameters = parameters.getRequired("parameters")

    fun createdAt(): Optional<OffsetDateTime> = createdAt.getOptional("created_at")

    fun updatedAt(): Optional<OffsetDateTime> = updatedAt.getOptional("updated_at")

    // Set only after every step of validate finishes, so if anything throws, the flag stays false
    // and the next call repeats all checks.
    private var validated: Boolean = false

    // id and name are read before parameters().validate() runs, so a failure reading either of
    // them is reported before any parameter problem.
    fun validate(): ConfigurationResponse = apply {
        if (validated) return@apply
        id()
        name()
        parameters().validate()
        createdAt()
        updatedAt()
        validated = true
    }

    override fun toString() =
        "ConfigurationResponse{id=$id, name=$name, parameters=$parameters, createdAt=$createdAt, updatedAt=$updatedAt}"

    /** The parameters of a configuration: one product's kind, told apart by `product_type`. */
    @JsonDeserialize(using = Parameters.Deserializer::class)
    class Parameters private constructor(value: Any?, json: JsonValue?) : ConfigurationParameters<Parameters.SpreadsheetV1>(value, json) {

        interface Visitor<out T> : ParametersVisitor<SpreadsheetV1, T>

        /**
         * Returns empty whenever the value holds any other kind.
         */
        fun spreadsheetV1(): Optional<SpreadsheetV1> = Optional.ofNullable(value as? SpreadsheetV1)

        /**
         * Both dispatch through accept, so the check that runs depends on which kind is held.
         */
        fun validate(): Parameters = apply { accept(ConfigurationResponseParametersValidateClosure1x1()) }

        internal fun validity(): Int = accept(ConfigurationResponseParametersValidityClosure())

        /**
         * Maps each of five product_type strings to its own type reference; the type reference
         * given before the pairs is tied to no string.
         */
        internal class Deserializer :
            ProductTypeDeserializer<Parameters>(
                ::Parameters,
                ConfigurationResponseParametersDeserializerDeserializeInlinedJacksonTypeRefClosure6(),
                "classify_v2" to ConfigurationResponseParametersDeserializerDeserializeInlinedJacksonTypeRefClosure(),
                "extract_v2" to ConfigurationResponseParametersDeserializerDeserializeInlinedJacksonTypeRefClosure2(),
                "parse_v2" to ConfigurationResponseParametersDeserializerDeserializeInlinedJacksonTypeRefClosure3(),
                "split_v1" to ConfigurationResponseParametersDeserializerDeserializeInlinedJacksonTypeRefClosure4(),
                "spreadsheet_v1" to ConfigurationResponseParametersDeserializerDeserializeInlinedJacksonTypeRefClosure5(),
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

            // No validated flag is kept, so each call repeats the checks; the two enum checks run
            // only when their field is present.
            fun validate(): SpreadsheetV1 = apply {
                // Builder.build always writes 'spreadsheet_v1', so a mismatch can only come from
                // deserialised JSON.
                checkProductType(productType, "spreadsheet_v1")
                sheetNames()
                tableMergeSensitivity().ifPresent { ConfigurationResponseParametersSpreadsheetV1ValidateClosure1x2(it) }
                tier().ifPresent { ConfigurationResponseParametersSpreadsheetV1ValidateClosure1x3(it) }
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
                 * Optional fields absent in the source come back as null, the same as never
                 * setting them.
                 */
                internal fun from(spreadsheetV1: SpreadsheetV1) = apply {
                    sheetNames = spreadsheetV1.sheetNames().map(ConfigurationResponseParametersSpreadsheetV1BuilderFromClosure1x1).orElse(null)
                    tableMergeSensitivity = spreadsheetV1.tableMergeSensitivity().orElse(null)
                    tier = spreadsheetV1.tier().orElse(null)
                }

                fun sheetNames(sheetNames: List<String>) = apply { this.sheetNames = ConfigurationResponseParametersSpreadsheetV1BuilderSheetNamesClosure1x1(sheetNames) }

                fun tableMergeSensitivity(sensitivity: TableMergeSensitivity) = apply { tableMergeSensitivity = sensitivity }

                fun tier(tier: Tier) = apply { this.tier = tier }

                /**
                 * Nothing is required; an empty builder yields a value with every optional field
                 * null and only the product type set.
                 */
                fun build() =
                    SpreadsheetV1(
                        JsonValue.from("spreadsheet_v1"),
                        JsonField.ofNullable(sheetNames?.let(ConfigurationResponseParametersSpreadsheetV1BuilderBuildClosure)),
                        JsonField.ofNullable(tableMergeSensitivity),
                        JsonField.ofNullable(tier),
                    )
            }

            /** How readily neighbouring tables are merged into one. */
            class TableMergeSensitivity @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, KNOWN) {
                companion object {
                    /**
                     * Declared before STRONG and WEAK, which pass it to StringEnum as the
                     * companion initialises; moved below them, it would still be null for them.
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
