/*
 * Builds the request body for starting a job and checks its shape. The builder collects a required
 * file id and configuration plus two optional webhook lists, and build() wraps each one in a
 * JsonField. The nested WebhookConfiguration follows the same builder and validate pattern, with a
 * required URL. toBuilder() goes through Builder.from, which reads each field back through its
 * accessor, so a copy can be edited and rebuilt. WebhookEvent is an open string enum with four
 * known values.
 */
package ai.torvanex.llamacloud.models.extract

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.StringEnum
import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.models.FreeForm
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility.ANY
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Optional

/** An extraction job to start: the uploaded file, its configuration, and the webhooks told of it. */
@JsonAutoDetect(fieldVisibility = ANY)
class ExtractV2JobCreate
/**
 * Jackson binds each JSON property to this constructor by name. Field visibility ANY on the class
 * lets it also read the private fields when writing the body.
 */
@JsonCreator
private constructor(
    @JsonProperty("file_id") private val fileId: JsonField<String>,
    @JsonProperty("configuration") private val configuration: JsonField<ExtractConfiguration>,
    @JsonProperty("webhook_configuration_ids") private val webhookConfigurationIds: JsonField<List<String>>,
    @JsonProperty("webhook_configurations") private val webhookConfigurations: JsonField<List<WebhookConfiguration>>,
) {

    // Typed as non-optional, unlike the webhook fields, because build() always sets it through
    // checkRequired.
    fun fileId(): String = fileId.getRequired("file_id")

    fun configuration(): ExtractConfiguration = configuration.getRequired("configuration")

    fun webhookConfigurationIds(): Optional<List<String>> = webhookConfigurationIds.getOptional("webhook_configuration_ids")

    fun webhookConfigurations(): Optional<List<WebhookConfiguration>> = webhookConfigurations.getOptional("webhook_configurations")

    fun toBuilder() = Builder().from(this)

    // Kotlin @Transient marks the JVM field transient, and Jackson skips such fields by default,
    // so field visibility ANY does not put this flag into the JSON body.
    @Transient private var validated: Boolean = false

    // The flag is set last, so only a fully passing run is remembered and a failing one is retried
    // on the next call.
    fun validate(): ExtractV2JobCreate = apply {
        if (validated) {
            return@apply
        }

        fileId()
        // configuration() is required, so it is always checked. The webhook configurations are
        // checked only when present, and the id list is only read.
        ExtractV2JobCreateValidateClosure1x1(configuration())
        webhookConfigurationIds()
        webhookConfigurations().ifPresent { ExtractV2JobCreateValidateClosure1x2(it) }
        validated = true
    }

    override fun toString() =
        "ExtractV2JobCreate{fileId=$fileId, configuration=$configuration, webhookConfigurationIds=$webhookConfigurationIds, " +
            "webhookConfigurations=$webhookConfigurations}"

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var fileId: String? = null
        private var configuration: ExtractConfiguration? = null
        private var webhookConfigurationIds: List<String>? = null
        private var webhookConfigurations: List<WebhookConfiguration>? = null

        /**
         * Used by toBuilder(). A null optional list stays null, so a copy of a body without
         * webhooks also builds without them.
         */
        internal fun from(create: ExtractV2JobCreate) = apply {
            fileId = create.fileId()
            configuration = create.configuration()
            webhookConfigurationIds = create.webhookConfigurationIds().orElse(null)?.let(ExtractV2JobCreateBuilderFromClosure1x1)
            webhookConfigurations = create.webhookConfigurations().orElse(null)?.let(ExtractV2JobCreateBuilderFromClosure1x2)
        }

        fun fileId(fileId: String) = apply { this.fileId = fileId }

        fun configuration(configuration: ExtractConfiguration) = apply { this.configuration = configuration }

        fun webhookConfigurationIds(ids: List<String>) = apply {
            webhookConfigurationIds = ExtractV2JobCreateBuilderWebhookConfigurationIdsClosure1x1(ids)
        }

        fun webhookConfigurations(configurations: List<WebhookConfiguration>) = apply {
            webhookConfigurations = ExtractV2JobCreateBuilderWebhookConfigurationsClosure1x1(configurations)
        }

        /**
         * Fails through checkRequired when fileId or configuration was never set. Unset webhook
         * lists are passed as null to JsonField.ofNullable.
         */
        fun build() =
            ExtractV2JobCreate(
                JsonField.of(checkRequired("fileId", fileId)),
                JsonField.of(checkRequired("configuration", configuration)),
                JsonField.ofNullable(webhookConfigurationIds?.let(ExtractV2JobCreateBuilderBuildClosure)),
                JsonField.ofNullable(webhookConfigurations?.let(ExtractV2JobCreateBuilderBuildClosure2)),
            )
    }

    /** A webhook that is told of the job's events. */
    @JsonAutoDetect(fieldVisibility = ANY)
    class WebhookConfiguration
    @JsonCreator
    private constructor(
        @JsonProperty("webhook_url") private val webhookUrl: JsonField<String>,
        @JsonProperty("webhook_events") private val webhookEvents: JsonField<List<WebhookEvent>>,
        @JsonProperty("webhook_headers") private val webhookHeaders: JsonField<WebhookHeaders>,
    ) {

        fun webhookUrl(): String = webhookUrl.getRequired("webhook_url")

        fun webhookEvents(): Optional<List<WebhookEvent>> = webhookEvents.getOptional("webhook_events")

        fun webhookHeaders(): Optional<WebhookHeaders> = webhookHeaders.getOptional("webhook_headers")

        fun toBuilder() = Builder().from(this)

        // Transient for the same reason as the outer flag: it must not be written with the webhook
        // JSON.
        @Transient private var validated: Boolean = false

        // The URL is always read, while events and headers are checked only when present.
        fun validate(): WebhookConfiguration = apply {
            if (validated) {
                return@apply
            }

            webhookUrl()
            webhookEvents().ifPresent { ExtractV2JobCreateWebhookConfigurationValidateClosure1x1(it) }
            webhookHeaders().ifPresent { ExtractV2JobCreateWebhookConfigurationValidateClosure1x2(it) }
            validated = true
        }

        override fun toString() =
            "WebhookConfiguration{webhookUrl=$webhookUrl, webhookEvents=$webhookEvents, webhookHeaders=$webhookHeaders}"

        companion object {
            @JvmStatic fun builder() = Builder()
        }

        class Builder internal constructor() {
            private var webhookUrl: String? = null
            private var webhookEvents: List<WebhookEvent>? = null
            private var webhookHeaders: WebhookHeaders? = null

            /**
             * The headers are taken over as the same object, while the events pass through the
             * from closure like the outer lists.
             */
            internal fun from(configuration: WebhookConfiguration) = apply {
                webhookUrl = configuration.webhookUrl()
                webhookEvents = configuration.webhookEvents().orElse(null)?.let(ExtractV2JobCreateWebhookConfigurationBuilderFromClosure1x1)
                webhookHeaders = configuration.webhookHeaders().orElse(null)
            }

            fun webhookUrl(webhookUrl: String) = apply { this.webhookUrl = webhookUrl }

            fun webhookEvents(webhookEvents: List<WebhookEvent>) = apply {
                this.webhookEvents = ExtractV2JobCreateWebhookConfigurationBuilderWebhookEventsClosure1x1(webhookEvents)
            }

            fun webhookHeaders(webhookHeaders: WebhookHeaders) = apply { this.webhookHeaders = webhookHeaders }

            /**
             * Only webhookUrl is required, and events and headers may stay null.
             */
            fun build() =
                WebhookConfiguration(
                    JsonField.of(checkRequired("webhookUrl", webhookUrl)),
                    JsonField.ofNullable(webhookEvents?.let(ExtractV2JobCreateWebhookConfigurationBuilderBuildClosure)),
                    JsonField.ofNullable(webhookHeaders),
                )
        }

        /** An event of an extraction job that a webhook can be told of. */
        class WebhookEvent @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, KNOWN) {
            companion object {
                /**
                 * Must stay above the constants. Companion properties initialise top to bottom,
                 * and each constant's constructor passes KNOWN to StringEnum, which would see null
                 * if this line came later.
                 */
                private val KNOWN = setOf("extract.pending", "extract.completed", "extract.failed", "extract.cancelled")

                /**
                 * Accepts any string, so values outside KNOWN can still be built and sent.
                 */
                @JvmStatic fun of(value: String) = WebhookEvent(JsonField.of(value))

                @JvmField val EXTRACT_PENDING = of("extract.pending")

                @JvmField val EXTRACT_COMPLETED = of("extract.completed")

                @JvmField val EXTRACT_FAILED = of("extract.failed")

                @JvmField val EXTRACT_CANCELLED = of("extract.cancelled")
            }
        }

        /** The headers sent with each webhook call. */
        class WebhookHeaders @JsonCreator(mode = JsonCreator.Mode.DELEGATING) constructor(headers: Map<String, JsonValue>) : FreeForm(headers)
    }
}
