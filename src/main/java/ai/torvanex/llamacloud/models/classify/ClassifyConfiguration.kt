/*
 * Describes how a classification sorts a file: the required list of rules, an optional mode and
 * optional parsing settings. Instances are made only by the Builder, and Jackson writes the
 * private fields under their snake_case keys. toBuilder and from carry values back into a builder,
 * with the rules list passing through a named helper on every crossing. Rule, Mode and
 * ParsingConfiguration are the nested value types those fields hold.
 */
package ai.torvanex.llamacloud.models.classify

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.StringEnum
import ai.torvanex.llamacloud.core.checkRequired
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/** The rules a classification sorts a file by, and how the file is read. */
class ClassifyConfiguration
private constructor(
    @field:JsonProperty("rules") private val rules: List<Rule>,
    @field:JsonProperty("mode") private val mode: Mode?,
    @field:JsonProperty("parsing_configuration") private val parsingConfiguration: ParsingConfiguration?,
) {

    // rules is not examined; mode and parsingConfiguration are passed to their helpers only when
    // set.
    fun validate(): ClassifyConfiguration = apply {
        mode?.let { ClassifyConfigurationValidateClosure1x2(it) }
        parsingConfiguration?.let { ClassifyConfigurationValidateClosure1x3(it) }
    }

    fun toBuilder() = Builder().from(this)

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var rules: List<Rule>? = null
        private var mode: Mode? = null
        private var parsingConfiguration: ParsingConfiguration? = null

        internal fun from(configuration: ClassifyConfiguration) = apply {
            rules = ClassifyConfigurationBuilderFromClosure1x1(configuration.rules)
            mode = configuration.mode
            parsingConfiguration = configuration.parsingConfiguration
        }

        fun rules(rules: List<Rule>) = apply { this.rules = ClassifyConfigurationBuilderRulesClosure1x1(rules) }

        fun mode(mode: Mode) = apply { this.mode = mode }

        fun parsingConfiguration(parsingConfiguration: ParsingConfiguration) = apply { this.parsingConfiguration = parsingConfiguration }

        /**
         * rules must pass checkRequired, whose result must be non-null to fit the constructor;
         * mode and parsingConfiguration may stay null.
         */
        fun build() = ClassifyConfiguration(ClassifyConfigurationBuilderBuildClosure(checkRequired("rules", rules)), mode, parsingConfiguration)
    }

    /** A type a file may have, and the description that tells it apart. */
    class Rule private constructor(@field:JsonProperty("type") private val type: String, @field:JsonProperty("description") private val description: String) {

        companion object {
            @JvmStatic fun builder() = Builder()
        }

        class Builder internal constructor() {
            private var type: String? = null
            private var description: String? = null

            fun type(type: String) = apply { this.type = type }

            fun description(description: String) = apply { this.description = description }

            /**
             * Both strings must pass checkRequired into non-null parameters, so a Rule is never
             * built with a null type or description.
             */
            fun build() = Rule(checkRequired("type", type), checkRequired("description", description))
        }
    }

    /** How files are classified: from text alone, or from page images too. */
    class Mode @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, setOf("FAST", "MULTIMODAL")) {

        /**
         * of stores any string as is; the two constants use the same strings as
         * JobCreateParams.Mode but are a distinct type.
         */
        companion object {
            @JvmStatic fun of(value: String) = Mode(JsonField.of(value))

            @JvmField val FAST = of("FAST")

            @JvmField val MULTIMODAL = of("MULTIMODAL")
        }
    }

    /** How files are read before they are classified: at most [maxPages] pages. */
    class ParsingConfiguration private constructor(@field:JsonProperty("max_pages") private val maxPages: Long) {

        fun validate(): ParsingConfiguration = this

        companion object {
            /**
             * Stores maxPages as given; it is the only field and is written under max_pages.
             */
            @JvmStatic fun ofMaxPages(maxPages: Long) = ParsingConfiguration(maxPages)
        }
    }
}
