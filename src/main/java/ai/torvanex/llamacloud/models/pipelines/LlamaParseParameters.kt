/*
 * Models a pipeline's parse settings as JSON-backed fields, plus a builder that produces them.
 * Jackson fills the private constructor from JSON, build() is the other way in, and toBuilder()
 * goes back through Builder.from. Each getter wraps its field in an Optional through getOptional
 * with the field's JSON key. check() passes each present value to a closure, and validity() counts
 * known fields for PipelineModel's union scoring. WebhookConfiguration repeats the getter, builder
 * and check pattern one level down, and LlmParameters offers a factory instead of a builder.
 */
package ai.torvanex.llamacloud.models.pipelines

import ai.torvanex.llamacloud.core.*
import ai.torvanex.llamacloud.models.parsing.*
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonCreator.Mode.DELEGATING
import java.util.Optional

/** How a pipeline parses the files it ingests. */
class LlamaParseParameters @JsonCreator private constructor(
    @JsonProperty("languages") private val languages: JsonField<List<ParsingLanguages>>,
    @JsonProperty("parse_mode") private val parseMode: JsonField<ParsingMode>,
    @JsonProperty("images_to_save") private val imagesToSave: JsonField<List<ImagesToSave>>,
    @JsonProperty("priority") private val priority: JsonField<Priority>,
    @JsonProperty("replace_failed_page_mode") private val replaceFailedPageMode: JsonField<FailPageMode>,
    @JsonProperty("webhook_configurations") private val webhookConfigurations: JsonField<List<WebhookConfiguration>>,
) : PipelineModel() {
    fun languages(): Optional<List<ParsingLanguages>> = languages.getOptional("languages")

    fun parseMode(): Optional<ParsingMode> = parseMode.getOptional("parse_mode")

    fun imagesToSave(): Optional<List<ImagesToSave>> = imagesToSave.getOptional("images_to_save")

    fun priority(): Optional<Priority> = priority.getOptional("priority")

    fun replaceFailedPageMode(): Optional<FailPageMode> = replaceFailedPageMode.getOptional("replace_failed_page_mode")

    fun webhookConfigurations(): Optional<List<WebhookConfiguration>> = webhookConfigurations.getOptional("webhook_configurations")

    /**
     * This goes through Builder.from, so a list field comes back as a builder-owned list only when
     * it was read as a known value.
     */
    fun toBuilder() = Builder().from(this)

    /**
     * Only present values reach a closure, so an absent field passes. This runs from validate(),
     * which stops calling check() once a run has returned without throwing.
     */
    override fun check() {
        languages().ifPresent(ValidateParsingLanguages)
        parseMode().ifPresent(ValidateParsingMode)
        imagesToSave().ifPresent(ValidateImagesToSave)
        priority().ifPresent(ValidatePriority)
        replaceFailedPageMode().ifPresent(ValidateFailPageMode)
        webhookConfigurations().ifPresent(ValidateWebhookConfigurations)
    }

    /**
     * Counts how many of the six fields are known values, from 0 to 6. For example, JSON that sets
     * only parse_mode and priority, both read as known, scores 2.
     */
    override fun validity() = known(languages, parseMode, imagesToSave, priority, replaceFailedPageMode, webhookConfigurations)

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    /**
     * List fields are held as nullable mutable lists, where null means not set. Every other field
     * is a JsonField that starts as JsonValue.MISSING.
     */
    class Builder internal constructor() {
        private var languages: MutableList<ParsingLanguages>? = null
        private var parseMode: JsonField<ParsingMode> = JsonValue.MISSING
        private var imagesToSave: MutableList<ImagesToSave>? = null
        private var priority: JsonField<Priority> = JsonValue.MISSING
        private var replaceFailedPageMode: JsonField<FailPageMode> = JsonValue.MISSING
        private var webhookConfigurations: MutableList<WebhookConfiguration>? = null

        /**
         * A list field is copied only when the source field is a KnownValue; otherwise it becomes
         * null here, and build() passes that null to JsonField.ofNullable. Scalar fields are taken
         * over as the JsonField that was read, whatever its state.
         */
        fun from(parameters: LlamaParseParameters) = apply {
            languages = (parameters.languages as? KnownValue)?.value?.let(BuilderFromParsingLanguagesCopy)
            parseMode = parameters.parseMode
            imagesToSave = (parameters.imagesToSave as? KnownValue)?.value?.let(BuilderFromImagesToSaveCopy)
            priority = parameters.priority
            replaceFailedPageMode = parameters.replaceFailedPageMode
            webhookConfigurations = (parameters.webhookConfigurations as? KnownValue)?.value?.let(BuilderFromWebhookConfigurationsCopy)
        }

        /**
         * Each list setter replaces any list set before with what its closure returns for the
         * argument; it never appends.
         */
        fun languages(languages: List<ParsingLanguages>) = apply { this.languages = BuilderLanguagesCopy(languages) }

        fun parseMode(parseMode: ParsingMode) = apply { this.parseMode = JsonField.of(parseMode) }

        fun imagesToSave(imagesToSave: List<ImagesToSave>) = apply { this.imagesToSave = BuilderImagesToSaveCopy(imagesToSave) }

        fun priority(priority: Priority) = apply { this.priority = JsonField.of(priority) }

        fun replaceFailedPageMode(mode: FailPageMode) = apply { this.replaceFailedPageMode = JsonField.of(mode) }

        fun webhookConfigurations(webhookConfigurations: List<WebhookConfiguration>) = apply {
            this.webhookConfigurations = BuilderWebhookConfigurationsCopy(webhookConfigurations)
        }

        /**
         * No field is required, so build() succeeds even on a fresh builder. Each list passes
         * through its closure only when non-null, and the result goes to JsonField.ofNullable.
         */
        fun build() =
            LlamaParseParameters(
                JsonField.ofNullable(languages?.let(BuilderBuildParsingLanguages)),
                parseMode,
                JsonField.ofNullable(imagesToSave?.let(BuilderBuildImagesToSave)),
                priority,
                replaceFailedPageMode,
                JsonField.ofNullable(webhookConfigurations?.let(BuilderBuildWebhookConfigurations)),
            )
    }

    /** A kind of image kept from parsed pages. */
    class ImagesToSave @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, setOf("screenshot", "embedded", "layout")) {
        companion object {
            /**
             * Any string makes an instance. The three listed strings are only the set handed to
             * StringEnum.
             */
            @JvmStatic fun of(value: String) = ImagesToSave(JsonField.of(value))

            @JvmField val SCREENSHOT = of("screenshot")

            @JvmField val EMBEDDED = of("embedded")

            @JvmField val LAYOUT = of("layout")
        }
    }

    /** How soon parse jobs run. */
    class Priority @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, setOf("low", "medium", "high", "critical")) {
        companion object {
            /**
             * Accepts any string, just as ImagesToSave.of does. The constants below are the four
             * values in the set handed to StringEnum.
             */
            @JvmStatic fun of(value: String) = Priority(JsonField.of(value))

            @JvmField val LOW = of("low")

            @JvmField val MEDIUM = of("medium")

            @JvmField val HIGH = of("high")

            @JvmField val CRITICAL = of("critical")
        }
    }

    /** A webhook called on the events of parse jobs. */
    class WebhookConfiguration @JsonCreator private constructor(
        @JsonProperty("webhook_url") private val webhookUrl: JsonField<String>,
        @JsonProperty("webhook_events") private val webhookEvents: JsonField<List<WebhookEvent>>,
        @JsonProperty("webhook_headers") private val webhookHeaders: JsonField<WebhookHeaders>,
    ) : PipelineModel() {
        fun webhookUrl(): Optional<String> = webhookUrl.getOptional("webhook_url")

        fun webhookEvents(): Optional<List<WebhookEvent>> = webhookEvents.getOptional("webhook_events")

        fun webhookHeaders(): Optional<WebhookHeaders> = webhookHeaders.getOptional("webhook_headers")

        fun toBuilder() = Builder().from(this)

        /**
         * webhookUrl() is called only for its read, and its result is dropped. Events and headers
         * go to their closures only when present.
         */
        override fun check() {
            webhookUrl()
            webhookEvents().ifPresent(WebhookConfigurationValidateWebhookEvents)
            webhookHeaders().ifPresent(WebhookConfigurationValidateWebhookHeaders)
        }

        /**
         * Scores 0 to 3 by how many of url, events and headers read as known values.
         */
        override fun validity() = known(webhookUrl, webhookEvents, webhookHeaders)

        companion object {
            @JvmStatic fun builder() = Builder()
        }

        class Builder internal constructor() {
            private var webhookUrl: JsonField<String> = JsonValue.MISSING
            private var webhookEvents: MutableList<WebhookEvent>? = null
            private var webhookHeaders: JsonField<WebhookHeaders> = JsonValue.MISSING

            /**
             * As in the outer builder, the events list survives only when it was read as a
             * KnownValue. url and headers keep their JsonField as read.
             */
            fun from(configuration: WebhookConfiguration) = apply {
                webhookUrl = configuration.webhookUrl
                webhookEvents = (configuration.webhookEvents as? KnownValue)?.value?.let(WebhookBuilderFromWebhookEventsCopy)
                webhookHeaders = configuration.webhookHeaders
            }

            fun webhookUrl(webhookUrl: String) = apply { this.webhookUrl = JsonField.of(webhookUrl) }

            fun webhookEvents(webhookEvents: List<WebhookEvent>) = apply { this.webhookEvents = WebhookBuilderWebhookEventsCopy(webhookEvents) }

            /**
             * Each string value is wrapped with JsonValue.from, and the whole map becomes one
             * WebhookHeaders. A second call replaces the set: {"X-A": "1"} followed by {"X-B":
             * "2"} leaves only X-B.
             */
            fun webhookHeaders(webhookHeaders: Map<String, String>) = apply {
                this.webhookHeaders = JsonField.of(WebhookHeaders(webhookHeaders.mapValues { JsonValue.from(it.value) }))
            }

            /**
             * url and headers may stay MISSING. Events go through their closure only when they
             * were set.
             */
            fun build() = WebhookConfiguration(webhookUrl, JsonField.ofNullable(webhookEvents?.let(WebhookBuilderBuildWebhookEvents)), webhookHeaders)
        }

        /** An event of a parse job that the webhook is told of. */
        class WebhookEvent @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, KNOWN) {
            companion object {
                /**
                 * This is the set every constructor call passes to StringEnum, including the calls
                 * Jackson makes.
                 */
                private val KNOWN = setOf("parse.pending", "parse.success", "parse.error", "parse.partial_success", "parse.cancelled")

                @JvmStatic fun of(value: String) = WebhookEvent(JsonField.of(value))

                @JvmField val PARSE_PENDING = of("parse.pending")

                @JvmField val PARSE_SUCCESS = of("parse.success")

                @JvmField val PARSE_ERROR = of("parse.error")

                @JvmField val PARSE_PARTIAL_SUCCESS = of("parse.partial_success")

                @JvmField val PARSE_CANCELLED = of("parse.cancelled")
            }
        }

        /** Headers sent with each call of the webhook. */
        class WebhookHeaders @JsonCreator(mode = DELEGATING) internal constructor(fields: Map<String, JsonValue>) : PipelineFreeForm(fields)
    }
}

