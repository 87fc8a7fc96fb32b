/*
 * Models the parameters of a classify_v2 configuration: a required list of rules, each pairing a
 * type name with a description, plus an optional mode and optional parsing settings. Values come
 * either from Jackson reading JSON or from Builder, which always writes the product type
 * 'classify_v2'. validate checks the product type, every rule, and the mode and parsing
 * configuration when they are present, and it records success so that repeat calls return at once.
 * toBuilder copies an instance back into a Builder for editing.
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

/** The parameters of a classify (v2) configuration: the rules that name a document's type. */
@JsonAutoDetect(fieldVisibility = ANY)
class ClassifyV2Parameters
@JsonCreator
private constructor(
    @JsonProperty("product_type") private val productType: JsonValue,
    @JsonProperty("rules") private val rules: JsonField<List<Rule>>,
    @JsonProperty("mode") private val mode: JsonField<Mode>,
    @JsonProperty("parsing_configuration") private val parsingConfiguration: JsonField<ParsingConfiguration>,
) {

    fun rules(): List<Rule> = rules.getRequired("rules")

    fun mode(): Optional<Mode> = mode.getOptional("mode")

    fun parsingConfiguration(): Optional<ParsingConfiguration> = parsingConfiguration.getOptional("parsing_configuration")

    // Set only after every step of validate finishes, so if any step throws the flag stays false
    // and the next call runs all checks again; @Transient keeps it out of Java serialisation.
    @Transient private var validated: Boolean = false

    fun validate(): ClassifyV2Parameters = apply {
        if (validated) return@apply
        checkProductType(productType, "classify_v2")
        rules().forEach { it.validate() }
        // Mode and parsing configuration are optional, so each is checked only when present.
        mode().ifPresent { ClassifyV2ParametersModeValidator(it) }
        parsingConfiguration().ifPresent { ClassifyV2ParametersParsingConfigurationValidator(it) }
        validated = true
    }

    internal fun validity() = scoreOf(::validate)

    fun toBuilder() = Builder().from(this)

    override fun toString() = "ClassifyV2Parameters{rules=$rules, mode=$mode, parsingConfiguration=$parsingConfiguration}"

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var rules: List<Rule>? = null
        private var mode: Mode? = null
        private var parsingConfiguration: ParsingConfiguration? = null

        /**
         * Copies the source's three fields; optional fields absent in the source become null here,
         * the same as never setting them.
         */
        internal fun from(parameters: ClassifyV2Parameters) = apply {
            rules = ClassifyV2ParametersBuilderFromRules(parameters.rules())
            mode = parameters.mode().orElse(null)
            parsingConfiguration = parameters.parsingConfiguration().orElse(null)
        }

        fun rules(rules: List<Rule>) = apply { this.rules = ClassifyV2ParametersBuilderRulesCopy(rules) }

        fun mode(mode: Mode) = apply { this.mode = mode }

        fun parsingConfiguration(configuration: ParsingConfiguration) = apply { parsingConfiguration = configuration }

        /**
         * Nothing is required here: unset fields go through JsonField.ofNullable as null, and the
         * product type is fixed to 'classify_v2', so a built value matches the check in validate.
         */
        fun build() =
            ClassifyV2Parameters(
                JsonValue.from("classify_v2"),
                JsonField.ofNullable(rules?.let(ClassifyV2ParametersBuilderBuildRules)),
                JsonField.ofNullable(mode),
                JsonField.ofNullable(parsingConfiguration),
            )
    }

    /** A document type, and what tells a document of that type. */
    @JsonAutoDetect(fieldVisibility = ANY)
    class Rule
    @JsonCreator
    private constructor(
        @JsonProperty("type") private val type: JsonField<String>,
        @JsonProperty("description") private val description: JsonField<String>,
    ) {

        fun type(): String = type.getRequired("type")

        fun description(): String = description.getRequired("description")

        // Only reads both fields, and no flag is kept, so every call repeats the reads.
        fun validate(): Rule = apply {
            type()
            description()
        }

        override fun toString() = "Rule{type=$type, description=$description}"

        companion object {
            /**
             * Builds a Rule outside JSON; both the type and the description must be given.
             */
            @JvmStatic fun of(type: String, description: String) = Rule(JsonField.of(type), JsonField.of(description))
        }
    }

    /** How documents are classified. */
    class Mode @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, KNOWN) {
        companion object {
            /**
             * Declared above FAST and MULTIMODAL, which pass it to StringEnum while the companion
             * initialises.
             */
            private val KNOWN = setOf("fast", "multimodal")

            @JvmStatic fun of(value: String) = Mode(JsonField.of(value))

            @JvmField val FAST = of("fast")

            @JvmField val MULTIMODAL = of("multimodal")
        }
    }

    /** How documents are parsed before they are classified. */
    class ParsingConfiguration @JsonCreator(mode = JsonCreator.Mode.DELEGATING) constructor(properties: Map<String, Any?>) : Properties(properties)
}
