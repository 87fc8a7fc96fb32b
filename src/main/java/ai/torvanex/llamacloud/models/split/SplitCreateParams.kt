/*
 * Builds the request that starts a split job. SplitCreateParams wraps a Body of file id,
 * Configuration and optional webhook lists, and its builder forwards each setter to a
 * Body.Builder. Body, Configuration, SplittingStrategy and WebhookConfiguration share one pattern:
 * private JsonField properties exposed to Jackson through @JsonProperty getters, typed accessors
 * that mark fields required or optional, a validate() cached by a flag, and a Builder that keeps
 * plain nullable values and rebuilds the fields in build(). The from() methods rely on the
 * file-level known() to recover plain values from the stored fields.
 */
package ai.torvanex.llamacloud.models.split

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.KnownValue
import ai.torvanex.llamacloud.core.StringEnum
import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.core.toImmutable
import ai.torvanex.llamacloud.models.beta.split.SplitCategory
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonValue as JsonValueAnnotation
import java.util.Optional

/** The value of a field that holds one, else null. */
internal fun <T : Any> JsonField<T>.known(): T? = (this as? KnownValue<T>)?.value

/** Starts a split job over an uploaded file, with the categories to give its pages. */
class SplitCreateParams private constructor(private val body: Body) {

    fun _body(): Body = body

    /**
     * Replaces the fresh builder's Body.Builder with one seeded from this body. Later setters then
     * edit that copy, and this params object keeps its own Body.
     */
    fun toBuilder() = Builder().also { it.body = body.toBuilder() }

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        /**
         * Every setter writes into this one Body.Builder. build() then applies the body's
         * checkRequired calls, so params built without a file id or configuration are rejected
         * there.
         */
        internal var body = Body.builder()

        fun fileId(fileId: String) = apply { body.fileId(fileId) }

        fun configuration(configuration: Configuration) = apply { body.configuration(configuration) }

        fun webhookConfigurationIds(ids: List<String>) = apply { body.webhookConfigurationIds(ids) }

        fun webhookConfigurations(configurations: List<WebhookConfiguration>) = apply {
            body.webhookConfigurations(configurations)
        }