/** The language model that a pipeline answers with. */
class LlmParameters @JsonCreator private constructor(
    @JsonProperty("model_name") private val modelName: JsonField<ModelName>,
    @JsonProperty("temperature") private val temperature: JsonField<Double>,
) : PipelineModel() {
    /**
     * Both fields are optional, and there is no builder. Instances come from JSON or from of().
     */
    fun modelName(): Optional<ModelName> = modelName.getOptional("model_name")

    fun temperature(): Optional<Double> = temperature.getOptional("temperature")

    /**
     * temperature() is read for its type only. No range is checked, so any Double passes.
     */
    override fun check() {
        modelName().ifPresent(ValidateModelName)
        temperature()
    }

    companion object {
        @JvmStatic @JvmOverloads
        fun of(modelName: ModelName? = null, temperature: Double? = null) = LlmParameters(JsonField.ofNullable(modelName), JsonField.ofNullable(temperature))
    }

    /** A language model the API offers. */
    class ModelName @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, KNOWN) {
        companion object {
            private val KNOWN = setOf("GPT_4O", "GPT_4O_MINI", "GPT_4_1", "GPT_4_1_MINI", "CLAUDE_3_5_SONNET", "GEMINI_2_0_FLASH")

            /**
             * Accepts any string. The six names in KNOWN are only the set given to StringEnum.
             */
            @JvmStatic fun of(value: String) = ModelName(JsonField.of(value))

            @JvmField val GPT_4O = of("GPT_4O")

            @JvmField val GPT_4O_MINI = of("GPT_4O_MINI")

            @JvmField val GPT_4_1 = of("GPT_4_1")

            @JvmField val GPT_4_1_MINI = of("GPT_4_1_MINI")

            @JvmField val CLAUDE_3_5_SONNET = of("CLAUDE_3_5_SONNET")

            @JvmField val GEMINI_2_0_FLASH = of("GEMINI_2_0_FLASH")
        }
    }
}
