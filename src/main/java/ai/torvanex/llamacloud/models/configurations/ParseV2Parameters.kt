/*
 * Models the settings of a parse_v2 configuration as a tree of immutable option objects, each read
 * by Jackson through a private creator or built by a Builder. Most leaves are free-form Properties
 * maps, or StringEnums that also keep unknown strings. The auto-mode conditions are
 * integer-or-string and number-or-string unions read by BestMatchDeserializer. validate walks the
 * tree from the top, handing present fields to per-field helpers or nested validate methods, and
 * several levels cache a successful run in a transient flag. toBuilder copies each level into a
 * Builder, and the top Builder always writes product_type parse_v2.
 */
package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.StringEnum
import ai.torvanex.llamacloud.models.parsing.ParsingLanguages
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility.ANY
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import java.util.Optional

/** The parameters of a parse (v2) configuration: how documents are read, parsed and returned. */
@JsonAutoDetect(fieldVisibility = ANY)
class ParseV2Parameters
/**
 * Jackson calls this creator with one argument per JSON key. product_type stays a raw JsonValue
 * that validate compares with parse_v2, and every other field is a JsonField read by its accessor
 * when called.
 */
@JsonCreator
private constructor(
    @JsonProperty("product_type") private val productType: JsonValue,
    @JsonProperty("agentic_options") private val agenticOptions: JsonField<AgenticOptions>,
    @JsonProperty("crop_box") private val cropBox: JsonField<CropBox>,
    @JsonProperty("input_options") private val inputOptions: JsonField<InputOptions>,
    @JsonProperty("output_options") private val outputOptions: JsonField<OutputOptions>,
    @JsonProperty("page_ranges") private val pageRanges: JsonField<PageRanges>,
    @JsonProperty("processing_control") private val processingControl: JsonField<ProcessingControl>,
    @JsonProperty("processing_options") private val processingOptions: JsonField<ProcessingOptions>,
    @JsonProperty("webhook_configuration_ids") private val webhookConfigurationIds: JsonField<List<String>>,
    @JsonProperty("webhook_configurations") private val webhookConfigurations: JsonField<List<WebhookConfiguration>>,
) {

    // Each accessor passes its JSON key, the same string as in its @JsonProperty, to getOptional,
    // and returns empty when the JSON omits that key.
    fun agenticOptions(): Optional<AgenticOptions> = agenticOptions.getOptional("agentic_options")

    // A free-form map: the DELEGATING creator on CropBox binds the whole JSON object to its
    // properties, and Properties wraps each entry with JsonValue.from.
    fun cropBox(): Optional<CropBox> = cropBox.getOptional("crop_box")

    // A typed object with one optional map per input kind and a cached validate of its own.
    fun inputOptions(): Optional<InputOptions> = inputOptions.getOptional("input_options")

    // A typed object with list, enum and map fields, its own builder and a cached validate.
    fun outputOptions(): Optional<OutputOptions> = outputOptions.getOptional("output_options")

    // A free-form map like cropBox, so any keys in the JSON are kept and sent back as read.
    fun pageRanges(): Optional<PageRanges> = pageRanges.getOptional("page_ranges")

    // Holds failure conditions and timeouts. Its validate keeps no flag, so it runs in full every
    // time this object's validate runs before caching.
    fun processingControl(): Optional<ProcessingControl> = processingControl.getOptional("processing_control")

    // Holds the auto-mode rules among other options, and caches its own validate.
    fun processingOptions(): Optional<ProcessingOptions> = processingOptions.getOptional("processing_options")

    // Webhook targets can come both by id here and inline through webhookConfigurations. Nothing
    // in this class compares the two lists.
    fun webhookConfigurationIds(): Optional<List<String>> = webhookConfigurationIds.getOptional("webhook_configuration_ids")

    fun webhookConfigurations(): Optional<List<WebhookConfiguration>> =
        webhookConfigurations.getOptional("webhook_configurations")

    // Caches a successful validate. It is set last, so a throw partway leaves it false, and
    // @Transient keeps it out of the serialized state.
    @Transient private var validated: Boolean = false

    // Runs its checks only until one call succeeds; after that each call returns at the flag.
    // product_type is checked first, so an object read from another kind's JSON throws before its
    // fields are looked at.
    fun validate(): ParseV2Parameters = apply {
        if (validated) return@apply
        checkProductType(productType, "parse_v2")
        // The agentic options, crop box, input options, output options and page ranges go to their
        // own helpers, and only when present. Absent fields are skipped without error.
        agenticOptions().ifPresent { ParseV2ParametersValidateClosure1x2(it) }
        cropBox().ifPresent { ParseV2ParametersValidateClosure1x3(it) }
        inputOptions().ifPresent { ParseV2ParametersValidateClosure1x4(it) }
        outputOptions().ifPresent { ParseV2ParametersValidateClosure1x5(it) }
        pageRanges().ifPresent { ParseV2ParametersValidateClosure1x6(it) }
        // These two nested objects check themselves. ProcessingOptions caches its own result and
        // ProcessingControl does not.
        processingControl().ifPresent { it.validate() }
        processingOptions().ifPresent { it.validate() }
        // Reads the id list only for the effect of getOptional and drops the value. The ids are
        // not checked further.
        webhookConfigurationIds()
        // Checks each inline webhook configuration in list order. The first failure stops the walk
        // and leaves validated false.
        webhookConfigurations().ifPresent { it.forEach { configuration -> configuration.validate() } }
        validated = true
    }

    // Scores this object 1 or 0 by running validate. Only LlamaCloudInvalidDataException counts as
    // 0, and anything else thrown propagates.
    internal fun validity() = scoreOf(::validate)

    // Copies every field except product_type into a new Builder, and build writes parse_v2 again.
    fun toBuilder() = Builder().from(this)

    override fun toString() =
        "ParseV2Parameters{agenticOptions=$agenticOptions, cropBox=$cropBox, inputOptions=$inputOptions, " +
            "outputOptions=$outputOptions, pageRanges=$pageRanges, processingControl=$processingControl, " +
            "processingOptions=$processingOptions, webhookConfigurationIds=$webhookConfigurationIds, " +
            "webhookConfigurations=$webhookConfigurations}"

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    // Holds plain values, with null meaning not set, until build wraps each one with
    // JsonField.ofNullable.
    class Builder internal constructor() {
        private var agenticOptions: AgenticOptions? = null
        private var cropBox: CropBox? = null
        private var inputOptions: InputOptions? = null
        private var outputOptions: OutputOptions? = null
        private var pageRanges: PageRanges? = null
        private var processingControl: ProcessingControl? = null
        private var processingOptions: ProcessingOptions? = null
        private var webhookConfigurationIds: List<String>? = null
        private var webhookConfigurations: List<WebhookConfiguration>? = null

        /**
         * Absent fields become null. The two lists pass through their own helper functions on the
         * way in, and the other fields are copied as the same instances.
         */
        internal fun from(parameters: ParseV2Parameters) = apply {
            agenticOptions = parameters.agenticOptions().orElse(null)
            cropBox = parameters.cropBox().orElse(null)
            inputOptions = parameters.inputOptions().orElse(null)
            outputOptions = parameters.outputOptions().orElse(null)
            pageRanges = parameters.pageRanges().orElse(null)
            processingControl = parameters.processingControl().orElse(null)
            processingOptions = parameters.processingOptions().orElse(null)
            webhookConfigurationIds = parameters.webhookConfigurationIds().map(ParseV2ParametersBuilderFromClosure1x1).orElse(null)
            webhookConfigurations = parameters.webhookConfigurations().map(ParseV2ParametersBuilderFromClosure1x2).orElse(null)
        }

        /**
         * Each setter replaces one field and returns this Builder. No setter takes null, so a
         * field set here cannot be cleared except by starting from a new Builder.
         */
        fun agenticOptions(agenticOptions: AgenticOptions) = apply { this.agenticOptions = agenticOptions }

        fun cropBox(cropBox: CropBox) = apply { this.cropBox = cropBox }

        fun inputOptions(inputOptions: InputOptions) = apply { this.inputOptions = inputOptions }

        fun outputOptions(outputOptions: OutputOptions) = apply { this.outputOptions = outputOptions }

        fun pageRanges(pageRanges: PageRanges) = apply { this.pageRanges = pageRanges }

        fun processingControl(processingControl: ProcessingControl) = apply { this.processingControl = processingControl }

        fun processingOptions(processingOptions: ProcessingOptions) = apply { this.processingOptions = processingOptions }

        /**
         * The list passes through ParseV2ParametersBuilderWebhookConfigurationIdsClosure1x1 before
         * it is stored, and a later call replaces it rather than appending.
         */
        fun webhookConfigurationIds(ids: List<String>) = apply {
            webhookConfigurationIds = ParseV2ParametersBuilderWebhookConfigurationIdsClosure1x1(ids)
        }

        /**
         * Replaces any list set before, after passing the new one through its helper. build runs
         * it through one more helper.
         */
        fun webhookConfigurations(configurations: List<WebhookConfiguration>) = apply {
            webhookConfigurations = ParseV2ParametersBuilderWebhookConfigurationsClosure1x1(configurations)
        }

        /**
         * Always writes product_type parse_v2, so the result passes the first check in validate
         * whichever fields are set. A Builder with nothing set still builds, and all other fields
         * are then JsonField.ofNullable(null).
         */
        fun build() =
            ParseV2Parameters(
                JsonValue.from("parse_v2"),
                JsonField.ofNullable(agenticOptions),
                JsonField.ofNullable(cropBox),
                JsonField.ofNullable(inputOptions),
                JsonField.ofNullable(outputOptions),
                JsonField.ofNullable(pageRanges),
                JsonField.ofNullable(processingControl),
                JsonField.ofNullable(processingOptions),
                JsonField.ofNullable(webhookConfigurationIds?.let(ParseV2ParametersBuilderBuildClosure)),
                JsonField.ofNullable(webhookConfigurations?.let(ParseV2ParametersBuilderBuildClosure2)),
            )
    }

    /** Options of agentic parsing, sent as they are. */
    class AgenticOptions @JsonCreator(mode = JsonCreator.Mode.DELEGATING) constructor(properties: Map<String, Any?>) : Properties(properties)

    /** The part of each page that is parsed, sent as it is. */
    class CropBox @JsonCreator(mode = JsonCreator.Mode.DELEGATING) constructor(properties: Map<String, Any?>) : Properties(properties)

    /** The pages that are parsed, sent as they are. */
    class PageRanges @JsonCreator(mode = JsonCreator.Mode.DELEGATING) constructor(properties: Map<String, Any?>) : Properties(properties)

    /** How each kind of input document is read. */
    @JsonAutoDetect(fieldVisibility = ANY)
    class InputOptions
    // Each input kind is a separate optional map. For example, a JSON object with only spreadsheet
    // set leaves html, image and presentation empty.
    @JsonCreator
    private constructor(
        @JsonProperty("html") private val html: JsonField<Html>,
        @JsonProperty("image") private val image: JsonField<Image>,
        @JsonProperty("presentation") private val presentation: JsonField<Presentation>,
        @JsonProperty("spreadsheet") private val spreadsheet: JsonField<Spreadsheet>,
    ) {

        // Like every accessor in this file, it returns empty for a key the JSON leaves out.
        fun html(): Optional<Html> = html.getOptional("html")

        fun image(): Optional<Image> = image.getOptional("image")

        fun presentation(): Optional<Presentation> = presentation.getOptional("presentation")

        fun spreadsheet(): Optional<Spreadsheet> = spreadsheet.getOptional("spreadsheet")

        // Caches success in the same way as the top-level flag, per InputOptions instance.
        @Transient private var validated: Boolean = false

        // Sends each present field to its own helper in the order html, image, presentation,
        // spreadsheet. The first failure ends the call with the flag still false.
        fun validate(): InputOptions = apply {
            if (validated) return@apply
            html().ifPresent { ParseV2ParametersInputOptionsValidateClosure1x1(it) }
            image().ifPresent { ParseV2ParametersInputOptionsValidateClosure1x2(it) }
            presentation().ifPresent { ParseV2ParametersInputOptionsValidateClosure1x3(it) }
            spreadsheet().ifPresent { ParseV2ParametersInputOptionsValidateClosure1x4(it) }
            validated = true
        }

        // Prints the JsonField values as held, not the Optional accessors.
        override fun toString() = "InputOptions{html=$html, image=$image, presentation=$presentation, spreadsheet=$spreadsheet}"

        companion object {
            @JvmStatic fun builder() = Builder()
        }

        // InputOptions has no toBuilder, so changing one field of an existing value means setting
        // all four again here.
        class Builder internal constructor() {
            private var html: Html? = null
            private var image: Image? = null
            private var presentation: Presentation? = null
            private var spreadsheet: Spreadsheet? = null

            fun html(html: Html) = apply { this.html = html }

            fun image(image: Image) = apply { this.image = image }

            fun presentation(presentation: Presentation) = apply { this.presentation = presentation }

            fun spreadsheet(spreadsheet: Spreadsheet) = apply { this.spreadsheet = spreadsheet }

            /**
             * Any field never set is wrapped as JsonField.ofNullable(null).
             */
            fun build() = InputOptions(JsonField.ofNullable(html), JsonField.ofNullable(image), JsonField.ofNullable(presentation), JsonField.ofNullable(spreadsheet))
        }

        /** How HTML input is read. */
        class Html @JsonCreator(mode = JsonCreator.Mode.DELEGATING) constructor(properties: Map<String, Any?>) : Properties(properties)

        /** How image input is read. */
        class Image @JsonCreator(mode = JsonCreator.Mode.DELEGATING) constructor(properties: Map<String, Any?>) : Properties(properties)

        /** How presentation input is read. */
        class Presentation @JsonCreator(mode = JsonCreator.Mode.DELEGATING) constructor(properties: Map<String, Any?>) : Properties(properties)

        /** How spreadsheet input is read. */
        class Spreadsheet @JsonCreator(mode = JsonCreator.Mode.DELEGATING) constructor(properties: Map<String, Any?>) : Properties(properties)
    }

    /** What a parse returns, and in which forms. */
    @JsonAutoDetect(fieldVisibility = ANY)
    class OutputOptions
    // Three fields are lists: additional_outputs holds plain strings, while granular_bboxes and
    // images_to_save hold StringEnums that also keep unknown strings.
    @JsonCreator
    private constructor(
        @JsonProperty("additional_outputs") private val additionalOutputs: JsonField<List<String>>,
        @JsonProperty("granular_bboxes") private val granularBboxes: JsonField<List<GranularBbox>>,
        @JsonProperty("images_to_save") private val imagesToSave: JsonField<List<ImagesToSave>>,
        @JsonProperty("markdown") private val markdown: JsonField<Markdown>,
        @JsonProperty("spatial_text") private val spatialText: JsonField<SpatialText>,
        @JsonProperty("tables_as_spreadsheet") private val tablesAsSpreadsheet: JsonField<TablesAsSpreadsheet>,
    ) {

        // Plain strings with no known set, so any value read from JSON is accepted as it is.
        fun additionalOutputs(): Optional<List<String>> = additionalOutputs.getOptional("additional_outputs")

        // Values such as word or line; an unknown string is still read into a GranularBbox.
        fun granularBboxes(): Optional<List<GranularBbox>> = granularBboxes.getOptional("granular_bboxes")

        fun imagesToSave(): Optional<List<ImagesToSave>> = imagesToSave.getOptional("images_to_save")

        fun markdown(): Optional<Markdown> = markdown.getOptional("markdown")

        fun spatialText(): Optional<SpatialText> = spatialText.getOptional("spatial_text")

        fun tablesAsSpreadsheet(): Optional<TablesAsSpreadsheet> = tablesAsSpreadsheet.getOptional("tables_as_spreadsheet")

        // Cached per OutputOptions instance, set only after all its checks pass.
        @Transient private var validated: Boolean = false

        // Caches success like the other flagged levels. additional_outputs is only read, and every
        // other present field goes to its own helper in constructor order.
        fun validate(): OutputOptions = apply {
            if (validated) return@apply
            additionalOutputs()
            // The two enum lists go to helpers as whole lists, not item by item here.
            granularBboxes().ifPresent { ParseV2ParametersOutputOptionsValidateClosure1x1(it) }
            imagesToSave().ifPresent { ValidateImagesToSaveList(it) }
            // The Markdown, spatial text and spreadsheet-table options each go to their own helper
            // when present.
            markdown().ifPresent { ValidateMarkdown(it) }
            spatialText().ifPresent { ValidateSpatialText(it) }
            tablesAsSpreadsheet().ifPresent { ValidateTablesAsSpreadsheet(it) }
            validated = true
        }

        // Copies into a Builder through from, which runs the three lists through helpers.
        fun toBuilder() = Builder().from(this)

        override fun toString() =
            "OutputOptions{additionalOutputs=$additionalOutputs, granularBboxes=$granularBboxes, imagesToSave=$imagesToSave, " +
                "markdown=$markdown, spatialText=$spatialText, tablesAsSpreadsheet=$tablesAsSpreadsheet}"

        companion object {
            @JvmStatic fun builder() = Builder()
        }

        class Builder internal constructor() {
            private var additionalOutputs: List<String>? = null
            private var granularBboxes: List<GranularBbox>? = null
            private var imagesToSave: List<ImagesToSave>? = null
            private var markdown: Markdown? = null
            private var spatialText: SpatialText? = null
            private var tablesAsSpreadsheet: TablesAsSpreadsheet? = null

            /**
             * Runs the lists through helpers on the way in. The three object fields are copied as
             * the same instances.
             */
            internal fun from(options: OutputOptions) = apply {
                additionalOutputs = options.additionalOutputs().map(ParseV2ParametersOutputOptionsBuilderFromClosure1x1).orElse(null)
                granularBboxes = options.granularBboxes().map(ParseV2ParametersOutputOptionsBuilderFromClosure1x2).orElse(null)
                imagesToSave = options.imagesToSave().map(ParseV2ParametersOutputOptionsBuilderFromClosure1x3).orElse(null)
                markdown = options.markdown().orElse(null)
                spatialText = options.spatialText().orElse(null)
                tablesAsSpreadsheet = options.tablesAsSpreadsheet().orElse(null)
            }

            /**
             * Replaces rather than appends, so calling it twice keeps only the second list.
             */
            fun additionalOutputs(outputs: List<String>) = apply {
                additionalOutputs = ParseV2ParametersOutputOptionsBuilderAdditionalOutputsClosure1x1(outputs)
            }

            /**
             * The list passes through its helper before it is stored, and a later call replaces
             * it.
             */
            fun granularBboxes(bboxes: List<GranularBbox>) = apply {
                granularBboxes = ParseV2ParametersOutputOptionsBuilderGranularBboxesClosure1x1(bboxes)
            }

            /**
             * Same replace-on-call rule as the other list setters.
             */
            fun imagesToSave(images: List<ImagesToSave>) = apply {
                imagesToSave = ParseV2ParametersOutputOptionsBuilderImagesToSaveClosure1x1(images)
            }

            fun markdown(markdown: Markdown) = apply { this.markdown = markdown }

            fun spatialText(spatialText: SpatialText) = apply { this.spatialText = spatialText }

            fun tablesAsSpreadsheet(tablesAsSpreadsheet: TablesAsSpreadsheet) = apply {
                this.tablesAsSpreadsheet = tablesAsSpreadsheet
            }

            /**
             * Unset fields become JsonField.ofNullable(null). Each set list passes through one
             * more helper before it is wrapped.
             */
            fun build() =
                OutputOptions(
                    JsonField.ofNullable(additionalOutputs?.let(ParseV2ParametersOutputOptionsBuilderBuildClosure)),
                    JsonField.ofNullable(granularBboxes?.let(ParseV2ParametersOutputOptionsBuilderBuildClosure2)),
                    JsonField.ofNullable(imagesToSave?.let(ParseV2ParametersOutputOptionsBuilderBuildClosure3)),
                    JsonField.ofNullable(markdown),
                    JsonField.ofNullable(spatialText),
                    JsonField.ofNullable(tablesAsSpreadsheet),
                )
        }

        /** The units whose bounding boxes are returned. */
        class GranularBbox @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, KNOWN) {
            companion object {
                /**
                 * Known units. GranularBbox.of accepts any string, so of("char") still builds a
                 * value.
                 */
                private val KNOWN = setOf("word", "line")

                @JvmStatic fun of(value: String) = GranularBbox(JsonField.of(value))

                @JvmField val WORD = of("word")

                @JvmField val LINE = of("line")
            }
        }

        /** The kinds of images that are saved. */
        class ImagesToSave @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, KNOWN) {
            companion object {
                /**
                 * Three known image kinds. Any other string still wraps into an ImagesToSave.
                 */
                private val KNOWN = setOf("screenshot", "embedded", "layout")

                @JvmStatic fun of(value: String) = ImagesToSave(JsonField.of(value))

                @JvmField val SCREENSHOT = of("screenshot")

                @JvmField val EMBEDDED = of("embedded")

                @JvmField val LAYOUT = of("layout")
            }
        }

        /** How the Markdown output is written. */
        @JsonAutoDetect(fieldVisibility = ANY)
        class Markdown @JsonCreator private constructor(@JsonProperty("tables") private val tables: JsonField<Tables>) {

            /**
             * The only field of Markdown, a free-form tables map.
             */
            fun tables(): Optional<Tables> = tables.getOptional("tables")

            /**
             * Keeps no cached flag, so each call passes present tables to its helper again.
             */
            fun validate(): Markdown = apply { tables().ifPresent { ParseV2ParametersOutputOptionsMarkdownValidateClosure1x1(it) } }

            override fun toString() = "Markdown{tables=$tables}"

            companion object {
                /**
                 * The only way to make a Markdown in code. Its tables argument is wrapped with
                 * JsonField.of rather than ofNullable.
                 */
                @JvmStatic fun of(tables: Tables) = Markdown(JsonField.of(tables))
            }

            /** How tables are written in Markdown. */
            class Tables @JsonCreator(mode = JsonCreator.Mode.DELEGATING) constructor(properties: Map<String, Any?>) : Properties(properties)
        }

        /** How the spatial text output is laid out. */
        class SpatialText @JsonCreator(mode = JsonCreator.Mode.DELEGATING) constructor(properties: Map<String, Any?>) : Properties(properties)

        /** Whether and how tables are also given as spreadsheets. */
        class TablesAsSpreadsheet @JsonCreator(mode = JsonCreator.Mode.DELEGATING) constructor(properties: Map<String, Any?>) : Properties(properties)
    }

    /** Limits on a parse job: when it fails and how long it may take. */
    @JsonAutoDetect(fieldVisibility = ANY)
    class ProcessingControl
    // Both fields are free-form maps read by their DELEGATING creators.
    @JsonCreator
    private constructor(
        @JsonProperty("job_failure_conditions") private val jobFailureConditions: JsonField<JobFailureConditions>,
        @JsonProperty("timeouts") private val timeouts: JsonField<Timeouts>,
    ) {

        fun jobFailureConditions(): Optional<JobFailureConditions> = jobFailureConditions.getOptional("job_failure_conditions")

        fun timeouts(): Optional<Timeouts> = timeouts.getOptional("timeouts")

        // Hands each present map to its own helper and keeps no flag, so it repeats the work on
        // every call.
        fun validate(): ProcessingControl = apply {
            jobFailureConditions().ifPresent { ValidateJobFailureConditions(it) }
            timeouts().ifPresent { ValidateTimeouts(it) }
        }

        override fun toString() = "ProcessingControl{jobFailureConditions=$jobFailureConditions, timeouts=$timeouts}"

        companion object {
            /**
             * Either argument may be null and both are wrapped with JsonField.ofNullable. For
             * example, of(null, timeouts) sets only timeouts.
             */
            @JvmStatic
            fun of(jobFailureConditions: JobFailureConditions?, timeouts: Timeouts?) =
                ProcessingControl(JsonField.ofNullable(jobFailureConditions), JsonField.ofNullable(timeouts))
        }

        /** When a parse job counts as failed. */
        class JobFailureConditions @JsonCreator(mode = JsonCreator.Mode.DELEGATING) constructor(properties: Map<String, Any?>) : Properties(properties)

        /** How long a parse job may take. */
        class Timeouts @JsonCreator(mode = JsonCreator.Mode.DELEGATING) constructor(properties: Map<String, Any?>) : Properties(properties)
    }

    /** How pages are processed: OCR, forms, charts, and the auto-mode conditions. */
    @JsonAutoDetect(fieldVisibility = ANY)
    class ProcessingOptions
    // Seven fields. auto_mode_configuration is the only list and holds the per-page condition
    // rules, while each of the rest is a single object or enum.
    @JsonCreator
    private constructor(
        @JsonProperty("auto_mode_configuration") private val autoModeConfiguration: JsonField<List<AutoModeConfiguration>>,
        @JsonProperty("confidence_score_effort") private val confidenceScoreEffort: JsonField<ConfidenceScoreEffort>,
        @JsonProperty("cost_optimizer") private val costOptimizer: JsonField<CostOptimizer>,
        @JsonProperty("forms") private val forms: JsonField<Forms>,
        @JsonProperty("ignore") private val ignore: JsonField<Ignore>,
        @JsonProperty("ocr_parameters") private val ocrParameters: JsonField<OcrParameters>,
        @JsonProperty("specialized_chart_parsing") private val specializedChartParsing: JsonField<SpecializedChartParsing>,
    ) {

        // An ordered list of rules. This class keeps them in the order read and never sorts or
        // merges them.
        fun autoModeConfiguration(): Optional<List<AutoModeConfiguration>> =
            autoModeConfiguration.getOptional("auto_mode_configuration")

        fun confidenceScoreEffort(): Optional<ConfidenceScoreEffort> = confidenceScoreEffort.getOptional("confidence_score_effort")

        fun costOptimizer(): Optional<CostOptimizer> = costOptimizer.getOptional("cost_optimizer")

        fun forms(): Optional<Forms> = forms.getOptional("forms")

        fun ignore(): Optional<Ignore> = ignore.getOptional("ignore")

        fun ocrParameters(): Optional<OcrParameters> = ocrParameters.getOptional("ocr_parameters")

        fun specializedChartParsing(): Optional<SpecializedChartParsing> =
            specializedChartParsing.getOptional("specialized_chart_parsing")

        // Cached per ProcessingOptions instance, so repeated top-level validate calls do not redo
        // this level once it has passed.
        @Transient private var validated: Boolean = false

        // Sends each present field to its own helper in constructor order, starting with the rule
        // list. The first failure ends the call with the flag still false.
        fun validate(): ProcessingOptions = apply {
            if (validated) return@apply
            autoModeConfiguration().ifPresent { ParseV2ParametersProcessingOptionsValidateClosure1x1(it) }
            confidenceScoreEffort().ifPresent { ParseV2ParametersProcessingOptionsValidateClosure1x2(it) }
            costOptimizer().ifPresent { ParseV2ParametersProcessingOptionsValidateClosure1x3(it) }
            forms().ifPresent { ParseV2ParametersProcessingOptionsValidateClosure1x4(it) }
            ignore().ifPresent { ParseV2ParametersProcessingOptionsValidateClosure1x5(it) }
            ocrParameters().ifPresent { ParseV2ParametersProcessingOptionsValidateClosure1x6(it) }
            specializedChartParsing().ifPresent { ParseV2ParametersProcessingOptionsValidateClosure1x7(it) }
            validated = true
        }

        // Copies through from. The rule list runs through its helper, and the other fields are
        // shared.
        fun toBuilder() = Builder().from(this)

        override fun toString() =
            "ProcessingOptions{autoModeConfiguration=$autoModeConfiguration, confidenceScoreEffort=$confidenceScoreEffort, " +
                "costOptimizer=$costOptimizer, forms=$forms, ignore=$ignore, ocrParameters=$ocrParameters, " +
                "specializedChartParsing=$specializedChartParsing}"

        companion object {
            @JvmStatic fun builder() = Builder()
        }

        class Builder internal constructor() {
            /**
             * Declared as a MutableList. This Builder has no method that adds a single rule, only
             * one that replaces the whole list.
             */
            private var autoModeConfiguration: MutableList<AutoModeConfiguration>? = null
            private var confidenceScoreEffort: ConfidenceScoreEffort? = null
            private var costOptimizer: CostOptimizer? = null
            private var forms: Forms? = null
            private var ignore: Ignore? = null
            private var ocrParameters: OcrParameters? = null
            private var specializedChartParsing: SpecializedChartParsing? = null

            /**
             * Absent fields come in as null. Only the rule list passes through a helper.
             */
            internal fun from(options: ProcessingOptions) = apply {
                autoModeConfiguration = options.autoModeConfiguration().map(ParseV2ParametersProcessingOptionsBuilderFromClosure1x1).orElse(null)
                confidenceScoreEffort = options.confidenceScoreEffort().orElse(null)
                costOptimizer = options.costOptimizer().orElse(null)
                forms = options.forms().orElse(null)
                ignore = options.ignore().orElse(null)
                ocrParameters = options.ocrParameters().orElse(null)
                specializedChartParsing = options.specializedChartParsing().orElse(null)
            }

            /**
             * Replaces the whole rule list after passing it through its helper.
             */
            fun autoModeConfiguration(configurations: List<AutoModeConfiguration>) = apply {
                autoModeConfiguration = ParseV2ParametersProcessingOptionsBuilderAutoModeConfigurationClosure1x1(configurations)
            }

            /**
             * Replaces the effort level. Any ConfidenceScoreEffort, including one made by of from
             * an unknown string, is accepted.
             */
            fun confidenceScoreEffort(effort: ConfidenceScoreEffort) = apply { confidenceScoreEffort = effort }

            fun costOptimizer(costOptimizer: CostOptimizer) = apply { this.costOptimizer = costOptimizer }

            fun forms(forms: Forms) = apply { this.forms = forms }

            fun ignore(ignore: Ignore) = apply { this.ignore = ignore }

            fun ocrParameters(ocrParameters: OcrParameters) = apply { this.ocrParameters = ocrParameters }

            fun specializedChartParsing(parsing: SpecializedChartParsing) = apply { specializedChartParsing = parsing }

            /**
             * The rule list passes through one more helper before it is wrapped. Unset fields are
             * wrapped as null.
             */
            fun build() =
                ProcessingOptions(
                    JsonField.ofNullable(autoModeConfiguration?.let(ParseV2ParametersProcessingOptionsBuilderBuildClosure)),
                    JsonField.ofNullable(confidenceScoreEffort),
                    JsonField.ofNullable(costOptimizer),
                    JsonField.ofNullable(forms),
                    JsonField.ofNullable(ignore),
                    JsonField.ofNullable(ocrParameters),
                    JsonField.ofNullable(specializedChartParsing),
                )
        }

        /** How much effort goes into confidence scores. */
        class ConfidenceScoreEffort @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, KNOWN) {
            companion object {
                /**
                 * Three known effort levels. of still wraps any other string.
                 */
                private val KNOWN = setOf("low", "medium", "high")

                @JvmStatic fun of(value: String) = ConfidenceScoreEffort(JsonField.of(value))

                @JvmField val LOW = of("low")

                @JvmField val MEDIUM = of("medium")

                @JvmField val HIGH = of("high")
            }
        }

        /** How the cost of a parse is kept down. */
        class CostOptimizer @JsonCreator(mode = JsonCreator.Mode.DELEGATING) constructor(properties: Map<String, Any?>) : Properties(properties)

        /** How forms are read. */
        class Forms @JsonCreator(mode = JsonCreator.Mode.DELEGATING) constructor(properties: Map<String, Any?>) : Properties(properties)

        /** What a parse leaves out. */
        class Ignore @JsonCreator(mode = JsonCreator.Mode.DELEGATING) constructor(properties: Map<String, Any?>) : Properties(properties)

        /** How charts are parsed. */
        class SpecializedChartParsing @JsonCreator(mode = JsonCreator.Mode.DELEGATING) constructor(properties: Map<String, Any?>) : Properties(properties)

        /** The OCR settings: the languages of the text. */
        @JsonAutoDetect(fieldVisibility = ANY)
        class OcrParameters @JsonCreator private constructor(
            @JsonProperty("languages") private val languages: JsonField<List<ParsingLanguages>>,
        ) {

            /**
             * A list of ParsingLanguages values from the parsing package.
             */
            fun languages(): Optional<List<ParsingLanguages>> = languages.getOptional("languages")

            /**
             * Keeps no cached flag. A present language list goes to its helper on each call.
             */
            fun validate(): OcrParameters = apply {
                languages().ifPresent { ParseV2ParametersProcessingOptionsOcrParametersValidateClosure1x1(it) }
            }

            /**
             * Copies into a Builder, with the language list passing through its helper.
             */
            fun toBuilder() = Builder().from(this)

            override fun toString() = "OcrParameters{languages=$languages}"

            companion object {
                @JvmStatic fun builder() = Builder()

                /**
                 * Goes through the Builder, so the list passes the same helpers as
                 * builder().languages(list).build().
                 */
                @JvmStatic fun of(languages: List<ParsingLanguages>) = builder().languages(languages).build()
            }

            class Builder internal constructor() {
                private var languages: List<ParsingLanguages>? = null

                /**
                 * An absent language list leaves the Builder's list null, so build wraps null.
                 */
                internal fun from(parameters: OcrParameters) = apply {
                    languages = parameters.languages().map(ParseV2ParametersProcessingOptionsOcrParametersBuilderFromClosure1x1).orElse(null)
                }

                /**
                 * Replaces the list after passing it through its helper.
                 */
                fun languages(languages: List<ParsingLanguages>) = apply {
                    this.languages = ParseV2ParametersProcessingOptionsOcrParametersBuilderLanguagesClosure1x1(languages)
                }

                fun build() = OcrParameters(JsonField.ofNullable(languages?.let(ParseV2ParametersProcessingOptionsOcrParametersBuilderBuildClosure)))
            }
        }

        /** When a page meets these conditions, the parse settings of [parsingConf] apply to it. */
        @JsonAutoDetect(fieldVisibility = ANY)
        class AutoModeConfiguration
        // Jackson fills all 24 keys. 22 of them are single conditions held as unions, and the last
        // two are filename_match_glob_list and parsing_conf.
        @JsonCreator
        private constructor(
            @JsonProperty("full_page_image_in_page_threshold") private val fullPageImageInPageThreshold: JsonField<FullPageImageInPageThreshold>,
            @JsonProperty("layout_element_in_page_confidence_threshold") private val layoutElementInPageConfidenceThreshold: JsonField<LayoutElementInPageConfidenceThreshold>,
            @JsonProperty("page_contains_at_least_n_charts") private val pageContainsAtLeastNCharts: JsonField<PageContainsAtLeastNCharts>,
            @JsonProperty("page_contains_at_least_n_images") private val pageContainsAtLeastNImages: JsonField<PageContainsAtLeastNImages>,
            @JsonProperty("page_contains_at_least_n_layout_elements") private val pageContainsAtLeastNLayoutElements: JsonField<PageContainsAtLeastNLayoutElements>,
            @JsonProperty("page_contains_at_least_n_lines") private val pageContainsAtLeastNLines: JsonField<PageContainsAtLeastNLines>,
            @JsonProperty("page_contains_at_least_n_links") private val pageContainsAtLeastNLinks: JsonField<PageContainsAtLeastNLinks>,
            @JsonProperty("page_contains_at_least_n_numbers") private val pageContainsAtLeastNNumbers: JsonField<PageContainsAtLeastNNumbers>,
            @JsonProperty("page_contains_at_least_n_percent_numbers") private val pageContainsAtLeastNPercentNumbers: JsonField<PageContainsAtLeastNPercentNumbers>,
            @JsonProperty("page_contains_at_least_n_tables") private val pageContainsAtLeastNTables: JsonField<PageContainsAtLeastNTables>,
            @JsonProperty("page_contains_at_least_n_words") private val pageContainsAtLeastNWords: JsonField<PageContainsAtLeastNWords>,
            @JsonProperty("page_contains_at_most_n_charts") private val pageContainsAtMostNCharts: JsonField<PageContainsAtMostNCharts>,
            @JsonProperty("page_contains_at_most_n_images") private val pageContainsAtMostNImages: JsonField<PageContainsAtMostNImages>,
            @JsonProperty("page_contains_at_most_n_layout_elements") private val pageContainsAtMostNLayoutElements: JsonField<PageContainsAtMostNLayoutElements>,
            @JsonProperty("page_contains_at_most_n_lines") private val pageContainsAtMostNLines: JsonField<PageContainsAtMostNLines>,
            @JsonProperty("page_contains_at_most_n_links") private val pageContainsAtMostNLinks: JsonField<PageContainsAtMostNLinks>,
            @JsonProperty("page_contains_at_most_n_numbers") private val pageContainsAtMostNNumbers: JsonField<PageContainsAtMostNNumbers>,
            @JsonProperty("page_contains_at_most_n_percent_numbers") private val pageContainsAtMostNPercentNumbers: JsonField<PageContainsAtMostNPercentNumbers>,
            @JsonProperty("page_contains_at_most_n_tables") private val pageContainsAtMostNTables: JsonField<PageContainsAtMostNTables>,
            @JsonProperty("page_contains_at_most_n_words") private val pageContainsAtMostNWords: JsonField<PageContainsAtMostNWords>,
            @JsonProperty("page_longer_than_n_chars") private val pageLongerThanNChars: JsonField<PageLongerThanNChars>,
            @JsonProperty("page_shorter_than_n_chars") private val pageShorterThanNChars: JsonField<PageShorterThanNChars>,
            @JsonProperty("filename_match_glob_list") private val filenameMatchGlobList: JsonField<List<String>>,
            @JsonProperty("parsing_conf") private val parsingConf: JsonField<ParsingConf>,
        ) {

            // Like the other accessors, each one passes its JSON key to getOptional and returns
            // empty when the rule leaves that condition out.
            fun fullPageImageInPageThreshold(): Optional<FullPageImageInPageThreshold> = fullPageImageInPageThreshold.getOptional("full_page_image_in_page_threshold")
            fun layoutElementInPageConfidenceThreshold(): Optional<LayoutElementInPageConfidenceThreshold> = layoutElementInPageConfidenceThreshold.getOptional("layout_element_in_page_confidence_threshold")
            fun pageContainsAtLeastNCharts(): Optional<PageContainsAtLeastNCharts> = pageContainsAtLeastNCharts.getOptional("page_contains_at_least_n_charts")
            fun pageContainsAtLeastNImages(): Optional<PageContainsAtLeastNImages> = pageContainsAtLeastNImages.getOptional("page_contains_at_least_n_images")
            fun pageContainsAtLeastNLayoutElements(): Optional<PageContainsAtLeastNLayoutElements> = pageContainsAtLeastNLayoutElements.getOptional("page_contains_at_least_n_layout_elements")
            fun pageContainsAtLeastNLines(): Optional<PageContainsAtLeastNLines> = pageContainsAtLeastNLines.getOptional("page_contains_at_least_n_lines")
            fun pageContainsAtLeastNLinks(): Optional<PageContainsAtLeastNLinks> = pageContainsAtLeastNLinks.getOptional("page_contains_at_least_n_links")
            fun pageContainsAtLeastNNumbers(): Optional<PageContainsAtLeastNNumbers> = pageContainsAtLeastNNumbers.getOptional("page_contains_at_least_n_numbers")
            fun pageContainsAtLeastNPercentNumbers(): Optional<PageContainsAtLeastNPercentNumbers> = pageContainsAtLeastNPercentNumbers.getOptional("page_contains_at_least_n_percent_numbers")
            fun pageContainsAtLeastNTables(): Optional<PageContainsAtLeastNTables> = pageContainsAtLeastNTables.getOptional("page_contains_at_least_n_tables")
            fun pageContainsAtLeastNWords(): Optional<PageContainsAtLeastNWords> = pageContainsAtLeastNWords.getOptional("page_contains_at_least_n_words")
            fun pageContainsAtMostNCharts(): Optional<PageContainsAtMostNCharts> = pageContainsAtMostNCharts.getOptional("page_contains_at_most_n_charts")
            // The at-least and at-most accessors come in pairs over the same page features. This
            // class never compares the two values of a pair.
            fun pageContainsAtMostNImages(): Optional<PageContainsAtMostNImages> = pageContainsAtMostNImages.getOptional("page_contains_at_most_n_images")
            fun pageContainsAtMostNLayoutElements(): Optional<PageContainsAtMostNLayoutElements> = pageContainsAtMostNLayoutElements.getOptional("page_contains_at_most_n_layout_elements")
            fun pageContainsAtMostNLines(): Optional<PageContainsAtMostNLines> = pageContainsAtMostNLines.getOptional("page_contains_at_most_n_lines")
            fun pageContainsAtMostNLinks(): Optional<PageContainsAtMostNLinks> = pageContainsAtMostNLinks.getOptional("page_contains_at_most_n_links")
            fun pageContainsAtMostNNumbers(): Optional<PageContainsAtMostNNumbers> = pageContainsAtMostNNumbers.getOptional("page_contains_at_most_n_numbers")
            fun pageContainsAtMostNPercentNumbers(): Optional<PageContainsAtMostNPercentNumbers> = pageContainsAtMostNPercentNumbers.getOptional("page_contains_at_most_n_percent_numbers")
            fun pageContainsAtMostNTables(): Optional<PageContainsAtMostNTables> = pageContainsAtMostNTables.getOptional("page_contains_at_most_n_tables")
            fun pageContainsAtMostNWords(): Optional<PageContainsAtMostNWords> = pageContainsAtMostNWords.getOptional("page_contains_at_most_n_words")
            fun pageLongerThanNChars(): Optional<PageLongerThanNChars> = pageLongerThanNChars.getOptional("page_longer_than_n_chars")
            fun pageShorterThanNChars(): Optional<PageShorterThanNChars> = pageShorterThanNChars.getOptional("page_shorter_than_n_chars")
            // Plain strings, read and sent as given.
            fun filenameMatchGlobList(): Optional<List<String>> = filenameMatchGlobList.getOptional("filename_match_glob_list")
            // Optional, so a rule can be read with conditions but no settings.
            fun parsingConf(): Optional<ParsingConf> = parsingConf.getOptional("parsing_conf")

            // Caches a full pass of validate, and stays false when any condition throws.
            @Transient private var validated: Boolean = false

            // Checks the 22 conditions in constructor order, each present one through its own
            // helper, then reads the glob list and validates parsing_conf. The first throw ends
            // the call.
            fun validate(): AutoModeConfiguration = apply {
                if (validated) return@apply
                fullPageImageInPageThreshold().ifPresent { AutoModeConfigurationValidateFullPageImageInPageThreshold(it) }
                layoutElementInPageConfidenceThreshold().ifPresent { ParseV2ParametersProcessingOptionsAutoModeConfigurationValidateClosure1x2(it) }
                pageContainsAtLeastNCharts().ifPresent { ParseV2ParametersProcessingOptionsAutoModeConfigurationValidateClosure1x3(it) }
                pageContainsAtLeastNImages().ifPresent { ParseV2ParametersProcessingOptionsAutoModeConfigurationValidateClosure1x4(it) }
                pageContainsAtLeastNLayoutElements().ifPresent { ParseV2ParametersProcessingOptionsAutoModeConfigurationValidateClosure1x5(it) }
                pageContainsAtLeastNLines().ifPresent { ParseV2ParametersProcessingOptionsAutoModeConfigurationValidateClosure1x6(it) }
                pageContainsAtLeastNLinks().ifPresent { ParseV2ParametersProcessingOptionsAutoModeConfigurationValidateClosure1x7(it) }
                pageContainsAtLeastNNumbers().ifPresent { ParseV2ParametersProcessingOptionsAutoModeConfigurationValidateClosure1x8(it) }
                pageContainsAtLeastNPercentNumbers().ifPresent { ParseV2ParametersProcessingOptionsAutoModeConfigurationValidateClosure1x9(it) }
                pageContainsAtLeastNTables().ifPresent { AutoModeConfigurationValidatePageContainsAtLeastNTables(it) }
                pageContainsAtLeastNWords().ifPresent { AutoModeConfigurationValidatePageContainsAtLeastNWords(it) }
                pageContainsAtMostNCharts().ifPresent { AutoModeConfigurationValidatePageContainsAtMostNCharts(it) }
                pageContainsAtMostNImages().ifPresent { AutoModeConfigurationValidatePageContainsAtMostNImages(it) }
                pageContainsAtMostNLayoutElements().ifPresent { AutoModeConfigurationValidatePageContainsAtMostNLayoutElements(it) }
                pageContainsAtMostNLines().ifPresent { AutoModeConfigurationValidatePageContainsAtMostNLines(it) }
                pageContainsAtMostNLinks().ifPresent { ParseV2ParametersProcessingOptionsAutoModeConfigurationValidateClosure1x16(it) }
                pageContainsAtMostNNumbers().ifPresent { ParseV2ParametersProcessingOptionsAutoModeConfigurationValidateClosure1x17(it) }
                pageContainsAtMostNPercentNumbers().ifPresent { ParseV2ParametersProcessingOptionsAutoModeConfigurationValidateClosure1x18(it) }
                pageContainsAtMostNTables().ifPresent { ParseV2ParametersProcessingOptionsAutoModeConfigurationValidateClosure1x19(it) }
                pageContainsAtMostNWords().ifPresent { ParseV2ParametersProcessingOptionsAutoModeConfigurationValidateClosure1x20(it) }
                pageLongerThanNChars().ifPresent { ParseV2ParametersProcessingOptionsAutoModeConfigurationValidateClosure1x21(it) }
                pageShorterThanNChars().ifPresent { ParseV2ParametersProcessingOptionsAutoModeConfigurationValidateClosure1x22(it) }
                // Only read. The glob strings themselves are not checked.
                filenameMatchGlobList()
                // ParsingConf keeps no flag, so it is checked again every time this validate gets
                // past its own flag.
                parsingConf().ifPresent { it.validate() }
                validated = true
            }

            // Copies every field, with the glob list running through CopyFromGlobList.
            fun toBuilder() = Builder().from(this)

            // Lists only the fields that are not missing, by value and without their names, joined
            // with ", " in constructor order. For example, a rule with just
            // page_contains_at_least_n_tables and parsing_conf prints those two values separated
            // by a comma.
            override fun toString() = "AutoModeConfiguration{" + listOf(fullPageImageInPageThreshold, layoutElementInPageConfidenceThreshold, pageContainsAtLeastNCharts, pageContainsAtLeastNImages, pageContainsAtLeastNLayoutElements, pageContainsAtLeastNLines, pageContainsAtLeastNLinks, pageContainsAtLeastNNumbers, pageContainsAtLeastNPercentNumbers, pageContainsAtLeastNTables, pageContainsAtLeastNWords, pageContainsAtMostNCharts, pageContainsAtMostNImages, pageContainsAtMostNLayoutElements, pageContainsAtMostNLines, pageContainsAtMostNLinks, pageContainsAtMostNNumbers, pageContainsAtMostNPercentNumbers, pageContainsAtMostNTables, pageContainsAtMostNWords, pageLongerThanNChars, pageShorterThanNChars, filenameMatchGlobList, parsingConf).filterNot { it.isMissing() }.joinToString() + "}"

            companion object {
                @JvmStatic fun builder() = Builder()
            }

            // Holds each condition as its union object, so a value is first made with ofInteger,
            // ofNumber or ofString on that union class.
            class Builder internal constructor() {
                private var fullPageImageInPageThreshold: FullPageImageInPageThreshold? = null
                private var layoutElementInPageConfidenceThreshold: LayoutElementInPageConfidenceThreshold? = null
                private var pageContainsAtLeastNCharts: PageContainsAtLeastNCharts? = null
                private var pageContainsAtLeastNImages: PageContainsAtLeastNImages? = null
                private var pageContainsAtLeastNLayoutElements: PageContainsAtLeastNLayoutElements? = null
                private var pageContainsAtLeastNLines: PageContainsAtLeastNLines? = null
                private var pageContainsAtLeastNLinks: PageContainsAtLeastNLinks? = null
                private var pageContainsAtLeastNNumbers: PageContainsAtLeastNNumbers? = null
                private var pageContainsAtLeastNPercentNumbers: PageContainsAtLeastNPercentNumbers? = null
                private var pageContainsAtLeastNTables: PageContainsAtLeastNTables? = null
                private var pageContainsAtLeastNWords: PageContainsAtLeastNWords? = null
                private var pageContainsAtMostNCharts: PageContainsAtMostNCharts? = null
                private var pageContainsAtMostNImages: PageContainsAtMostNImages? = null
                private var pageContainsAtMostNLayoutElements: PageContainsAtMostNLayoutElements? = null
                private var pageContainsAtMostNLines: PageContainsAtMostNLines? = null
                private var pageContainsAtMostNLinks: PageContainsAtMostNLinks? = null
                private var pageContainsAtMostNNumbers: PageContainsAtMostNNumbers? = null
                private var pageContainsAtMostNPercentNumbers: PageContainsAtMostNPercentNumbers? = null
                private var pageContainsAtMostNTables: PageContainsAtMostNTables? = null
                private var pageContainsAtMostNWords: PageContainsAtMostNWords? = null
                private var pageLongerThanNChars: PageLongerThanNChars? = null
                private var pageShorterThanNChars: PageShorterThanNChars? = null
                private var filenameMatchGlobList: List<String>? = null
                private var parsingConf: ParsingConf? = null

                /**
                 * Absent fields come in as null. Only the glob list passes through a helper.
                 */
                internal fun from(configuration: AutoModeConfiguration) = apply {
                    fullPageImageInPageThreshold = configuration.fullPageImageInPageThreshold().orElse(null)
                    layoutElementInPageConfidenceThreshold = configuration.layoutElementInPageConfidenceThreshold().orElse(null)
                    pageContainsAtLeastNCharts = configuration.pageContainsAtLeastNCharts().orElse(null)
                    pageContainsAtLeastNImages = configuration.pageContainsAtLeastNImages().orElse(null)
                    pageContainsAtLeastNLayoutElements = configuration.pageContainsAtLeastNLayoutElements().orElse(null)
                    pageContainsAtLeastNLines = configuration.pageContainsAtLeastNLines().orElse(null)
                    pageContainsAtLeastNLinks = configuration.pageContainsAtLeastNLinks().orElse(null)
                    pageContainsAtLeastNNumbers = configuration.pageContainsAtLeastNNumbers().orElse(null)
                    pageContainsAtLeastNPercentNumbers = configuration.pageContainsAtLeastNPercentNumbers().orElse(null)
                    pageContainsAtLeastNTables = configuration.pageContainsAtLeastNTables().orElse(null)
                    pageContainsAtLeastNWords = configuration.pageContainsAtLeastNWords().orElse(null)
                    pageContainsAtMostNCharts = configuration.pageContainsAtMostNCharts().orElse(null)
                    pageContainsAtMostNImages = configuration.pageContainsAtMostNImages().orElse(null)
                    pageContainsAtMostNLayoutElements = configuration.pageContainsAtMostNLayoutElements().orElse(null)
                    pageContainsAtMostNLines = configuration.pageContainsAtMostNLines().orElse(null)
                    pageContainsAtMostNLinks = configuration.pageContainsAtMostNLinks().orElse(null)
                    pageContainsAtMostNNumbers = configuration.pageContainsAtMostNNumbers().orElse(null)
                    pageContainsAtMostNPercentNumbers = configuration.pageContainsAtMostNPercentNumbers().orElse(null)
                    pageContainsAtMostNTables = configuration.pageContainsAtMostNTables().orElse(null)
                    pageContainsAtMostNWords = configuration.pageContainsAtMostNWords().orElse(null)
                    pageLongerThanNChars = configuration.pageLongerThanNChars().orElse(null)
                    pageShorterThanNChars = configuration.pageShorterThanNChars().orElse(null)
                    filenameMatchGlobList = configuration.filenameMatchGlobList().map(CopyFromGlobList).orElse(null)
                    parsingConf = configuration.parsingConf().orElse(null)
                }

                /**
                 * Each setter replaces one field and returns this Builder. None of them takes
                 * null.
                 */
                fun fullPageImageInPageThreshold(fullPageImageInPageThreshold: FullPageImageInPageThreshold) = apply { this.fullPageImageInPageThreshold = fullPageImageInPageThreshold }
                fun layoutElementInPageConfidenceThreshold(layoutElementInPageConfidenceThreshold: LayoutElementInPageConfidenceThreshold) = apply { this.layoutElementInPageConfidenceThreshold = layoutElementInPageConfidenceThreshold }
                fun pageContainsAtLeastNCharts(pageContainsAtLeastNCharts: PageContainsAtLeastNCharts) = apply { this.pageContainsAtLeastNCharts = pageContainsAtLeastNCharts }
                fun pageContainsAtLeastNImages(pageContainsAtLeastNImages: PageContainsAtLeastNImages) = apply { this.pageContainsAtLeastNImages = pageContainsAtLeastNImages }
                fun pageContainsAtLeastNLayoutElements(pageContainsAtLeastNLayoutElements: PageContainsAtLeastNLayoutElements) = apply { this.pageContainsAtLeastNLayoutElements = pageContainsAtLeastNLayoutElements }
                fun pageContainsAtLeastNLines(pageContainsAtLeastNLines: PageContainsAtLeastNLines) = apply { this.pageContainsAtLeastNLines = pageContainsAtLeastNLines }
                fun pageContainsAtLeastNLinks(pageContainsAtLeastNLinks: PageContainsAtLeastNLinks) = apply { this.pageContainsAtLeastNLinks = pageContainsAtLeastNLinks }
                fun pageContainsAtLeastNNumbers(pageContainsAtLeastNNumbers: PageContainsAtLeastNNumbers) = apply { this.pageContainsAtLeastNNumbers = pageContainsAtLeastNNumbers }
                fun pageContainsAtLeastNPercentNumbers(pageContainsAtLeastNPercentNumbers: PageContainsAtLeastNPercentNumbers) = apply { this.pageContainsAtLeastNPercentNumbers = pageContainsAtLeastNPercentNumbers }
                fun pageContainsAtLeastNTables(pageContainsAtLeastNTables: PageContainsAtLeastNTables) = apply { this.pageContainsAtLeastNTables = pageContainsAtLeastNTables }
                fun pageContainsAtLeastNWords(pageContainsAtLeastNWords: PageContainsAtLeastNWords) = apply { this.pageContainsAtLeastNWords = pageContainsAtLeastNWords }
                fun pageContainsAtMostNCharts(pageContainsAtMostNCharts: PageContainsAtMostNCharts) = apply { this.pageContainsAtMostNCharts = pageContainsAtMostNCharts }
                fun pageContainsAtMostNImages(pageContainsAtMostNImages: PageContainsAtMostNImages) = apply { this.pageContainsAtMostNImages = pageContainsAtMostNImages }
                fun pageContainsAtMostNLayoutElements(pageContainsAtMostNLayoutElements: PageContainsAtMostNLayoutElements) = apply { this.pageContainsAtMostNLayoutElements = pageContainsAtMostNLayoutElements }
                fun pageContainsAtMostNLines(pageContainsAtMostNLines: PageContainsAtMostNLines) = apply { this.pageContainsAtMostNLines = pageContainsAtMostNLines }
                fun pageContainsAtMostNLinks(pageContainsAtMostNLinks: PageContainsAtMostNLinks) = apply { this.pageContainsAtMostNLinks = pageContainsAtMostNLinks }
                fun pageContainsAtMostNNumbers(pageContainsAtMostNNumbers: PageContainsAtMostNNumbers) = apply { this.pageContainsAtMostNNumbers = pageContainsAtMostNNumbers }
                fun pageContainsAtMostNPercentNumbers(pageContainsAtMostNPercentNumbers: PageContainsAtMostNPercentNumbers) = apply { this.pageContainsAtMostNPercentNumbers = pageContainsAtMostNPercentNumbers }
                fun pageContainsAtMostNTables(pageContainsAtMostNTables: PageContainsAtMostNTables) = apply { this.pageContainsAtMostNTables = pageContainsAtMostNTables }
                fun pageContainsAtMostNWords(pageContainsAtMostNWords: PageContainsAtMostNWords) = apply { this.pageContainsAtMostNWords = pageContainsAtMostNWords }
                fun pageLongerThanNChars(pageLongerThanNChars: PageLongerThanNChars) = apply { this.pageLongerThanNChars = pageLongerThanNChars }
                fun pageShorterThanNChars(pageShorterThanNChars: PageShorterThanNChars) = apply { this.pageShorterThanNChars = pageShorterThanNChars }
                /**
                 * The glob list goes through CopyFilenameMatchGlobList here, and build then runs
                 * it through BuildImmutableGlobList.
                 */
                fun filenameMatchGlobList(globs: List<String>) = apply { filenameMatchGlobList = CopyFilenameMatchGlobList(globs) }
                fun parsingConf(parsingConf: ParsingConf) = apply { this.parsingConf = parsingConf }

                /**
                 * Conditions never set are wrapped with JsonField.ofNullable(null).
                 */
                fun build() = AutoModeConfiguration(
                    JsonField.ofNullable(fullPageImageInPageThreshold),
                    JsonField.ofNullable(layoutElementInPageConfidenceThreshold),
                    JsonField.ofNullable(pageContainsAtLeastNCharts),
                    JsonField.ofNullable(pageContainsAtLeastNImages),
                    JsonField.ofNullable(pageContainsAtLeastNLayoutElements),
                    JsonField.ofNullable(pageContainsAtLeastNLines),
                    JsonField.ofNullable(pageContainsAtLeastNLinks),
                    JsonField.ofNullable(pageContainsAtLeastNNumbers),
                    JsonField.ofNullable(pageContainsAtLeastNPercentNumbers),
                    JsonField.ofNullable(pageContainsAtLeastNTables),
                    JsonField.ofNullable(pageContainsAtLeastNWords),
                    JsonField.ofNullable(pageContainsAtMostNCharts),
                    JsonField.ofNullable(pageContainsAtMostNImages),
                    JsonField.ofNullable(pageContainsAtMostNLayoutElements),
                    JsonField.ofNullable(pageContainsAtMostNLines),
                    JsonField.ofNullable(pageContainsAtMostNLinks),
                    JsonField.ofNullable(pageContainsAtMostNNumbers),
                    JsonField.ofNullable(pageContainsAtMostNPercentNumbers),
                    JsonField.ofNullable(pageContainsAtMostNTables),
                    JsonField.ofNullable(pageContainsAtMostNWords),
                    JsonField.ofNullable(pageLongerThanNChars),
                    JsonField.ofNullable(pageShorterThanNChars),
                    JsonField.ofNullable(filenameMatchGlobList?.let(BuildImmutableGlobList)),
                    JsonField.ofNullable(parsingConf),
                )
            }

            // A threshold held as a Double or a String. validate and validity both go through
            // NumberOrString.accept with the two visitor objects passed here, which are shared by
            // every instance.
            @JsonDeserialize(using = FullPageImageInPageThreshold.Deserializer::class)
            class FullPageImageInPageThreshold private constructor(value: Any?, json: JsonValue?) :
                NumberOrString(value, json, FullPageImageInPageThresholdValidator, FullPageImageInPageThresholdValidityVisitor) {
                /**
                 * Adds no methods. accept calls visitNumber for a Double, visitString for a
                 * String, and unknown for anything else.
                 */
                interface Visitor<out T> : NumberOrStringVisitor<T>
                companion object {
                    /**
                     * The factories wrap a value with null JSON. Raw JSON is kept only on the
                     * deserializer path.
                     */
                    @JvmStatic fun ofNumber(number: Double) = FullPageImageInPageThreshold(number, null)
                    @JvmStatic fun ofString(string: String) = FullPageImageInPageThreshold(string, null)
                }
                /**
                 * Reads the node as each listed type in turn, keeps every reading that succeeds,
                 * and picks the one with the highest score. For example, scores 1 and 1 keep the
                 * first reading, since maxByOrNull returns the earlier of equal maxima, while 0
                 * and 1 keep the second. If neither reading succeeds, the JSON is kept with a null
                 * value.
                 */
                internal class Deserializer :
                    BestMatchDeserializer<FullPageImageInPageThreshold>(FullPageImageInPageThresholdValidityOf, ::FullPageImageInPageThreshold, FullPageImageInPageThresholdStringTypeRef(), FullPageImageInPageThresholdDoubleTypeRef())
            }

            // A second threshold union, shaped like the first, with its own shared validator and
            // scorer objects.
            @JsonDeserialize(using = LayoutElementInPageConfidenceThreshold.Deserializer::class)
            class LayoutElementInPageConfidenceThreshold private constructor(value: Any?, json: JsonValue?) :
                NumberOrString(value, json, LayoutElementInPageConfidenceThresholdValidator, LayoutElementInPageConfidenceThresholdValidityVisitor) {
                interface Visitor<out T> : NumberOrStringVisitor<T>
                companion object {
                    /**
                     * A value built here has no JSON, so _value() returns the number or string
                     * itself.
                     */
                    @JvmStatic fun ofNumber(number: Double) = LayoutElementInPageConfidenceThreshold(number, null)
                    @JvmStatic fun ofString(string: String) = LayoutElementInPageConfidenceThreshold(string, null)
                }
                /**
                 * The score function here is LayoutElementInPageConfidenceThresholdValidityOf, and
                 * the type references are tried in the order listed.
                 */
                internal class Deserializer :
                    BestMatchDeserializer<LayoutElementInPageConfidenceThreshold>(LayoutElementInPageConfidenceThresholdValidityOf, ::LayoutElementInPageConfidenceThreshold, LayoutElementInPageConfidenceThresholdStringTypeRef(), LayoutElementInPageConfidenceThresholdDoubleTypeRef())
            }

            // A count condition held as a Long or a String. Unlike the threshold unions, it gets a
            // new validator and scorer instance for each object.
            @JsonDeserialize(using = PageContainsAtLeastNCharts.Deserializer::class)
            class PageContainsAtLeastNCharts private constructor(value: Any?, json: JsonValue?) :
                IntegerOrString(value, json, PageContainsAtLeastNChartsValidateVisitor(), PageContainsAtLeastNChartsValidity()) {
                /**
                 * accept calls visitInteger for a Long, visitString for a String, and unknown for
                 * a value read from JSON of neither kind.
                 */
                interface Visitor<out T> : IntegerOrStringVisitor<T>
                companion object {
                    /**
                     * A value made here has no JSON, so _json() is empty and _value() returns the
                     * Long.
                     */
                    @JvmStatic fun ofInteger(integer: Long) = PageContainsAtLeastNCharts(integer, null)
                    @JvmStatic fun ofString(string: String) = PageContainsAtLeastNCharts(string, null)
                }
                /**
                 * Ranks the successful readings with PageContainsAtLeastNChartsValidityOf. A
                 * reading that fails is dropped by readOrNull rather than thrown.
                 */
                internal class Deserializer :
                    BestMatchDeserializer<PageContainsAtLeastNCharts>(PageContainsAtLeastNChartsValidityOf, ::PageContainsAtLeastNCharts, PageContainsAtLeastNChartsStringTypeRef(), PageContainsAtLeastNChartsLongTypeRef())
            }

            // Same wiring as the chart count, for images.
            @JsonDeserialize(using = PageContainsAtLeastNImages.Deserializer::class)
            class PageContainsAtLeastNImages private constructor(value: Any?, json: JsonValue?) :
                IntegerOrString(value, json, PageContainsAtLeastNImagesValidateVisitor(), PageContainsAtLeastNImagesValidity()) {
                interface Visitor<out T> : IntegerOrStringVisitor<T>
                companion object {
                    @JvmStatic fun ofInteger(integer: Long) = PageContainsAtLeastNImages(integer, null)
                    @JvmStatic fun ofString(string: String) = PageContainsAtLeastNImages(string, null)
                }
                /**
                 * Scored by PageContainsAtLeastNImagesBestMatches. When neither type reference
                 * reads the node, the union keeps only the JSON.
                 */
                internal class Deserializer :
                    BestMatchDeserializer<PageContainsAtLeastNImages>(PageContainsAtLeastNImagesBestMatches, ::PageContainsAtLeastNImages, PageContainsAtLeastNImagesStringTypeRef(), PageContainsAtLeastNImagesLongTypeRef())
            }

            // Integer-or-string condition on layout elements, with a new validator and scorer per
            // object.
            @JsonDeserialize(using = PageContainsAtLeastNLayoutElements.Deserializer::class)
            class PageContainsAtLeastNLayoutElements private constructor(value: Any?, json: JsonValue?) :
                IntegerOrString(value, json, PageContainsAtLeastNLayoutElementsValidateVisitor(), PageContainsAtLeastNLayoutElementsValidity()) {
                interface Visitor<out T> : IntegerOrStringVisitor<T>
                companion object {
                    @JvmStatic fun ofInteger(integer: Long) = PageContainsAtLeastNLayoutElements(integer, null)
                    @JvmStatic fun ofString(string: String) = PageContainsAtLeastNLayoutElements(string, null)
                }
                /**
                 * Scored by PageContainsAtLeastNLayoutElementsBestMatches, and ties go to the
                 * first listed type reference.
                 */
                internal class Deserializer :
                    BestMatchDeserializer<PageContainsAtLeastNLayoutElements>(PageContainsAtLeastNLayoutElementsBestMatches, ::PageContainsAtLeastNLayoutElements, PageContainsAtLeastNLayoutElementsStringTypeRef(), PageContainsAtLeastNLayoutElementsLongTypeRef())
            }

            // Integer-or-string condition on lines, wired like the other at-least counts.
            @JsonDeserialize(using = PageContainsAtLeastNLines.Deserializer::class)
            class PageContainsAtLeastNLines private constructor(value: Any?, json: JsonValue?) :
                IntegerOrString(value, json, PageContainsAtLeastNLinesValidateVisitor(), PageContainsAtLeastNLinesValidity()) {
                interface Visitor<out T> : IntegerOrStringVisitor<T>
                companion object {
                    @JvmStatic fun ofInteger(integer: Long) = PageContainsAtLeastNLines(integer, null)
                    @JvmStatic fun ofString(string: String) = PageContainsAtLeastNLines(string, null)
                }
                /**
                 * Scored by PageContainsAtLeastNLinesBestMatches.
                 */
                internal class Deserializer :
                    BestMatchDeserializer<PageContainsAtLeastNLines>(PageContainsAtLeastNLinesBestMatches, ::PageContainsAtLeastNLines, PageContainsAtLeastNLinesStringTypeRef(), PageContainsAtLeastNLinesLongTypeRef())
            }

            // Integer-or-string condition on links. Nothing here checks it against
            // PageContainsAtMostNLinks, so a rule may set both.
            @JsonDeserialize(using = PageContainsAtLeastNLinks.Deserializer::class)
            class PageContainsAtLeastNLinks private constructor(value: Any?, json: JsonValue?) :
                IntegerOrString(value, json, PageContainsAtLeastNLinksValidateVisitor(), PageContainsAtLeastNLinksValidity()) {
                interface Visitor<out T> : IntegerOrStringVisitor<T>
                companion object {
                    @JvmStatic fun ofInteger(integer: Long) = PageContainsAtLeastNLinks(integer, null)
                    @JvmStatic fun ofString(string: String) = PageContainsAtLeastNLinks(string, null)
                }
                /**
                 * Scored by PageContainsAtLeastNLinksBestMatches.
                 */
                internal class Deserializer :
                    BestMatchDeserializer<PageContainsAtLeastNLinks>(PageContainsAtLeastNLinksBestMatches, ::PageContainsAtLeastNLinks, PageContainsAtLeastNLinksStringTypeRef(), PageContainsAtLeastNLinksLongTypeRef())
            }

            // Integer-or-string condition on numbers. Its validator and scorer come from the
            // long-named helper classes passed here.
            @JsonDeserialize(using = PageContainsAtLeastNNumbers.Deserializer::class)
            class PageContainsAtLeastNNumbers private constructor(value: Any?, json: JsonValue?) :
                IntegerOrString(value, json, ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtLeastNNumbersValidateClosure1x1(), ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtLeastNNumbersValidityClosure()) {
                interface Visitor<out T> : IntegerOrStringVisitor<T>
                companion object {
                    @JvmStatic fun ofInteger(integer: Long) = PageContainsAtLeastNNumbers(integer, null)
                    @JvmStatic fun ofString(string: String) = PageContainsAtLeastNNumbers(string, null)
                }
                /**
                 * The score function and the second type reference come from helpers, and readings
                 * are still ranked by score with ties kept in list order.
                 */
                internal class Deserializer :
                    BestMatchDeserializer<PageContainsAtLeastNNumbers>(ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtLeastNNumbersDeserializerDeserializeBestMatchesClosure3, ::PageContainsAtLeastNNumbers, PageContainsAtLeastNNumbersStringTypeRef(), ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtLeastNNumbersDeserializerDeserializeInlinedJacksonTypeRefClosure2())
            }

            // Integer-or-string condition on percent numbers. No range is checked in this class,
            // and any check lies with the validator passed here.
            @JsonDeserialize(using = PageContainsAtLeastNPercentNumbers.Deserializer::class)
            class PageContainsAtLeastNPercentNumbers private constructor(value: Any?, json: JsonValue?) :
                IntegerOrString(value, json, ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtLeastNPercentNumbersValidateClosure1x1(), ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtLeastNPercentNumbersValidityClosure()) {
                interface Visitor<out T> : IntegerOrStringVisitor<T>
                companion object {
                    @JvmStatic fun ofInteger(integer: Long) = PageContainsAtLeastNPercentNumbers(integer, null)
                    @JvmStatic fun ofString(string: String) = PageContainsAtLeastNPercentNumbers(string, null)
                }
                /**
                 * Both type references here come from helper classes and are tried in the order
                 * passed.
                 */
                internal class Deserializer :
                    BestMatchDeserializer<PageContainsAtLeastNPercentNumbers>(ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtLeastNPercentNumbersDeserializerDeserializeBestMatchesClosure3, ::PageContainsAtLeastNPercentNumbers, ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtLeastNPercentNumbersDeserializerDeserializeInlinedJacksonTypeRefClosure(), ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtLeastNPercentNumbersDeserializerDeserializeInlinedJacksonTypeRefClosure2())
            }

            // Integer-or-string condition on tables, wired like the other at-least counts.
            @JsonDeserialize(using = PageContainsAtLeastNTables.Deserializer::class)
            class PageContainsAtLeastNTables private constructor(value: Any?, json: JsonValue?) :
                IntegerOrString(value, json, ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtLeastNTablesValidateClosure1x1(), ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtLeastNTablesValidityClosure()) {
                interface Visitor<out T> : IntegerOrStringVisitor<T>
                companion object {
                    @JvmStatic fun ofInteger(integer: Long) = PageContainsAtLeastNTables(integer, null)
                    @JvmStatic fun ofString(string: String) = PageContainsAtLeastNTables(string, null)
                }
                /**
                 * When a reading succeeds, the union keeps the read value and also the JSON it
                 * came from.
                 */
                internal class Deserializer :
                    BestMatchDeserializer<PageContainsAtLeastNTables>(ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtLeastNTablesDeserializerDeserializeBestMatchesClosure3, ::PageContainsAtLeastNTables, ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtLeastNTablesDeserializerDeserializeInlinedJacksonTypeRefClosure(), ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtLeastNTablesDeserializerDeserializeInlinedJacksonTypeRefClosure2())
            }

            // Integer-or-string condition on words, the last of the at-least group.
            @JsonDeserialize(using = PageContainsAtLeastNWords.Deserializer::class)
            class PageContainsAtLeastNWords private constructor(value: Any?, json: JsonValue?) :
                IntegerOrString(value, json, ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtLeastNWordsValidateClosure1x1(), ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtLeastNWordsValidityClosure()) {
                interface Visitor<out T> : IntegerOrStringVisitor<T>
                companion object {
                    @JvmStatic fun ofInteger(integer: Long) = PageContainsAtLeastNWords(integer, null)
                    @JvmStatic fun ofString(string: String) = PageContainsAtLeastNWords(string, null)
                }
                /**
                 * Falls back to a null value with the JSON kept when no type reference reads the
                 * node. accept then reaches unknown, which throws unless the visitor overrides it.
                 */
                internal class Deserializer :
                    BestMatchDeserializer<PageContainsAtLeastNWords>(ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtLeastNWordsDeserializerDeserializeBestMatchesClosure3, ::PageContainsAtLeastNWords, ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtLeastNWordsDeserializerDeserializeInlinedJacksonTypeRefClosure(), ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtLeastNWordsDeserializerDeserializeInlinedJacksonTypeRefClosure2())
            }

            // Integer-or-string condition on charts, the first of the at-most group, which mirrors
            // the at-least group field for field.
            @JsonDeserialize(using = PageContainsAtMostNCharts.Deserializer::class)
            class PageContainsAtMostNCharts private constructor(value: Any?, json: JsonValue?) :
                IntegerOrString(value, json, ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNChartsValidateClosure1x1(), ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNChartsValidityClosure()) {
                interface Visitor<out T> : IntegerOrStringVisitor<T>
                companion object {
                    @JvmStatic fun ofInteger(integer: Long) = PageContainsAtMostNCharts(integer, null)
                    @JvmStatic fun ofString(string: String) = PageContainsAtMostNCharts(string, null)
                }
                /**
                 * Ranked by its own score helper, and ties keep the earlier reading.
                 */
                internal class Deserializer :
                    BestMatchDeserializer<PageContainsAtMostNCharts>(ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNChartsDeserializerDeserializeBestMatchesClosure3, ::PageContainsAtMostNCharts, ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNChartsDeserializerDeserializeInlinedJacksonTypeRefClosure(), ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNChartsDeserializerDeserializeInlinedJacksonTypeRefClosure2())
            }

            // At-most condition on images, wired like the other at-most counts.
            @JsonDeserialize(using = PageContainsAtMostNImages.Deserializer::class)
            class PageContainsAtMostNImages private constructor(value: Any?, json: JsonValue?) :
                IntegerOrString(value, json, ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNImagesValidateClosure1x1(), ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNImagesValidityClosure()) {
                interface Visitor<out T> : IntegerOrStringVisitor<T>
                companion object {
                    @JvmStatic fun ofInteger(integer: Long) = PageContainsAtMostNImages(integer, null)
                    @JvmStatic fun ofString(string: String) = PageContainsAtMostNImages(string, null)
                }
                /**
                 * Type references are tried in the order passed.
                 */
                internal class Deserializer :
                    BestMatchDeserializer<PageContainsAtMostNImages>(ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNImagesDeserializerDeserializeBestMatchesClosure3, ::PageContainsAtMostNImages, ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNImagesDeserializerDeserializeInlinedJacksonTypeRefClosure(), ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNImagesDeserializerDeserializeInlinedJacksonTypeRefClosure2())
            }

            // At-most condition on layout elements.
            @JsonDeserialize(using = PageContainsAtMostNLayoutElements.Deserializer::class)
            class PageContainsAtMostNLayoutElements private constructor(value: Any?, json: JsonValue?) :
                IntegerOrString(value, json, ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNLayoutElementsValidateClosure1x1(), ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNLayoutElementsValidityClosure()) {
                interface Visitor<out T> : IntegerOrStringVisitor<T>
                companion object {
                    @JvmStatic fun ofInteger(integer: Long) = PageContainsAtMostNLayoutElements(integer, null)
                    @JvmStatic fun ofString(string: String) = PageContainsAtMostNLayoutElements(string, null)
                }
                /**
                 * Reading failures are swallowed by readOrNull, so a malformed value ends as kept
                 * JSON rather than an error here.
                 */
                internal class Deserializer :
                    BestMatchDeserializer<PageContainsAtMostNLayoutElements>(ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNLayoutElementsDeserializerDeserializeBestMatchesClosure3, ::PageContainsAtMostNLayoutElements, ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNLayoutElementsDeserializerDeserializeInlinedJacksonTypeRefClosure(), ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNLayoutElementsDeserializerDeserializeInlinedJacksonTypeRefClosure2())
            }

            // At-most condition on lines.
            @JsonDeserialize(using = PageContainsAtMostNLines.Deserializer::class)
            class PageContainsAtMostNLines private constructor(value: Any?, json: JsonValue?) :
                IntegerOrString(value, json, ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNLinesValidateClosure1x1(), ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNLinesValidityClosure()) {
                interface Visitor<out T> : IntegerOrStringVisitor<T>
                companion object {
                    @JvmStatic fun ofInteger(integer: Long) = PageContainsAtMostNLines(integer, null)
                    @JvmStatic fun ofString(string: String) = PageContainsAtMostNLines(string, null)
                }
                /**
                 * Same best-match reading as the at-most chart count.
                 */
                internal class Deserializer :
                    BestMatchDeserializer<PageContainsAtMostNLines>(ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNLinesDeserializerDeserializeBestMatchesClosure3, ::PageContainsAtMostNLines, ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNLinesDeserializerDeserializeInlinedJacksonTypeRefClosure(), ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNLinesDeserializerDeserializeInlinedJacksonTypeRefClosure2())
            }

            // At-most condition on links, paired with PageContainsAtLeastNLinks but never compared
            // with it.
            @JsonDeserialize(using = PageContainsAtMostNLinks.Deserializer::class)
            class PageContainsAtMostNLinks private constructor(value: Any?, json: JsonValue?) :
                IntegerOrString(value, json, ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNLinksValidateClosure1x1(), ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNLinksValidityClosure()) {
                interface Visitor<out T> : IntegerOrStringVisitor<T>
                companion object {
                    @JvmStatic fun ofInteger(integer: Long) = PageContainsAtMostNLinks(integer, null)
                    @JvmStatic fun ofString(string: String) = PageContainsAtMostNLinks(string, null)
                }
                /**
                 * Ranked by its own score helper.
                 */
                internal class Deserializer :
                    BestMatchDeserializer<PageContainsAtMostNLinks>(ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNLinksDeserializerDeserializeBestMatchesClosure3, ::PageContainsAtMostNLinks, ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNLinksDeserializerDeserializeInlinedJacksonTypeRefClosure(), ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNLinksDeserializerDeserializeInlinedJacksonTypeRefClosure2())
            }

            // At-most condition on numbers.
            @JsonDeserialize(using = PageContainsAtMostNNumbers.Deserializer::class)
            class PageContainsAtMostNNumbers private constructor(value: Any?, json: JsonValue?) :
                IntegerOrString(value, json, ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNNumbersValidateClosure1x1(), ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNNumbersValidityClosure()) {
                interface Visitor<out T> : IntegerOrStringVisitor<T>
                companion object {
                    @JvmStatic fun ofInteger(integer: Long) = PageContainsAtMostNNumbers(integer, null)
                    @JvmStatic fun ofString(string: String) = PageContainsAtMostNNumbers(string, null)
                }
                /**
                 * Same best-match reading as the other at-most counts.
                 */
                internal class Deserializer :
                    BestMatchDeserializer<PageContainsAtMostNNumbers>(ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNNumbersDeserializerDeserializeBestMatchesClosure3, ::PageContainsAtMostNNumbers, ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNNumbersDeserializerDeserializeInlinedJacksonTypeRefClosure(), ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNNumbersDeserializerDeserializeInlinedJacksonTypeRefClosure2())
            }

            // At-most condition on percent numbers, held as a Long or a String with no range check
            // in this class.
            @JsonDeserialize(using = PageContainsAtMostNPercentNumbers.Deserializer::class)
            class PageContainsAtMostNPercentNumbers private constructor(value: Any?, json: JsonValue?) :
                IntegerOrString(value, json, ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNPercentNumbersValidateClosure1x1(), ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNPercentNumbersValidityClosure()) {
                interface Visitor<out T> : IntegerOrStringVisitor<T>
                companion object {
                    @JvmStatic fun ofInteger(integer: Long) = PageContainsAtMostNPercentNumbers(integer, null)
                    @JvmStatic fun ofString(string: String) = PageContainsAtMostNPercentNumbers(string, null)
                }
                /**
                 * Both type references come from helper classes and are tried in the order passed.
                 */
                internal class Deserializer :
                    BestMatchDeserializer<PageContainsAtMostNPercentNumbers>(ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNPercentNumbersDeserializerDeserializeBestMatchesClosure3, ::PageContainsAtMostNPercentNumbers, ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNPercentNumbersDeserializerDeserializeInlinedJacksonTypeRefClosure(), ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNPercentNumbersDeserializerDeserializeInlinedJacksonTypeRefClosure2())
            }

            // At-most condition on tables.
            @JsonDeserialize(using = PageContainsAtMostNTables.Deserializer::class)
            class PageContainsAtMostNTables private constructor(value: Any?, json: JsonValue?) :
                IntegerOrString(value, json, ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNTablesValidateClosure1x1(), ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNTablesValidityClosure()) {
                interface Visitor<out T> : IntegerOrStringVisitor<T>
                companion object {
                    @JvmStatic fun ofInteger(integer: Long) = PageContainsAtMostNTables(integer, null)
                    @JvmStatic fun ofString(string: String) = PageContainsAtMostNTables(string, null)
                }
                /**
                 * Ranked by its own score helper, and ties keep the earlier reading.
                 */
                internal class Deserializer :
                    BestMatchDeserializer<PageContainsAtMostNTables>(ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNTablesDeserializerDeserializeBestMatchesClosure3, ::PageContainsAtMostNTables, ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNTablesDeserializerDeserializeInlinedJacksonTypeRefClosure(), ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNTablesDeserializerDeserializeInlinedJacksonTypeRefClosure2())
            }

            // At-most condition on words, the last of the at-most group.
            @JsonDeserialize(using = PageContainsAtMostNWords.Deserializer::class)
            class PageContainsAtMostNWords private constructor(value: Any?, json: JsonValue?) :
                IntegerOrString(value, json, ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNWordsValidateClosure1x1(), ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNWordsValidityClosure()) {
                interface Visitor<out T> : IntegerOrStringVisitor<T>
                companion object {
                    @JvmStatic fun ofInteger(integer: Long) = PageContainsAtMostNWords(integer, null)
                    @JvmStatic fun ofString(string: String) = PageContainsAtMostNWords(string, null)
                }
                /**
                 * Same best-match reading as the other at-most counts.
                 */
                internal class Deserializer :
                    BestMatchDeserializer<PageContainsAtMostNWords>(ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNWordsDeserializerDeserializeBestMatchesClosure3, ::PageContainsAtMostNWords, ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNWordsDeserializerDeserializeInlinedJacksonTypeRefClosure(), ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNWordsDeserializerDeserializeInlinedJacksonTypeRefClosure2())
            }

            // Integer-or-string length condition, with a new PageLongerThanNCharsValidityVisitor
            // per object as its scorer.
            @JsonDeserialize(using = PageLongerThanNChars.Deserializer::class)
            class PageLongerThanNChars private constructor(value: Any?, json: JsonValue?) :
                IntegerOrString(value, json, ParseV2ParametersProcessingOptionsAutoModeConfigurationPageLongerThanNCharsValidateClosure1x1(), PageLongerThanNCharsValidityVisitor()) {
                interface Visitor<out T> : IntegerOrStringVisitor<T>
                companion object {
                    @JvmStatic fun ofInteger(integer: Long) = PageLongerThanNChars(integer, null)
                    @JvmStatic fun ofString(string: String) = PageLongerThanNChars(string, null)
                }
                /**
                 * Ranked by its own score helper, with both type references taken from helper
                 * classes.
                 */
                internal class Deserializer :
                    BestMatchDeserializer<PageLongerThanNChars>(ParseV2ParametersProcessingOptionsAutoModeConfigurationPageLongerThanNCharsDeserializerDeserializeBestMatchesClosure3, ::PageLongerThanNChars, ParseV2ParametersProcessingOptionsAutoModeConfigurationPageLongerThanNCharsDeserializerDeserializeInlinedJacksonTypeRefClosure(), ParseV2ParametersProcessingOptionsAutoModeConfigurationPageLongerThanNCharsDeserializerDeserializeInlinedJacksonTypeRefClosure2())
            }

            // The last integer-or-string condition. Both its validator and its scorer are new
            // instances per object.
            @JsonDeserialize(using = PageShorterThanNChars.Deserializer::class)
            class PageShorterThanNChars private constructor(value: Any?, json: JsonValue?) :
                IntegerOrString(value, json, PageShorterThanNCharsValidateVisitor(), PageShorterThanNCharsValidityVisitor()) {
                interface Visitor<out T> : IntegerOrStringVisitor<T>
                companion object {
                    @JvmStatic fun ofInteger(integer: Long) = PageShorterThanNChars(integer, null)
                    @JvmStatic fun ofString(string: String) = PageShorterThanNChars(string, null)
                }
                /**
                 * Scored by PageShorterThanNCharsBestMatch, with the two type references tried in
                 * the order listed.
                 */
                internal class Deserializer :
                    BestMatchDeserializer<PageShorterThanNChars>(PageShorterThanNCharsBestMatch, ::PageShorterThanNChars, PageShorterThanNCharsStringTypeReference(), PageShorterThanNCharsLongTypeReference())
            }

            /** The parse settings that apply to a page that meets the conditions. */
            @JsonAutoDetect(fieldVisibility = ANY)
            class ParsingConf
            // CropBox, Ignore, Presentation, SpatialText, SpecializedChartParsing and Tier here
            // resolve to the classes declared inside ParsingConf, which Kotlin finds before the
            // like-named outer ones. An outer ParseV2Parameters.CropBox or
            // ProcessingOptions.Ignore therefore cannot be passed in their place.
            @JsonCreator
            private constructor(
                @JsonProperty("crop_box") private val cropBox: JsonField<CropBox>,
                @JsonProperty("ignore") private val ignore: JsonField<Ignore>,
                @JsonProperty("presentation") private val presentation: JsonField<Presentation>,
                @JsonProperty("spatial_text") private val spatialText: JsonField<SpatialText>,
                @JsonProperty("specialized_chart_parsing") private val specializedChartParsing: JsonField<SpecializedChartParsing>,
                @JsonProperty("tier") private val tier: JsonField<Tier>,
            ) {

                // Returns empty when the rule's settings leave out crop_box.
                fun cropBox(): Optional<CropBox> = cropBox.getOptional("crop_box")

                fun ignore(): Optional<Ignore> = ignore.getOptional("ignore")

                fun presentation(): Optional<Presentation> = presentation.getOptional("presentation")

                fun spatialText(): Optional<SpatialText> = spatialText.getOptional("spatial_text")

                fun specializedChartParsing(): Optional<SpecializedChartParsing> =
                    specializedChartParsing.getOptional("specialized_chart_parsing")

                fun tier(): Optional<Tier> = tier.getOptional("tier")

                // Keeps no cached flag. Present fields go to their helpers in constructor order,
                // and the first failure ends the call.
                fun validate(): ParsingConf = apply {
                    cropBox().ifPresent { ParsingConfValidateCropBox(it) }
                    ignore().ifPresent { ParsingConfValidateIgnore(it) }
                    presentation().ifPresent { ParsingConfValidatePresentation(it) }
                    spatialText().ifPresent { ParsingConfValidateSpatialText(it) }
                    specializedChartParsing().ifPresent { ParsingConfValidateSpecializedChartParsing(it) }
                    tier().ifPresent { ParsingConfValidateTier(it) }
                }

                override fun toString() =
                    "ParsingConf{cropBox=$cropBox, ignore=$ignore, presentation=$presentation, spatialText=$spatialText, " +
                        "specializedChartParsing=$specializedChartParsing, tier=$tier}"

                companion object {
                    @JvmStatic fun builder() = Builder()
                }

                // ParsingConf has no toBuilder or from, so a copy with one change is built field
                // by field here.
                class Builder internal constructor() {
                    private var cropBox: CropBox? = null
                    private var ignore: Ignore? = null
                    private var presentation: Presentation? = null
                    private var spatialText: SpatialText? = null
                    private var specializedChartParsing: SpecializedChartParsing? = null
                    private var tier: Tier? = null

                    fun cropBox(cropBox: CropBox) = apply { this.cropBox = cropBox }

                    fun ignore(ignore: Ignore) = apply { this.ignore = ignore }

                    fun presentation(presentation: Presentation) = apply { this.presentation = presentation }

                    fun spatialText(spatialText: SpatialText) = apply { this.spatialText = spatialText }

                    /**
                     * Replaces the chart parsing map, and the last call wins.
                     */
                    fun specializedChartParsing(parsing: SpecializedChartParsing) = apply { specializedChartParsing = parsing }

                    fun tier(tier: Tier) = apply { this.tier = tier }

                    /**
                     * Fields never set are wrapped as JsonField.ofNullable(null).
                     */
                    fun build() =
                        ParsingConf(
                            JsonField.ofNullable(cropBox), JsonField.ofNullable(ignore), JsonField.ofNullable(presentation), JsonField.ofNullable(spatialText),
                            JsonField.ofNullable(specializedChartParsing), JsonField.ofNullable(tier),
                        )
                }

                /** The part of each page that is parsed. */
                class CropBox @JsonCreator(mode = JsonCreator.Mode.DELEGATING) constructor(properties: Map<String, Any?>) : Properties(properties)

                /** What the parse leaves out. */
                class Ignore @JsonCreator(mode = JsonCreator.Mode.DELEGATING) constructor(properties: Map<String, Any?>) : Properties(properties)

                /** How presentations are read. */
                class Presentation @JsonCreator(mode = JsonCreator.Mode.DELEGATING) constructor(properties: Map<String, Any?>) : Properties(properties)

                /** How spatial text is laid out. */
                class SpatialText @JsonCreator(mode = JsonCreator.Mode.DELEGATING) constructor(properties: Map<String, Any?>) : Properties(properties)

                /** How charts are parsed. */
                class SpecializedChartParsing @JsonCreator(mode = JsonCreator.Mode.DELEGATING) constructor(properties: Map<String, Any?>) : Properties(properties)

                /** The parse tier for the page. */
                class Tier @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, KNOWN) {
                    companion object {
                        /**
                         * Four known tiers, more than the two of SpreadsheetV1.Tier or
                         * ExtractV2Parameters.Tier. The classes are distinct, so a value of one
                         * cannot stand in for another.
                         */
                        private val KNOWN = setOf("fast", "cost_effective", "agentic", "agentic_plus")

                        @JvmStatic fun of(value: String) = Tier(JsonField.of(value))

                        @JvmField val FAST = of("fast")

                        @JvmField val COST_EFFECTIVE = of("cost_effective")

                        @JvmField val AGENTIC = of("agentic")

                        @JvmField val AGENTIC_PLUS = of("agentic_plus")
                    }
                }
            }
        }
    }

    /** Where the events of a job are sent. */
    @JsonAutoDetect(fieldVisibility = ANY)
    class WebhookConfiguration
    // All four keys are optional, webhook_url included: build runs with none set, and validate
    // only reads the URL and events.
    @JsonCreator
    private constructor(
        @JsonProperty("webhook_url") private val webhookUrl: JsonField<String>,
        @JsonProperty("webhook_events") private val webhookEvents: JsonField<List<String>>,
        @JsonProperty("webhook_headers") private val webhookHeaders: JsonField<WebhookHeaders>,
        @JsonProperty("webhook_output_format") private val webhookOutputFormat: JsonField<WebhookOutputFormat>,
    ) {

        fun webhookUrl(): Optional<String> = webhookUrl.getOptional("webhook_url")

        // Plain strings with no known set in this class.
        fun webhookEvents(): Optional<List<String>> = webhookEvents.getOptional("webhook_events")

        fun webhookHeaders(): Optional<WebhookHeaders> = webhookHeaders.getOptional("webhook_headers")

        fun webhookOutputFormat(): Optional<WebhookOutputFormat> = webhookOutputFormat.getOptional("webhook_output_format")

        // Keeps no cached flag. The URL and events are only read, while headers and output format
        // go to their helpers when present.
        fun validate(): WebhookConfiguration = apply {
            webhookUrl()
            webhookEvents()
            webhookHeaders().ifPresent { ParseV2ParametersWebhookConfigurationValidateClosure1x1(it) }
            webhookOutputFormat().ifPresent { ParseV2ParametersWebhookConfigurationValidateClosure1x2(it) }
        }

        // Copies into a Builder, with the event list passing through its helper.
        fun toBuilder() = Builder().from(this)

        override fun toString() =
            "WebhookConfiguration{webhookUrl=$webhookUrl, webhookEvents=$webhookEvents, webhookHeaders=$webhookHeaders, " +
                "webhookOutputFormat=$webhookOutputFormat}"

        companion object {
            @JvmStatic fun builder() = Builder()
        }

        class Builder internal constructor() {
            private var webhookUrl: String? = null
            private var webhookEvents: List<String>? = null
            private var webhookHeaders: WebhookHeaders? = null
            private var webhookOutputFormat: WebhookOutputFormat? = null

            /**
             * Absent fields come in as null, and the headers map is copied as the same instance.
             */
            internal fun from(configuration: WebhookConfiguration) = apply {
                webhookUrl = configuration.webhookUrl().orElse(null)
                webhookEvents = configuration.webhookEvents().map(ParseV2ParametersWebhookConfigurationBuilderFromClosure1x1).orElse(null)
                webhookHeaders = configuration.webhookHeaders().orElse(null)
                webhookOutputFormat = configuration.webhookOutputFormat().orElse(null)
            }

            fun webhookUrl(webhookUrl: String) = apply { this.webhookUrl = webhookUrl }

            /**
             * Replaces the event list after passing it through its helper, and build runs it
             * through one more.
             */
            fun webhookEvents(events: List<String>) = apply {
                webhookEvents = ParseV2ParametersWebhookConfigurationBuilderWebhookEventsClosure1x1(events)
            }

            fun webhookHeaders(webhookHeaders: WebhookHeaders) = apply { this.webhookHeaders = webhookHeaders }

            fun webhookOutputFormat(format: WebhookOutputFormat) = apply { webhookOutputFormat = format }

            /**
             * Fields never set become JsonField.ofNullable(null).
             */
            fun build() =
                WebhookConfiguration(
                    JsonField.ofNullable(webhookUrl),
                    JsonField.ofNullable(webhookEvents?.let(ParseV2ParametersWebhookConfigurationBuilderBuildClosure)),
                    JsonField.ofNullable(webhookHeaders),
                    JsonField.ofNullable(webhookOutputFormat),
                )
        }

        /** The headers sent with each webhook call. */
        class WebhookHeaders @JsonCreator(mode = JsonCreator.Mode.DELEGATING) constructor(properties: Map<String, Any?>) : Properties(properties)

        /** The form in which the webhook's payload is sent. */
        class WebhookOutputFormat @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, KNOWN) {
            companion object {
                /**
                 * Two known formats. of still wraps any other string.
                 */
                private val KNOWN = setOf("json", "string")

                @JvmStatic fun of(value: String) = WebhookOutputFormat(JsonField.of(value))

                @JvmField val JSON = of("json")

                @JvmField val STRING = of("string")
            }
        }
    }
}
