/*
 * Builds the request that starts a batch and serializes its JSON body. BatchCreateParams wraps a
 * Body, and its Builder forwards each setter to a Body.Builder it holds; build then builds the
 * Body and wraps it. Body and WebhookConfiguration carry @JsonProperty getters for writing and a
 * @JsonCreator constructor for reading. Their validate walks the getters once and caches success.
 * file_ids is the only required field; everything else is optional.
 */
package ai.torvanex.llamacloud.models.batches

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.StringEnum
import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.core.toImmutable
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Optional

/** Starts a batch: one job of the given type over each of the given files. */
class BatchCreateParams private constructor(private val body: Body) {

    fun fileIds(): List<String> = body.fileIds()

    fun jobType(): Optional<String> = body.jobType()

    /**
     * Gives internal callers the whole Body rather than unwrapped values.
     */
    internal fun _body(): Body = body

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var body = Body.builder()

        /**
         * Replaces the held Body.Builder with a copy built from body, so any fileIds, jobType or
         * webhook setters called earlier are lost; call this first.
         */
        fun body(body: Body) = apply { this.body = body.toBuilder() }

        fun fileIds(fileIds: List<String>) = apply { body.fileIds(fileIds) }

        fun jobType(jobType: String) = apply { body.jobType(jobType) }

        fun webhookConfigurationIds(ids: List<String>) = apply { body.webhookConfigurationIds(ids) }

        fun webhookConfigurations(configurations: List<WebhookConfiguration>) = apply {
            body.webhookConfigurations(configurations)
        }

