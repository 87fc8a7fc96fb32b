/*
 * Builds the request body for creating a classifier job: required file ids and rules, plus an
 * optional mode, parsing settings and webhook configurations. Jackson writes the private fields
 * directly under their snake_case keys, and _body hands back the object itself as the body.
 * Instances come only from Builder.build, and toBuilder runs the reverse path through
 * Builder.from, with every list crossing through a named helper on each side.
 */
package ai.torvanex.llamacloud.models.classifier.jobs

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.StringEnum
import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.core.toImmutable
import ai.torvanex.llamacloud.models.classify.ClassifyConfiguration
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonValue

/** A type a file may have, and the description that tells it apart. */
typealias ClassifierRule = ClassifyConfiguration.Rule

/** How files are read before they are classified. */
typealias ClassifyParsingConfiguration = ClassifyConfiguration.ParsingConfiguration

/** Creates a classifier job: the files to classify and the rules to classify them by. */
class JobCreateParams
/**
 * The private constructor is reached only through Builder.build; mode, parsingConfiguration and
 * webhookConfigurations stay null when never set.
 */
private constructor(
    @field:JsonProperty("file_ids") private val fileIds: List<String>,
    @field:JsonProperty("rules") private val rules: List<ClassifierRule>,
    @field:JsonProperty("mode") private val mode: Mode?,
    @field:JsonProperty("parsing_configuration") private val parsingConfiguration: ClassifyParsingConfiguration?,
    @field:JsonProperty("webhook_configurations") private val webhookConfigurations: List<WebhookConfiguration>?,
) {

    internal fun _body() = this

    // Only the three optional members are passed on, each to its helper and only when non-null;
    // fileIds and rules are not looked at here.
    fun validate(): JobCreateParams = apply {
        mode?.let { JobCreateParamsBodyValidateClosure1x2(it) }
        parsingConfiguration?.let { JobCreateParamsBodyValidateClosure1x3(it) }
        webhookConfigurations?.let { JobCreateParamsBodyValidateClosure1x4(it) }
    }

    // Loads this object's values into a new builder through from, so a variant can be built while
    // this instance keeps its own fields.
    fun toBuilder() = Builder().from(this)

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var fileIds: List<String>? = null
        private var rules: List<ClassifierRule>? = null
        private var mode: Mode? = null
        private var parsingConfiguration: ClassifyParsingConfiguration? = null
        private var webhookConfigurations: List<WebhookConfiguration>? = null

        /**
         * Reverses build: the two required lists pass through their from helpers, the nullable
         * webhook list only when present, and mode and parsingConfiguration are taken as they are.
         */
        internal fun from(params: JobCreateParams) = apply {
            fileIds = JobCreateParamsBodyBuilderFromClosure1x1(params.fileIds)
            rules = JobCreateParamsBodyBuilderFromClosure1x2(params.rules)
            mode = params.mode
            parsingConfiguration = params.parsingConfiguration
            webhookConfigurations = params.webhookConfigurations?.let(JobCreateParamsBodyBuilderFromClosure1x3)
        }

        /**
         * Each list setter runs its argument through its own helper before storing it, as build
         * and from do.
         */
        fun fileIds(fileIds: List<String>) = apply { this.fileIds = JobCreateParamsBodyBuilderFileIdsClosure1x1(fileIds) }

        fun rules(rules: List<ClassifierRule>) = apply { this.rules = JobCreateParamsBodyBuilderRulesClosure1x1(rules) }

        fun mode(mode: Mode) = apply { this.mode = mode }

        fun parsingConfiguration(parsingConfiguration: ClassifyParsingConfiguration) = apply { this.parsingConfiguration = parsingConfiguration }

        fun webhookConfigurations(webhookConfigurations: List<WebhookConfiguration>) = apply {
            this.webhookConfigurations = JobCreateParamsBodyBuilderWebhookConfigurationsClosure1x1(webhookConfigurations)
        }

        /**
         * fileIds and rules must pass checkRequired, whose results must be non-null to fit the
         * constructor; the optional members may stay null, and a null webhook list skips its
         * helper.
         */
        fun build() =
            JobCreateParams(
                JobCreateParamsBodyBuilderBuildClosure(checkRequired("fileIds", fileIds)),
                JobCreateParamsBodyBuilderBuildClosure2(checkRequired("rules", rules)),
                mode,
                parsingConfiguration,
                webhookConfigurations?.let(JobCreateParamsBodyBuilderBuildClosure3),
            )
    }

    /** How files are classified: from text alone, or from page images too. */
    class Mode @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, setOf("FAST", "MULTIMODAL")) {

        /**
         * of wraps any string as is; FAST and MULTIMODAL are the two strings also handed to
         * StringEnum as its known set. This Mode is a separate type from
         * ClassifyConfiguration.Mode.
         */
        companion object {
            @JvmStatic fun of(value: String) = Mode(JsonField.of(value))

            @JvmField val FAST = of("FAST")

            @JvmField val MULTIMODAL = of("MULTIMODAL")
        }
    }

    /** Where and how the job's events are sent. */
    class WebhookConfiguration
    // All four fields are nullable and the builder requires none, so a configuration with nothing
    // set still builds.
    private constructor(
        @field:JsonProperty("webhook_url") private val webhookUrl: String?,
        @field:JsonProperty("webhook_events") private val webhookEvents: List<String>?,
        @field:JsonProperty("webhook_headers") private val webhookHeaders: WebhookHeaders?,
        @field:JsonProperty("webhook_output_format") private val webhookOutputFormat: WebhookOutputFormat?,
    ) {

        // As in the outer validate, only headers and output format are passed to their helpers,
        // and only when set; the URL and event list are not examined.
        fun validate(): WebhookConfiguration = apply {
            webhookHeaders?.let { JobCreateParamsWebhookConfigurationValidateClosure1x1(it) }
            webhookOutputFormat?.let { JobCreateParamsWebhookConfigurationValidateClosure1x2(it) }
        }

        fun toBuilder() = Builder().from(this)

        companion object {
            @JvmStatic fun builder() = Builder()
        }

        class Builder internal constructor() {
            private var webhookUrl: String? = null
            private var webhookEvents: List<String>? = null
            private var webhookHeaders: WebhookHeaders? = null
            private var webhookOutputFormat: WebhookOutputFormat? = null

            /**
             * Copies the four values back out; the event list goes through its helper only when
             * present.
             */
            internal fun from(configuration: WebhookConfiguration) = apply {
                webhookUrl = configuration.webhookUrl
                webhookEvents = configuration.webhookEvents?.let(JobCreateParamsWebhookConfigurationBuilderFromClosure1x1)
                webhookHeaders = configuration.webhookHeaders
                webhookOutputFormat = configuration.webhookOutputFormat
            }

            fun webhookUrl(webhookUrl: String) = apply { this.webhookUrl = webhookUrl }

            fun webhookEvents(webhookEvents: List<String>) = apply { this.webhookEvents = JobCreateParamsWebhookConfigurationBuilderWebhookEventsClosure1x1(webhookEvents) }

            fun webhookHeaders(webhookHeaders: WebhookHeaders) = apply { this.webhookHeaders = webhookHeaders }

            fun webhookOutputFormat(webhookOutputFormat: WebhookOutputFormat) = apply { this.webhookOutputFormat = webhookOutputFormat }

            fun build() =
                WebhookConfiguration(webhookUrl, webhookEvents?.let(JobCreateParamsWebhookConfigurationBuilderBuildClosure), webhookHeaders, webhookOutputFormat)
        }

        // JsonValue on the map makes Jackson write the headers as a bare JSON object of name to
        // value rather than wrapped under a property.
        class WebhookHeaders private constructor(@field:JsonValue private val headers: Map<String, String>) {

            fun validate(): WebhookHeaders = this

            companion object {
                /**
                 * The map passes through toImmutable before it is stored; of is the only way to
                 * make an instance.
                 */
                @JvmStatic fun of(headers: Map<String, String>) = WebhookHeaders(headers.toImmutable())
            }
        }

        // Its known strings are lowercase, unlike the uppercase Mode values.
        class WebhookOutputFormat @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, setOf("string", "json")) {

            companion object {
                @JvmStatic fun of(value: String) = WebhookOutputFormat(JsonField.of(value))

                @JvmField val STRING = of("string")

                @JvmField val JSON = of("json")
            }
        }
    }
}
