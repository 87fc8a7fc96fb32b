/*
 * Models a spreadsheet job as the API returns it. The id, status and file id are required. The
 * optional fields are the file, parsing config, start parameters, regions found, per-sheet
 * metadata, error messages and status-change times. Jackson fills the private constructor with raw
 * JsonField values, and the accessors read them on each call. validate walks every nested object
 * once per instance. The Builder can change only the id, status, file id and the three lists; the
 * other four fields come from the job given to from and are otherwise left missing.
 */
package ai.torvanex.llamacloud.models.beta.sheets

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.StringEnum
import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.core.toImmutable
import ai.torvanex.llamacloud.models.files.File
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Optional

/** A spreadsheet job: the file it reads, its status, and the regions (tables) it found. */
class SheetsJob
@JsonCreator
private constructor(
    @JsonProperty("id") private val id: JsonField<String>,
    @JsonProperty("status") private val status: JsonField<Status>,
    @JsonProperty("file_id") private val fileId: JsonField<String>,
    @JsonProperty("file") private val file: JsonField<File>,
    @JsonProperty("config") private val config: JsonField<SheetsParsingConfig>,
    @JsonProperty("parameters") private val parameters: JsonField<Parameters>,
    @JsonProperty("regions") private val regions: JsonField<List<Region>>,
    @JsonProperty("worksheet_metadata") private val worksheetMetadata: JsonField<List<WorksheetMetadata>>,
    @JsonProperty("errors") private val errors: JsonField<List<String>>,
    @JsonProperty("metadata_state_transitions") private val metadataStateTransitions: JsonField<MetadataStateTransitions>,
) {

    // id, status and fileId are required; every other field may be absent, hence Optional.
    fun id(): String = id.getRequired("id")

    fun status(): Status = status.getRequired("status")

    fun fileId(): String = fileId.getRequired("file_id")

    fun file(): Optional<File> = file.getOptional("file")

    fun config(): Optional<SheetsParsingConfig> = config.getOptional("config")

    fun parameters(): Optional<Parameters> = parameters.getOptional("parameters")

    fun regions(): Optional<List<Region>> = regions.getOptional("regions")

    fun worksheetMetadata(): Optional<List<WorksheetMetadata>> = worksheetMetadata.getOptional("worksheet_metadata")

    fun errors(): Optional<List<String>> = errors.getOptional("errors")

    fun metadataStateTransitions(): Optional<MetadataStateTransitions> =
        metadataStateTransitions.getOptional("metadata_state_transitions")

    fun toBuilder() = Builder().from(this)

    // Set only at the end of a full walk, so a walk that stops early leaves it false and the next
    // call checks again.
    private var validated: Boolean = false

    fun validate(): SheetsJob = apply {
        if (validated) {
            return@apply
        }

        id()
        status()
        fileId()
        // config, file and metadataStateTransitions go to SheetsJobValidateClosure helpers, while
        // parameters, regions and sheet metadata use their own validate methods. Any absent field
        // is skipped.
        config().ifPresent { SheetsJobValidateClosure1x1(it) }
        file().ifPresent { SheetsJobValidateClosure1x2(it) }
        parameters().ifPresent { it.validate() }
        // Each region and each sheet entry is checked in list order.
        regions().ifPresent { it.forEach { region -> region.validate() } }
        worksheetMetadata().ifPresent { it.forEach { metadata -> metadata.validate() } }
        // errors is a list of plain strings, so reading it is the only check.
        errors()
        metadataStateTransitions().ifPresent { SheetsJobValidateClosure1x3(it) }
        validated = true
    }

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        /**
         * The builder keeps typed values for the fields it can set; rest holds the source job for
         * the four fields that have no setter.
         */
        private var id: String? = null
        private var status: Status? = null
        private var fileId: String? = null
        private var regions: List<Region>? = null
        private var worksheetMetadata: List<WorksheetMetadata>? = null
        private var errors: List<String>? = null
        /**
         * Only from sets rest. A builder made by builder() therefore builds a job whose file,
         * config, parameters and metadataStateTransitions are JsonValue.MISSING.
         */
        private var rest: SheetsJob? = null

        /**
         * Reads id, status and fileId through the required accessors, so the source job must hold
         * them. Each present list passes through its SheetsJobBuilderFromClosure helper; an absent
         * one becomes null.
         */
        internal fun from(job: SheetsJob) = apply {
            id = job.id()
            status = job.status()
            fileId = job.fileId()
            errors = job.errors().map(SheetsJobBuilderFromClosure1x1).orElse(null)
            regions = job.regions().map(SheetsJobBuilderFromClosure1x2).orElse(null)
            worksheetMetadata = job.worksheetMetadata().map(SheetsJobBuilderFromClosure1x3).orElse(null)
            // The whole job is kept so build can reuse its raw file, config, parameters and
            // metadataStateTransitions fields as they were, without reading them.
            rest = job
        }

        fun id(id: String) = apply { this.id = id }

        fun status(status: Status) = apply { this.status = status }

        fun fileId(fileId: String) = apply { this.fileId = fileId }

        fun regions(regions: List<Region>) = apply { this.regions = SheetsJobBuilderRegionsClosure1x1(regions) }

        fun worksheetMetadata(worksheetMetadata: List<WorksheetMetadata>) = apply {
            this.worksheetMetadata = SheetsJobBuilderWorksheetMetadataClosure1x1(worksheetMetadata)
        }

        fun errors(errors: List<String>) = apply { this.errors = SheetsJobBuilderErrorsClosure1x1(errors) }

        /**
         * The three required values go through checkRequired under their builder names. A null
         * list becomes JsonField.ofNullable(null), and each rest-backed field falls back to
         * JsonValue.MISSING when no job was copied.
         */
        fun build() =
            SheetsJob(
                JsonField.of(checkRequired("id", id)),
                JsonField.of(checkRequired("status", status)),
                JsonField.of(checkRequired("fileId", fileId)),
                rest?.file ?: JsonValue.MISSING,
                rest?.config ?: JsonValue.MISSING,
                rest?.parameters ?: JsonValue.MISSING,
                JsonField.ofNullable(regions?.let(SheetsJobBuilderBuildClosure2)),
                JsonField.ofNullable(worksheetMetadata?.let(SheetsJobBuilderBuildClosure3)),
                JsonField.ofNullable(errors?.let(SheetsJobBuilderBuildClosure)),
                rest?.metadataStateTransitions ?: JsonValue.MISSING,
            )
    }

    /** Where the job stands. */
    class Status @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, KNOWN) {

        /**
         * of accepts any string; KNOWN, handed to StringEnum, holds the four values the constants
         * below are made from.
         */
        companion object {
            private val KNOWN = setOf("pending", "running", "success", "error")

            @JvmStatic fun of(value: String) = Status(JsonField.of(value))

            @JvmField val PENDING = of("pending")

            @JvmField val RUNNING = of("running")

            @JvmField val SUCCESS = of("success")

            @JvmField val ERROR = of("error")
        }
    }

    /** The options the job was started with, beside its parsing config. */
    class Parameters
    // Holds only the webhook configurations, all optional.
    @JsonCreator
    private constructor(
        @JsonProperty("webhook_configurations") private val webhookConfigurations: JsonField<List<WebhookConfiguration>>,
    ) {

        fun webhookConfigurations(): Optional<List<WebhookConfiguration>> =
            webhookConfigurations.getOptional("webhook_configurations")

        // This getter gives Jackson the raw field for writing, under the same JSON name the
        // constructor reads.
        @JsonProperty("webhook_configurations") fun _webhookConfigurations() = webhookConfigurations

        fun toBuilder() = Builder().from(this)

        // Does nothing when the list is absent; otherwise the list goes to
        // SheetsJobParametersValidateClosure1x1.
        fun validate(): Parameters = apply { webhookConfigurations().ifPresent { SheetsJobParametersValidateClosure1x1(it) } }

        companion object {
            @JvmStatic fun builder() = Builder()
        }

        class Builder internal constructor() {
            private var webhookConfigurations: List<WebhookConfiguration>? = null

            /**
             * An absent list becomes null, which build turns into JsonField.ofNullable(null).
             */
            internal fun from(parameters: Parameters) = apply {
                webhookConfigurations = parameters.webhookConfigurations().map(SheetsJobParametersBuilderFromClosure1x1).orElse(null)
            }

            fun webhookConfigurations(configurations: List<WebhookConfiguration>) = apply {
                webhookConfigurations = SheetsJobParametersBuilderWebhookConfigurationsClosure1x1(configurations)
            }

            fun build() = Parameters(JsonField.ofNullable(webhookConfigurations?.let(SheetsJobParametersBuilderBuildClosure)))
        }

        /** Where and for what the API reports on the job. */
        class WebhookConfiguration
        // All three fields are optional: each accessor returns Optional, and the builder starts
        // with none of them set.
        @JsonCreator
        private constructor(
            @JsonProperty("webhook_url") private val webhookUrl: JsonField<String>,
            @JsonProperty("webhook_events") private val webhookEvents: JsonField<List<WebhookEvent>>,
            @JsonProperty("webhook_headers") private val webhookHeaders: JsonField<WebhookHeaders>,
        ) {

            fun webhookUrl(): Optional<String> = webhookUrl.getOptional("webhook_url")

            fun webhookEvents(): Optional<List<WebhookEvent>> = webhookEvents.getOptional("webhook_events")

            fun webhookHeaders(): Optional<WebhookHeaders> = webhookHeaders.getOptional("webhook_headers")

            // These raw getters are what Jackson writes, under the same names the constructor
            // reads.
            @JsonProperty("webhook_url") fun _webhookUrl() = webhookUrl

            @JsonProperty("webhook_events") fun _webhookEvents() = webhookEvents

            @JsonProperty("webhook_headers") fun _webhookHeaders() = webhookHeaders

            fun toBuilder() = Builder().from(this)

            // webhookUrl is only read; events and headers are passed to their closures when
            // present.
            fun validate(): WebhookConfiguration = apply {
                webhookUrl()
                webhookEvents().ifPresent { SheetsJobParametersWebhookConfigurationValidateClosure1x1(it) }
                webhookHeaders().ifPresent { SheetsJobParametersWebhookConfigurationValidateClosure1x2(it) }
            }

            companion object {
                @JvmStatic fun builder() = Builder()
            }

            class Builder internal constructor() {
                private var webhookUrl: String? = null
                private var webhookEvents: List<WebhookEvent>? = null
                private var webhookHeaders: WebhookHeaders? = null

                /**
                 * The URL and headers are copied as values, and the event list goes through
                 * SheetsJobParametersWebhookConfigurationBuilderFromClosure1x1. Any absent field
                 * becomes null.
                 */
                internal fun from(configuration: WebhookConfiguration) = apply {
                    webhookUrl = configuration.webhookUrl().orElse(null)
                    webhookEvents = configuration.webhookEvents().map(SheetsJobParametersWebhookConfigurationBuilderFromClosure1x1).orElse(null)
                    webhookHeaders = configuration.webhookHeaders().orElse(null)
                }

                fun webhookUrl(webhookUrl: String) = apply { this.webhookUrl = webhookUrl }

                fun webhookEvents(events: List<WebhookEvent>) = apply {
                    webhookEvents = SheetsJobParametersWebhookConfigurationBuilderWebhookEventsClosure1x1(events)
                }

                fun webhookHeaders(webhookHeaders: WebhookHeaders) = apply { this.webhookHeaders = webhookHeaders }

                /**
                 * Each null field becomes JsonField.ofNullable(null).
                 */
                fun build() =
                    WebhookConfiguration(
                        JsonField.ofNullable(webhookUrl),
                        JsonField.ofNullable(webhookEvents?.let(SheetsJobParametersWebhookConfigurationBuilderBuildClosure)),
                        JsonField.ofNullable(webhookHeaders),
                    )
            }

            /** An event that the webhook is called for. */
            class WebhookEvent @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, KNOWN) {

                companion object {
                    /**
                     * of accepts any string; KNOWN holds the two event names the constants use.
                     */
                    private val KNOWN = setOf("sheets.success", "sheets.error")

                    @JvmStatic fun of(value: String) = WebhookEvent(JsonField.of(value))

                    @JvmField val SHEETS_SUCCESS = of("sheets.success")

                    @JvmField val SHEETS_ERROR = of("sheets.error")
                }
            }

            /** Headers sent with each call of the webhook. */
            class WebhookHeaders
            // The JSON object is taken whole as the header map, and @JsonValue writes that map
            // back out, so headers are read and written as a plain object.
            @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
            private constructor(private val additionalProperties: Map<String, JsonValue>) {

                @com.fasterxml.jackson.annotation.JsonValue
                fun _additionalProperties(): Map<String, JsonValue> = additionalProperties.toImmutable()

                // Returns this without any checks, so any map of JSON values is accepted.
                fun validate(): WebhookHeaders = this

                companion object {
                    /**
                     * Each string value is wrapped with JsonValue.from. For example, {"X-Trace":
                     * "on"} becomes a one-entry map whose value is JsonValue.from("on").
                     */
                    @JvmStatic fun of(headers: Map<String, String>) = WebhookHeaders(headers.mapValues { JsonValue.from(it.value) })
                }
            }
        }
    }

    /** A table that the job found: where it lies on which sheet, and its size. */
    class Region
    @JsonCreator
    private constructor(
        @JsonProperty("region_id") private val regionId: JsonField<String>,
        @JsonProperty("sheet_name") private val sheetName: JsonField<String>,
        @JsonProperty("location") private val location: JsonField<String>,
        @JsonProperty("row_count") private val rowCount: JsonField<Long>,
    ) {

        fun regionId(): String = regionId.getRequired("region_id")

        fun sheetName(): String = sheetName.getRequired("sheet_name")

        fun location(): Optional<String> = location.getOptional("location")

        fun rowCount(): Optional<Long> = rowCount.getOptional("row_count")

        // Reads every field; only regionId and sheetName are required.
        fun validate(): Region = apply {
            regionId()
            sheetName()
            location()
            rowCount()
        }
    }

    /** A sheet of the file, and its size. */
    class WorksheetMetadata
    // Only sheetName is required; the row and column counts may be absent.
    @JsonCreator
    private constructor(
        @JsonProperty("sheet_name") private val sheetName: JsonField<String>,
        @JsonProperty("row_count") private val rowCount: JsonField<Long>,
        @JsonProperty("column_count") private val columnCount: JsonField<Long>,
    ) {

        fun sheetName(): String = sheetName.getRequired("sheet_name")

        fun rowCount(): Optional<Long> = rowCount.getOptional("row_count")

        fun columnCount(): Optional<Long> = columnCount.getOptional("column_count")

        fun validate(): WorksheetMetadata = apply {
            sheetName()
            rowCount()
            columnCount()
        }
    }

    /** When the job reached each of its statuses. */
    class MetadataStateTransitions
    // DELEGATING mode takes the whole JSON object as a map, so no status name is tied to a field,
    // and validate accepts any content.
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    private constructor(private val additionalProperties: Map<String, JsonValue>) {

        // Returns the map through toImmutable rather than returning the field itself.
        fun _additionalProperties(): Map<String, JsonValue> = additionalProperties.toImmutable()

        fun validate(): MetadataStateTransitions = this
    }
}