        fun build() = SplitCreateParams(body.build())
    }

    override fun toString() = "SplitCreateParams{body=$body}"

    /** The request's JSON body. */
    class Body
    private constructor(
        private val fileId: JsonField<String>,
        private val configuration: JsonField<Configuration>,
        private val webhookConfigurationIds: JsonField<List<String>>,
        private val webhookConfigurations: JsonField<List<WebhookConfiguration>>,
    ) {

        // The file id and configuration are required; both webhook lists are optional.
        fun fileId(): String = fileId.getRequired("file_id")

        fun configuration(): Configuration = configuration.getRequired("configuration")

        fun webhookConfigurationIds(): Optional<List<String>> = webhookConfigurationIds.getOptional("webhook_configuration_ids")

        fun webhookConfigurations(): Optional<List<WebhookConfiguration>> = webhookConfigurations.getOptional("webhook_configurations")

        // These underscore getters expose the raw JsonFields under their wire names, apart from
        // the typed accessors that check them.
        @JsonProperty("file_id") fun _fileId() = fileId

        @JsonProperty("configuration") fun _configuration() = configuration

        @JsonProperty("webhook_configuration_ids") fun _webhookConfigurationIds() = webhookConfigurationIds

        @JsonProperty("webhook_configurations") fun _webhookConfigurations() = webhookConfigurations

        fun toBuilder() = Builder().from(this)

        // Set only after every check in validate() passes, so a check that throws leaves it false
        // and the next call runs all checks again.
        private var validated: Boolean = false

        fun validate(): Body = apply {
            if (validated) {
                return@apply
            }

            fileId()
            // The configuration is required, so it is always passed to
            // SplitCreateParamsBodyValidateClosure1x1. The webhook list reaches its closure only
            // when present.
            SplitCreateParamsBodyValidateClosure1x1(configuration())
            // The ids are only read, with no call made per element.
            webhookConfigurationIds()
            webhookConfigurations().ifPresent { SplitCreateParamsBodyValidateClosure1x2(it) }
            validated = true
        }

        companion object {
            @JvmStatic fun builder() = Builder()
        }

        class Builder internal constructor() {
            /**
             * The builder keeps unwrapped nullable values, which is why from() has to unwrap each
             * field through known().
             */
            private var fileId: String? = null
            private var configuration: Configuration? = null
            private var webhookConfigurationIds: List<String>? = null
            private var webhookConfigurations: List<WebhookConfiguration>? = null

            /**
             * A field that is not a KnownValue becomes null here, so it is unset in the copy. When
             * present, the two lists also pass through SplitCreateParamsBodyBuilderFromClosure1x1
             * and SplitCreateParamsBodyBuilderFromClosure1x2.
             */
            internal fun from(body: Body) = apply {
                fileId = body.fileId.known()
                configuration = body.configuration.known()
                webhookConfigurationIds = body.webhookConfigurationIds.known()?.let(SplitCreateParamsBodyBuilderFromClosure1x1)
                webhookConfigurations = body.webhookConfigurations.known()?.let(SplitCreateParamsBodyBuilderFromClosure1x2)
            }

            fun fileId(fileId: String) = apply { this.fileId = fileId }

            fun configuration(configuration: Configuration) = apply { this.configuration = configuration }

            fun webhookConfigurationIds(ids: List<String>) = apply {
                webhookConfigurationIds = SplitCreateParamsBodyBuilderWebhookConfigurationIdsClosure1x1(ids)
            }

            fun webhookConfigurations(configurations: List<WebhookConfiguration>) = apply {
                webhookConfigurations = SplitCreateParamsBodyBuilderWebhookConfigurationsClosure1x1(configurations)
            }

            /**
             * checkRequired runs in argument order, so the file id is checked before the
             * configuration. For example, builder().fileId("f").build() is rejected for the
             * missing configuration. Null webhook lists go in through JsonField.ofNullable.
             */
            fun build() =
                Body(
                    JsonField.of(checkRequired("fileId", fileId)),
                    JsonField.of(checkRequired("configuration", configuration)),
                    JsonField.ofNullable(webhookConfigurationIds?.let(SplitCreateParamsBodyBuilderBuildClosure)),
                    JsonField.ofNullable(webhookConfigurations?.let(SplitCreateParamsBodyBuilderBuildClosure2)),
                )
        }

        override fun toString() =
            "Body{fileId=$fileId, configuration=$configuration, webhookConfigurationIds=$webhookConfigurationIds, " +
                "webhookConfigurations=$webhookConfigurations}"
    }

    /** The categories to give the pages, and how pages that fit none of them are split. */
    class Configuration
    /**
     * Like Body, a Configuration is made only by its builder. categories is required and the
     * strategy is optional.
     */
    private constructor(
        private val categories: JsonField<List<SplitCategory>>,
        private val splittingStrategy: JsonField<SplittingStrategy>,
    ) {

        fun categories(): List<SplitCategory> = categories.getRequired("categories")

        fun splittingStrategy(): Optional<SplittingStrategy> = splittingStrategy.getOptional("splitting_strategy")

        @JsonProperty("categories") fun _categories() = categories

        @JsonProperty("splitting_strategy") fun _splittingStrategy() = splittingStrategy

        fun toBuilder() = Builder().from(this)

        private var validated: Boolean = false

        // Uses the same once-only caching as Body.validate().
        fun validate(): Configuration = apply {
            if (validated) {
                return@apply
            }

            // Each category validates itself, and an empty list passes untouched. The strategy
            // reaches its closure only when present.
            categories().forEach { it.validate() }
            splittingStrategy().ifPresent { SplitCreateParamsConfigurationValidateClosure1x2(it) }
            validated = true
        }

        companion object {
            @JvmStatic fun builder() = Builder()
        }

        class Builder internal constructor() {
            private var categories: List<SplitCategory>? = null
            private var splittingStrategy: SplittingStrategy? = null

            /**
             * categories is unwrapped through known() and passed to
             * SplitCreateParamsConfigurationBuilderFromClosure1x1. The strategy is taken as
             * known() gives it. A field without a known value clears the matching builder value.
             */
            internal fun from(configuration: Configuration) = apply {
                categories = configuration.categories.known()?.let(SplitCreateParamsConfigurationBuilderFromClosure1x1)
                splittingStrategy = configuration.splittingStrategy.known()
            }

            fun categories(categories: List<SplitCategory>) = apply {
                this.categories = SplitCreateParamsConfigurationBuilderCategoriesClosure1x1(categories)
            }

            fun splittingStrategy(splittingStrategy: SplittingStrategy) = apply { this.splittingStrategy = splittingStrategy }

            /**
             * checkRequired runs before SplitCreateParamsConfigurationBuilderBuildClosure, so a
             * category list that was never set is rejected before reaching the closure. An empty
             * list is not null and gets through.
             */
            fun build() =
                Configuration(
                    JsonField.of(SplitCreateParamsConfigurationBuilderBuildClosure(checkRequired("categories", categories))),
                    JsonField.ofNullable(splittingStrategy),
                )
        }

        override fun toString() = "Configuration{categories=$categories, splittingStrategy=$splittingStrategy}"

        /** How pages that fit no category are split. */
        class SplittingStrategy private constructor(private val allowUncategorized: JsonField<AllowUncategorized>) {

            fun allowUncategorized(): Optional<AllowUncategorized> = allowUncategorized.getOptional("allow_uncategorized")

            @JsonProperty("allow_uncategorized") fun _allowUncategorized() = allowUncategorized

            private var validated: Boolean = false

            fun validate(): SplittingStrategy = apply {
                if (validated) {
                    return@apply
                }

                // Only a present value reaches
                // SplitCreateParamsConfigurationSplittingStrategyValidateClosure1x1.
                allowUncategorized().ifPresent { SplitCreateParamsConfigurationSplittingStrategyValidateClosure1x1(it) }
                validated = true
            }

            companion object {
                @JvmStatic fun builder() = Builder()
            }

            class Builder internal constructor() {
                private var allowUncategorized: AllowUncategorized? = null

                fun allowUncategorized(value: AllowUncategorized) = apply { allowUncategorized = value }

                /**
                 * allow_uncategorized is optional, so build() accepts a builder with nothing set.
                 */
                fun build() = SplittingStrategy(JsonField.ofNullable(allowUncategorized))
            }

            override fun toString() = "SplittingStrategy{allowUncategorized=$allowUncategorized}"

            /** What becomes of pages that fit no category: a segment of their own, the nearest category, or none. */
            class AllowUncategorized @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, KNOWN) {

                companion object {
                    /**
                     * These are the values handed to StringEnum as known. This type is separate
                     * from the AllowUncategorized in SplitCancelResponse, though both list the
                     * same three strings.
                     */
                    private val KNOWN = setOf("include", "forbid", "omit")

                    @JvmStatic fun of(value: String) = AllowUncategorized(JsonField.of(value))

                    @JvmField val INCLUDE = of("include")

                    @JvmField val FORBID = of("forbid")

                    @JvmField val OMIT = of("omit")
                }
            }
        }
    }

    /** A webhook that is told of the job's events. */
    class WebhookConfiguration
    /**
     * A WebhookConfiguration is made only by its builder. The URL is required, while the events
     * and headers are optional.
     */
    private constructor(
        private val webhookUrl: JsonField<String>,
        private val webhookEvents: JsonField<List<WebhookEvent>>,
        private val webhookHeaders: JsonField<WebhookHeaders>,
    ) {

        fun webhookUrl(): String = webhookUrl.getRequired("webhook_url")

        fun webhookEvents(): Optional<List<WebhookEvent>> = webhookEvents.getOptional("webhook_events")

        fun webhookHeaders(): Optional<WebhookHeaders> = webhookHeaders.getOptional("webhook_headers")

        @JsonProperty("webhook_url") fun _webhookUrl() = webhookUrl

        @JsonProperty("webhook_events") fun _webhookEvents() = webhookEvents

        @JsonProperty("webhook_headers") fun _webhookHeaders() = webhookHeaders

        fun toBuilder() = Builder().from(this)

        private var validated: Boolean = false

        // Uses the same once-only caching as the other validate() methods.
        fun validate(): WebhookConfiguration = apply {
            if (validated) {
                return@apply
            }

            // The URL is read only for its required check. The events and headers go to their
            // closures only when present.
            webhookUrl()
            webhookEvents().ifPresent { SplitCreateParamsWebhookConfigurationValidateClosure1x1(it) }
            webhookHeaders().ifPresent { SplitCreateParamsWebhookConfigurationValidateClosure1x2(it) }
            validated = true
        }

        companion object {
            @JvmStatic fun builder() = Builder()
        }

        class Builder internal constructor() {
            private var webhookUrl: String? = null
            private var webhookEvents: List<WebhookEvent>? = null
            private var webhookHeaders: WebhookHeaders? = null

            /**
             * Unwraps each field through known(), and the events list also passes through
             * SplitCreateParamsWebhookConfigurationBuilderFromClosure1x1. Any field without a
             * known value becomes null.
             */
            internal fun from(configuration: WebhookConfiguration) = apply {
                webhookUrl = configuration.webhookUrl.known()
                webhookEvents = configuration.webhookEvents.known()?.let(SplitCreateParamsWebhookConfigurationBuilderFromClosure1x1)
                webhookHeaders = configuration.webhookHeaders.known()
            }

            fun webhookUrl(webhookUrl: String) = apply { this.webhookUrl = webhookUrl }

            fun webhookEvents(webhookEvents: List<WebhookEvent>) = apply {
                this.webhookEvents = SplitCreateParamsWebhookConfigurationBuilderWebhookEventsClosure1x1(webhookEvents)
            }

            fun webhookHeaders(webhookHeaders: WebhookHeaders) = apply { this.webhookHeaders = webhookHeaders }

            /**
             * checkRequired rejects a builder with no URL. Unset events or headers go in through
             * JsonField.ofNullable.
             */
            fun build() =
                WebhookConfiguration(
                    JsonField.of(checkRequired("webhookUrl", webhookUrl)),
                    JsonField.ofNullable(webhookEvents?.let(SplitCreateParamsWebhookConfigurationBuilderBuildClosure)),
                    JsonField.ofNullable(webhookHeaders),
                )
        }

        override fun toString() =
            "WebhookConfiguration{webhookUrl=$webhookUrl, webhookEvents=$webhookEvents, webhookHeaders=$webhookHeaders}"

        /** An event of a split job that a webhook can be told of. */
        class WebhookEvent @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, KNOWN) {

            companion object {
                /**
                 * One event for each of four job states: pending, completed, failed and cancelled.
                 * of() also wraps strings outside this set.
                 */
                private val KNOWN = setOf("split.pending", "split.completed", "split.failed", "split.cancelled")

                @JvmStatic fun of(value: String) = WebhookEvent(JsonField.of(value))

                @JvmField val SPLIT_PENDING = of("split.pending")

                @JvmField val SPLIT_COMPLETED = of("split.completed")

                @JvmField val SPLIT_FAILED = of("split.failed")

                @JvmField val SPLIT_CANCELLED = of("split.cancelled")
            }
        }

        /** The headers sent with each webhook call. */
        class WebhookHeaders private constructor(private val headers: Map<String, JsonValue>) {

            @JsonValueAnnotation fun _additionalProperties(): Map<String, JsonValue> = headers.toImmutable()

            /**
             * Runs no checks and returns the same instance.
             */
            fun validate(): WebhookHeaders = this

            companion object {
                /**
                 * Each header value is wrapped with JsonValue.from. For example, of(mapOf("Accept"
                 * to "json")) holds Accept mapped to a JsonValue of "json".
                 */
                @JvmStatic fun of(headers: Map<String, String>) = WebhookHeaders(headers.mapValues { JsonValue.from(it.value) })
            }

            override fun toString() = headers.toString()
        }
    }
}