        /**
         * body.build() runs Body.Builder.build, which applies checkRequired to fileIds at this
         * point.
         */
        fun build() = BatchCreateParams(body.build())
    }

    /** The JSON body of the request. */
    class Body
    @JsonCreator
    private constructor(
        @JsonProperty("file_ids") private val fileIds: JsonField<List<String>>,
        @JsonProperty("job_type") private val jobType: JsonField<String>,
        @JsonProperty("webhook_configuration_ids") private val webhookConfigurationIds: JsonField<List<String>>,
        @JsonProperty("webhook_configurations") private val webhookConfigurations: JsonField<List<WebhookConfiguration>>,
    ) {

        // Only file_ids uses getRequired; the other three getters return Optional.
        fun fileIds(): List<String> = fileIds.getRequired("file_ids")

        fun jobType(): Optional<String> = jobType.getOptional("job_type")

        fun webhookConfigurationIds(): Optional<List<String>> =
            webhookConfigurationIds.getOptional("webhook_configuration_ids")

        fun webhookConfigurations(): Optional<List<WebhookConfiguration>> =
            webhookConfigurations.getOptional("webhook_configurations")

        // These annotated getters supply the JSON names when the body is written. The constructor
        // parameters carry the same names for reading it back through the creator.
        @JsonProperty("file_ids") fun _fileIds(): JsonField<List<String>> = fileIds

        @JsonProperty("job_type") fun _jobType(): JsonField<String> = jobType

        @JsonProperty("webhook_configuration_ids") fun _webhookConfigurationIds() = webhookConfigurationIds

        @JsonProperty("webhook_configurations") fun _webhookConfigurations() = webhookConfigurations

        fun toBuilder() = Builder().from(this)

        private var validated: Boolean = false

        fun validate(): Body = apply {
            if (validated) {
                return@apply
            }

            fileIds()
            jobType()
            // webhook_configuration_ids is read, but its elements get no further check, unlike
            // webhook_configurations, whose list goes to its closure.
            webhookConfigurationIds()
            webhookConfigurations().ifPresent { BatchCreateParamsBodyValidateClosure1x1(it) }
            // Set after all reads succeed, so a failure leaves the body to be checked again on the
            // next call.
            validated = true
        }

        companion object {
            @JvmStatic fun builder() = Builder()
        }

        class Builder internal constructor() {
            private var fileIds: List<String>? = null
            private var jobType: String? = null
            private var webhookConfigurationIds: List<String>? = null
            private var webhookConfigurations: List<WebhookConfiguration>? = null

            internal fun from(body: Body) = apply {
                fileIds = BatchCreateParamsBodyBuilderFromClosure1x1(body.fileIds())
                // orElse(null) turns an absent optional back into the builder's null, which build
                // then passes to JsonField.ofNullable.
                jobType = body.jobType().orElse(null)
                webhookConfigurationIds = body.webhookConfigurationIds().map(BatchCreateParamsBodyBuilderFromClosure1x1).orElse(null)
                webhookConfigurations = body.webhookConfigurations().map(BatchCreateParamsBodyBuilderFromClosure1x2).orElse(null)
            }

            /**
             * toList copies the caller's list, so later changes to that list do not reach the
             * builder.
             */
            fun fileIds(fileIds: List<String>) = apply { this.fileIds = fileIds.toList() }

            fun jobType(jobType: String) = apply { this.jobType = jobType }

            fun webhookConfigurationIds(ids: List<String>) = apply {
                webhookConfigurationIds = BatchCreateParamsBodyBuilderWebhookConfigurationIdsClosure1x1(ids)
            }

            fun webhookConfigurations(configurations: List<WebhookConfiguration>) = apply {
                webhookConfigurations = BatchCreateParamsBodyBuilderWebhookConfigurationsClosure1x1(configurations)
            }

            fun build() =
                Body(
                    JsonField.of(BatchCreateParamsBodyBuilderBuildClosure(checkRequired("fileIds", fileIds))),
                    JsonField.ofNullable(jobType),
                    JsonField.ofNullable(webhookConfigurationIds?.let(BatchCreateParamsBodyBuilderBuildClosure)),
                    JsonField.ofNullable(webhookConfigurations?.let(BatchCreateParamsBodyBuilderBuildClosure2)),
                )
        }
    }

    /** Where and what the API reports about the batch's progress. */
    class WebhookConfiguration
    @JsonCreator
    private constructor(
        @JsonProperty("webhook_url") private val webhookUrl: JsonField<String>,
        @JsonProperty("webhook_events") private val webhookEvents: JsonField<List<WebhookEvent>>,
        @JsonProperty("webhook_headers") private val webhookHeaders: JsonField<WebhookHeaders>,
    ) {

        // All three fields of a webhook configuration are optional; none uses getRequired.
        fun webhookUrl(): Optional<String> = webhookUrl.getOptional("webhook_url")

        fun webhookEvents(): Optional<List<WebhookEvent>> = webhookEvents.getOptional("webhook_events")

        fun webhookHeaders(): Optional<WebhookHeaders> = webhookHeaders.getOptional("webhook_headers")

        @JsonProperty("webhook_url") fun _webhookUrl(): JsonField<String> = webhookUrl

        @JsonProperty("webhook_events") fun _webhookEvents() = webhookEvents

        @JsonProperty("webhook_headers") fun _webhookHeaders() = webhookHeaders

        fun toBuilder() = Builder().from(this)

        private var validated: Boolean = false

        fun validate(): WebhookConfiguration = apply {
            if (validated) {
                return@apply
            }

            webhookUrl()
            webhookEvents().ifPresent { BatchCreateParamsWebhookConfigurationValidateClosure1x1(it) }
            // Headers go to their own closure; WebhookHeaders.validate itself checks nothing and
            // returns the object.
            webhookHeaders().ifPresent { BatchCreateParamsWebhookConfigurationValidateClosure1x2(it) }
            validated = true
        }

        companion object {
            @JvmStatic fun builder() = Builder()
        }

        class Builder internal constructor() {
            private var webhookUrl: String? = null
            private var webhookEvents: List<WebhookEvent>? = null
            private var webhookHeaders: WebhookHeaders? = null

            internal fun from(configuration: WebhookConfiguration) = apply {
                webhookUrl = configuration.webhookUrl().orElse(null)
                webhookEvents = configuration.webhookEvents().map(BatchCreateParamsWebhookConfigurationBuilderFromClosure1x1).orElse(null)
                // webhookHeaders is taken as is, without the copy-through-closure that
                // webhookEvents gets.
                webhookHeaders = configuration.webhookHeaders().orElse(null)
            }

            fun webhookUrl(webhookUrl: String) = apply { this.webhookUrl = webhookUrl }

            fun webhookEvents(webhookEvents: List<WebhookEvent>) = apply {
                this.webhookEvents = BatchCreateParamsWebhookConfigurationBuilderWebhookEventsClosure1x1(webhookEvents)
            }

            fun webhookHeaders(webhookHeaders: WebhookHeaders) = apply { this.webhookHeaders = webhookHeaders }

            fun build() =
                WebhookConfiguration(
                    JsonField.ofNullable(webhookUrl),
                    JsonField.ofNullable(webhookEvents?.let(BatchCreateParamsWebhookConfigurationBuilderBuildClosure)),
                    JsonField.ofNullable(webhookHeaders),
                )
        }

        /** An event that the webhook is called for. */
        class WebhookEvent @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, KNOWN) {

            companion object {
                /**
                 * The set passed to StringEnum as the known values. of accepts any string, so an
                 * event outside this set can still be built and sent.
                 */
                private val KNOWN = setOf("batch.completed", "batch.failed", "batch.cancelled")

                /**
                 * Each call builds a new WebhookEvent; the three constants below are built once
                 * through it.
                 */
                @JvmStatic fun of(value: String) = WebhookEvent(JsonField.of(value))

                @JvmField val BATCH_COMPLETED = of("batch.completed")

                @JvmField val BATCH_FAILED = of("batch.failed")

                @JvmField val BATCH_CANCELLED = of("batch.cancelled")
            }
        }

        /** Headers sent with each call of the webhook. */
        class WebhookHeaders
        @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
        private constructor(private val additionalProperties: Map<String, JsonValue>) {

            // Serializes the headers as a plain JSON object of their entries.
            @com.fasterxml.jackson.annotation.JsonValue
            fun _additionalProperties(): Map<String, JsonValue> = additionalProperties.toImmutable()

            // Performs no check: any map of JsonValue is accepted.
            fun validate(): WebhookHeaders = this

            companion object {
                /**
                 * Keeps the keys and converts each value with JsonValue.from, so `{"Accept":
                 * "json"}` becomes a map whose Accept entry is a JsonValue of "json".
                 */
                @JvmStatic fun of(headers: Map<String, String>) = WebhookHeaders(headers.mapValues { JsonValue.from(it.value) })
            }
        }
    }
}
