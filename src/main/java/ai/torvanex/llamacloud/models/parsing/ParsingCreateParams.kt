/*
 * Models the body of the request that starts a parse job, with a builder API for both Kotlin and
 * Java. Callers set values on ParsingCreateParams.Builder, which forwards each one to a
 * Body.Builder. build() wraps every value in a JsonField inside a Body, and toBuilder() copies a
 * Body back into a fresh builder. Jackson sees Body and its nested option classes through their
 * private fields and builds them through @JsonCreator constructors, keyed by the snake_case
 * @JsonProperty names. validate() walks down from Body and checks nested values only when they are
 * present. Free-form settings are JsonObject wrappers made by of(), and auto-mode conditions are
 * number-or-string or integer-or-string unions with their own deserializers.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.JsonValue
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import java.util.Optional

/** Starts a parse job on an uploaded file, with the options it is parsed with. */
class ParsingCreateParams private constructor(private val body: Body) {

    /**
     * Returns the held Body itself, not a copy. No validate() runs here, so a caller gets whatever
     * the builder produced, including keys that were left as JsonValue.MISSING.
     */
    fun _body(): Body = body

    /**
     * Makes a new Builder and loads it with this request's Body through Body.Builder.from. Later
     * changes to the builder only reassign the builder's own vars, so this request and its Body
     * stay as they were. For example, params.toBuilder().fileId("b").build() yields a second
     * request with the new file id, while params keeps its old one.
     */
    fun toBuilder() = Builder().also { it.body.from(body) }

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    /**
     * Holds no state besides one Body.Builder. Each setter forwards its argument there and returns
     * this through apply, so calls chain. The internal constructor means code outside this module
     * can get a builder only through builder() or toBuilder().
     */
    class Builder internal constructor() {
        /**
         * Internal rather than private so that toBuilder() can call from() on it right after
         * construction.
         */
        internal val body = Body.builder()

        /**
         * Calling a setter twice keeps only the last value, because Body.Builder reassigns its
         * field each time. For example, fileId("a").fileId("b") ends with "b".
         */
        fun fileId(fileId: String) = apply { body.fileId(fileId) }

        fun agenticOptions(agenticOptions: AgenticOptions) = apply { body.agenticOptions(agenticOptions) }

        fun cropBox(cropBox: CropBox) = apply { body.cropBox(cropBox) }

        fun inputOptions(inputOptions: InputOptions) = apply { body.inputOptions(inputOptions) }

        fun outputOptions(outputOptions: OutputOptions) = apply { body.outputOptions(outputOptions) }

        fun pageRanges(pageRanges: PageRanges) = apply { body.pageRanges(pageRanges) }

        fun processingControl(processingControl: ProcessingControl) = apply { body.processingControl(processingControl) }

        fun processingOptions(processingOptions: ProcessingOptions) = apply { body.processingOptions(processingOptions) }

        fun userMetadata(userMetadata: UserMetadata) = apply { body.userMetadata(userMetadata) }

        /**
         * Passes the ids list on as given. Body.Builder stores the result of
         * ParsingCreateParamsBodyBuilderWebhookConfigurationIdsClosure1x1 applied to it. A later
         * call replaces the whole list rather than adding to it.
         */
        fun webhookConfigurationIds(ids: List<String>) = apply { body.webhookConfigurationIds(ids) }

        /**
         * As with webhookConfigurationIds, each call replaces the whole list; no setter here
         * appends a single configuration.
         */
        fun webhookConfigurations(configurations: List<WebhookConfiguration>) = apply { body.webhookConfigurations(configurations) }

        /**
         * Builds the Body from whatever has been set so far and wraps it. No key is required here,
         * so a request with no file id still builds. The builder can go on being used to make
         * further requests.
         */
        fun build() = ParsingCreateParams(body.build())
    }

    /**
     * Prints through Body.toString, which shows each JsonField as it is held rather than the
     * unwrapped values the accessors return.
     */
    override fun toString() = "ParsingCreateParams{body=$body}"

    /** The JSON body of the request. */
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
    class Body
    @JsonCreator
    private constructor(
        @JsonProperty("file_id") private val fileId: JsonField<String>,
        @JsonProperty("agentic_options") private val agenticOptions: JsonField<AgenticOptions>,
        @JsonProperty("crop_box") private val cropBox: JsonField<CropBox>,
        @JsonProperty("input_options") private val inputOptions: JsonField<InputOptions>,
        @JsonProperty("output_options") private val outputOptions: JsonField<OutputOptions>,
        @JsonProperty("page_ranges") private val pageRanges: JsonField<PageRanges>,
        @JsonProperty("processing_control") private val processingControl: JsonField<ProcessingControl>,
        @JsonProperty("processing_options") private val processingOptions: JsonField<ProcessingOptions>,
        @JsonProperty("user_metadata") private val userMetadata: JsonField<UserMetadata>,
        @JsonProperty("webhook_configuration_ids") private val webhookConfigurationIds: JsonField<List<String>>,
        @JsonProperty("webhook_configurations") private val webhookConfigurations: JsonField<List<WebhookConfiguration>>,
    ) {
        // Unwraps the field through getOptional and also hands it the JSON key "file_id". The
        // other accessors below follow the same pattern, each with its own key.
        fun fileId(): Optional<String> = fileId.getOptional("file_id")

        fun agenticOptions(): Optional<AgenticOptions> = agenticOptions.getOptional("agentic_options")

        fun cropBox(): Optional<CropBox> = cropBox.getOptional("crop_box")

        fun inputOptions(): Optional<InputOptions> = inputOptions.getOptional("input_options")

        fun outputOptions(): Optional<OutputOptions> = outputOptions.getOptional("output_options")

        fun pageRanges(): Optional<PageRanges> = pageRanges.getOptional("page_ranges")

        fun processingControl(): Optional<ProcessingControl> = processingControl.getOptional("processing_control")

        fun processingOptions(): Optional<ProcessingOptions> = processingOptions.getOptional("processing_options")

        fun userMetadata(): Optional<UserMetadata> = userMetadata.getOptional("user_metadata")

        // Body.Builder.from reads the two list accessors, so a copy made by toBuilder() sees these
        // lists through getOptional rather than through the raw fields.
        fun webhookConfigurationIds(): Optional<List<String>> = webhookConfigurationIds.getOptional("webhook_configuration_ids")

        fun webhookConfigurations(): Optional<List<WebhookConfiguration>> = webhookConfigurations.getOptional("webhook_configurations")

        // Checks the body in declaration order. Each present nested object goes to its own
        // closure, and ifPresent skips any Optional that is empty. The method returns Unit, so any
        // failure has to surface from the accessors or closures it calls.
        fun validate() {
            // The result is discarded. fileId() is called only so that getOptional runs on this
            // field, since a String has nothing nested to check.
            fileId()
            agenticOptions().ifPresent(ParsingCreateParamsBodyValidateClosure1x1)
            cropBox().ifPresent(ParsingCreateParamsBodyValidateClosure1x2)
            inputOptions().ifPresent(ParsingCreateParamsBodyValidateClosure1x3)
            outputOptions().ifPresent(ParsingCreateParamsBodyValidateClosure1x4)
            pageRanges().ifPresent(ParsingCreateParamsBodyValidateClosure1x5)
            processingControl().ifPresent(ParsingCreateParamsBodyValidateClosure1x6)
            processingOptions().ifPresent(ParsingCreateParamsBodyValidateClosure1x7)
            userMetadata().ifPresent(ParsingCreateParamsBodyValidateClosure1x8)
            // Called for the same reason as fileId(): the list holds plain strings, so reading it
            // is the whole check.
            webhookConfigurationIds()
            // The configuration list goes to ParsingCreateParamsBodyValidateClosure1x9 as a single
            // argument, not element by element.
            webhookConfigurations().ifPresent(ParsingCreateParamsBodyValidateClosure1x9)
        }

        // Shows the raw JsonFields. An unset key prints the way JsonValue.MISSING prints, and a
        // set key prints as its JsonField does.
        override fun toString() =
            "Body{fileId=$fileId, agenticOptions=$agenticOptions, cropBox=$cropBox, inputOptions=$inputOptions, " +
                "outputOptions=$outputOptions, pageRanges=$pageRanges, processingControl=$processingControl, " +
                "processingOptions=$processingOptions, userMetadata=$userMetadata, " +
                "webhookConfigurationIds=$webhookConfigurationIds, webhookConfigurations=$webhookConfigurations}"

        companion object {
            /**
             * Java callers reach this as Body.builder(). ParsingCreateParams.Builder creates its
             * own builder through the same call.
             */
            @JvmStatic fun builder() = Builder()
        }

        // Keeps one var per key: nine as JsonField and the two lists as plain nullable lists.
        // build() reads them all at call time, so setters called after build() do not reach a Body
        // that was already built.
        class Builder internal constructor() {
            /**
             * Every JsonField var starts at JsonValue.MISSING, so a key whose setter is never
             * called reaches Body carrying MISSING rather than a value.
             */
            private var fileId: JsonField<String> = JsonValue.MISSING
            private var agenticOptions: JsonField<AgenticOptions> = JsonValue.MISSING
            private var cropBox: JsonField<CropBox> = JsonValue.MISSING
            private var inputOptions: JsonField<InputOptions> = JsonValue.MISSING
            private var outputOptions: JsonField<OutputOptions> = JsonValue.MISSING
            private var pageRanges: JsonField<PageRanges> = JsonValue.MISSING
            private var processingControl: JsonField<ProcessingControl> = JsonValue.MISSING
            private var processingOptions: JsonField<ProcessingOptions> = JsonValue.MISSING
            private var userMetadata: JsonField<UserMetadata> = JsonValue.MISSING
            /**
             * The lists are held unwrapped, with null standing for never set. Only build() wraps
             * them in a JsonField.
             */
            private var webhookConfigurationIds: List<String>? = null
            private var webhookConfigurations: List<WebhookConfiguration>? = null

            /**
             * Loads this builder from an existing Body. The nine JsonField keys are copied as the
             * same JsonField objects, with no unwrapping. The two lists are read through the
             * Body's accessors and passed through closures. Any value set earlier on this builder
             * is overwritten for all eleven keys.
             */
            internal fun from(body: Body) = apply {
                fileId = body.fileId
                agenticOptions = body.agenticOptions
                cropBox = body.cropBox
                inputOptions = body.inputOptions
                outputOptions = body.outputOptions
                pageRanges = body.pageRanges
                processingControl = body.processingControl
                processingOptions = body.processingOptions
                userMetadata = body.userMetadata
                // map runs ParsingCreateParamsBodyBuilderFromClosure1x1 only when the Optional
                // holds a list. orElse(null) turns an empty Optional back into null, so a key
                // never set in the Body stays unset in the builder.
                webhookConfigurationIds = body.webhookConfigurationIds().map(ParsingCreateParamsBodyBuilderFromClosure1x1).orElse(null)
                webhookConfigurations = body.webhookConfigurations().map(ParsingCreateParamsBodyBuilderFromClosure1x2).orElse(null)
            }

            /**
             * Wraps the value with JsonField.of. The setters that follow do the same for the other
             * single-valued keys, each replacing whatever was there before.
             */
            fun fileId(fileId: String) = apply { this.fileId = JsonField.of(fileId) }

            fun agenticOptions(agenticOptions: AgenticOptions) = apply { this.agenticOptions = JsonField.of(agenticOptions) }

            fun cropBox(cropBox: CropBox) = apply { this.cropBox = JsonField.of(cropBox) }

            fun inputOptions(inputOptions: InputOptions) = apply { this.inputOptions = JsonField.of(inputOptions) }

            fun outputOptions(outputOptions: OutputOptions) = apply { this.outputOptions = JsonField.of(outputOptions) }

            fun pageRanges(pageRanges: PageRanges) = apply { this.pageRanges = JsonField.of(pageRanges) }

            fun processingControl(processingControl: ProcessingControl) = apply { this.processingControl = JsonField.of(processingControl) }

            fun processingOptions(processingOptions: ProcessingOptions) = apply { this.processingOptions = JsonField.of(processingOptions) }

            fun userMetadata(userMetadata: UserMetadata) = apply { this.userMetadata = JsonField.of(userMetadata) }

            /**
             * Stores the result of ParsingCreateParamsBodyBuilderWebhookConfigurationIdsClosure1x1
             * on the given list, in place of any list set before, so the last call wins.
             */
            fun webhookConfigurationIds(ids: List<String>) = apply { webhookConfigurationIds = ParsingCreateParamsBodyBuilderWebhookConfigurationIdsClosure1x1(ids) }

            /**
             * Works like webhookConfigurationIds, but through
             * ParsingCreateParamsBodyBuilderWebhookConfigurationsClosure1x1.
             */
            fun webhookConfigurations(configurations: List<WebhookConfiguration>) = apply {
                webhookConfigurations = ParsingCreateParamsBodyBuilderWebhookConfigurationsClosure1x1(configurations)
            }

            /**
             * Passes the nine JsonField vars straight into a new Body, so two Bodies built in a
             * row share those JsonField objects. Each list goes through its build closure only
             * when it is not null, via ?.let, and the result or null is handed to
             * JsonField.ofNullable. The arguments are positional, but every parameter has its own
             * type, so a swap fails to compile.
             */
            fun build() =
                Body(
                    fileId,
                    agenticOptions,
                    cropBox,
                    inputOptions,
                    outputOptions,
                    pageRanges,
                    processingControl,
                    processingOptions,
                    userMetadata,
                    JsonField.ofNullable(webhookConfigurationIds?.let(ParsingCreateParamsBodyBuilderBuildClosure)),
                    JsonField.ofNullable(webhookConfigurations?.let(ParsingCreateParamsBodyBuilderBuildClosure2)),
                )
        }
    }

    /** Options of the agent that parses pages, as the API takes them. */
    class AgenticOptions @JsonCreator(mode = JsonCreator.Mode.DELEGATING) private constructor(json: JsonValue) : JsonObject(json) {
        companion object {
            /**
             * Accepts any value, null included, and turns it into a JsonValue with JsonValue.from.
             * No shape is enforced in this class. The DELEGATING creator above means Jackson hands
             * the whole JSON value under agentic_options to the constructor instead of matching
             * its keys.
             */
            @JvmStatic fun of(value: Any?) = AgenticOptions(JsonValue.from(value))
        }
    }

    /** The part of each page to parse, as the API takes it. */
    class CropBox @JsonCreator(mode = JsonCreator.Mode.DELEGATING) private constructor(json: JsonValue) : JsonObject(json) {
        companion object {
            /**
             * Wraps values the same way as AgenticOptions.of. This CropBox is the top-level one
             * and is distinct from ParsingConf.CropBox further down; the Body builder accepts only
             * this one.
             */
            @JvmStatic fun of(value: Any?) = CropBox(JsonValue.from(value))
        }
    }

    /** The pages to parse, as the API takes them. */
    class PageRanges @JsonCreator(mode = JsonCreator.Mode.DELEGATING) private constructor(json: JsonValue) : JsonObject(json) {
        companion object {
            /**
             * Built from any value through JsonValue.from. Its content is neither parsed nor
             * checked in this class.
             */
            @JvmStatic fun of(value: Any?) = PageRanges(JsonValue.from(value))
        }
    }

    /** Limits and timeouts of the job, as the API takes them. */
    class ProcessingControl @JsonCreator(mode = JsonCreator.Mode.DELEGATING) private constructor(json: JsonValue) : JsonObject(json) {
        companion object {
            /**
             * As with the other JsonObject wrappers, of() is the only public way in, because the
             * constructor is private and reserved for Jackson.
             */
            @JvmStatic fun of(value: Any?) = ProcessingControl(JsonValue.from(value))
        }
    }

    /** Metadata kept with the job and given back with it. */
    class UserMetadata @JsonCreator(mode = JsonCreator.Mode.DELEGATING) private constructor(json: JsonValue) : JsonObject(json) {
        companion object {
            /**
             * Whatever is passed to of() is wrapped as it is; this class reads nothing out of it.
             */
            @JvmStatic fun of(value: Any?) = UserMetadata(JsonValue.from(value))
        }
    }

    /** How documents of each kind are read: HTML, images, presentations, spreadsheets. */
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
    class InputOptions
    /**
     * Jackson reads input_options through this constructor, one parameter per document kind.
     * Builders reach it only through InputOptions.Builder.build().
     */
    @JsonCreator
    private constructor(
        @JsonProperty("html") private val html: JsonField<Html>,
        @JsonProperty("image") private val image: JsonField<Image>,
        @JsonProperty("presentation") private val presentation: JsonField<Presentation>,
        @JsonProperty("spreadsheet") private val spreadsheet: JsonField<Spreadsheet>,
    ) {
        // Each accessor unwraps its JsonField with getOptional and its own key, the same way
        // Body's accessors do.
        fun html(): Optional<Html> = html.getOptional("html")

        fun image(): Optional<Image> = image.getOptional("image")

        fun presentation(): Optional<Presentation> = presentation.getOptional("presentation")

        fun spreadsheet(): Optional<Spreadsheet> = spreadsheet.getOptional("spreadsheet")

        // Checks the four kinds in a fixed order, each through its own closure, and skips any
        // whose Optional is empty.
        fun validate() {
            html().ifPresent(ParsingCreateParamsInputOptionsValidateClosure1x1)
            image().ifPresent(ParsingCreateParamsInputOptionsValidateClosure1x2)
            presentation().ifPresent(ParsingCreateParamsInputOptionsValidateClosure1x3)
            spreadsheet().ifPresent(ParsingCreateParamsInputOptionsValidateClosure1x4)
        }

        // Prints the JsonFields as they are held, so unset kinds show the way JsonValue.MISSING
        // prints.
        override fun toString() = "InputOptions{html=$html, image=$image, presentation=$presentation, spreadsheet=$spreadsheet}"

        companion object {
            @JvmStatic fun builder() = Builder()
        }

        // All four vars start at JsonValue.MISSING, and each setter replaces its var. Setting
        // image twice therefore keeps the second Image.
        class Builder internal constructor() {
            private var html: JsonField<Html> = JsonValue.MISSING
            private var image: JsonField<Image> = JsonValue.MISSING
            private var presentation: JsonField<Presentation> = JsonValue.MISSING
            private var spreadsheet: JsonField<Spreadsheet> = JsonValue.MISSING

            fun html(html: Html) = apply { this.html = JsonField.of(html) }

            fun image(image: Image) = apply { this.image = JsonField.of(image) }

            fun presentation(presentation: Presentation) = apply { this.presentation = JsonField.of(presentation) }

            fun spreadsheet(spreadsheet: Spreadsheet) = apply { this.spreadsheet = JsonField.of(spreadsheet) }

            /**
             * Passes the four vars positionally in constructor order. A builder with nothing set
             * yields an InputOptions whose four keys are all MISSING.
             */
            fun build() = InputOptions(html, image, presentation, spreadsheet)
        }

        /** How HTML is read. */
        class Html @JsonCreator(mode = JsonCreator.Mode.DELEGATING) private constructor(json: JsonValue) : JsonObject(json) {
            companion object {
                /**
                 * Wraps any value through JsonValue.from. Through the DELEGATING creator, Jackson
                 * passes it the whole html value.
                 */
                @JvmStatic fun of(value: Any?) = Html(JsonValue.from(value))
            }
        }

        /** How images are read. */
        class Image @JsonCreator(mode = JsonCreator.Mode.DELEGATING) private constructor(json: JsonValue) : JsonObject(json) {
            companion object {
                /**
                 * Same pattern as Html.of, for the image key.
                 */
                @JvmStatic fun of(value: Any?) = Image(JsonValue.from(value))
            }
        }

        /** How presentations are read. */
        class Presentation @JsonCreator(mode = JsonCreator.Mode.DELEGATING) private constructor(json: JsonValue) : JsonObject(json) {
            companion object {
                /**
                 * This Presentation belongs to InputOptions. ParsingConf has its own Presentation
                 * type, and the two cannot be swapped in their builders.
                 */
                @JvmStatic fun of(value: Any?) = Presentation(JsonValue.from(value))
            }
        }

        /** How spreadsheets are read. */
        class Spreadsheet @JsonCreator(mode = JsonCreator.Mode.DELEGATING) private constructor(json: JsonValue) : JsonObject(json) {
            companion object {
                /**
                 * Same pattern as the other wrappers, for the spreadsheet key.
                 */
                @JvmStatic fun of(value: Any?) = Spreadsheet(JsonValue.from(value))
            }
        }
    }

    /** What the job produces besides text, markdown and items, and how finely boxes are given. */
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
    class OutputOptions
    /**
     * Jackson reads output_options through this constructor. Both keys hold lists, and each list
     * is wrapped whole in one JsonField.
     */
    @JsonCreator
    private constructor(
        @JsonProperty("additional_outputs") private val additionalOutputs: JsonField<List<String>>,
        @JsonProperty("granular_bbox") private val granularBbox: JsonField<List<GranularBbox>>,
    ) {
        // Unwraps the additional output names as a list of strings. This class does not check the
        // names against any fixed set.
        fun additionalOutputs(): Optional<List<String>> = additionalOutputs.getOptional("additional_outputs")

        fun granularBbox(): Optional<List<GranularBbox>> = granularBbox.getOptional("granular_bbox")

        // Reads additionalOutputs only so that getOptional runs on it. It then checks each
        // GranularBbox in list order with GranularBbox::validate, and an absent list skips the
        // loop.
        fun validate() {
            additionalOutputs()
            granularBbox().ifPresent { it.forEach(GranularBbox::validate) }
        }

        override fun toString() = "OutputOptions{additionalOutputs=$additionalOutputs, granularBbox=$granularBbox}"

        companion object {
            @JvmStatic fun builder() = Builder()
        }

        class Builder internal constructor() {
            /**
             * Both lists start as null, meaning never set. This builder holds them without a
             * JsonField until build().
             */
            private var additionalOutputs: List<String>? = null
            private var granularBbox: List<GranularBbox>? = null

            /**
             * Stores the result of
             * ParsingCreateParamsOutputOptionsBuilderAdditionalOutputsClosure1x1 on the list,
             * replacing any earlier list.
             */
            fun additionalOutputs(additionalOutputs: List<String>) = apply {
                this.additionalOutputs = ParsingCreateParamsOutputOptionsBuilderAdditionalOutputsClosure1x1(additionalOutputs)
            }

            /**
             * toList() takes a new list, so adding to or clearing the caller's list afterwards
             * does not change what build() uses. For example, passing a list of two and then
             * adding a third to it still builds with two.
             */
            fun granularBbox(granularBbox: List<GranularBbox>) = apply { this.granularBbox = granularBbox.toList() }

            /**
             * Each list goes through its build closure only when it is not null and is then given
             * to JsonField.ofNullable. The arguments are positional, with additionalOutputs first.
             */
            fun build() =
                OutputOptions(
                    JsonField.ofNullable(additionalOutputs?.let(ParsingCreateParamsOutputOptionsBuilderBuildClosure)),
                    JsonField.ofNullable(granularBbox?.let(ParsingCreateParamsOutputOptionsBuilderBuildClosure2)),
                )
        }

        /** A level at which boxes are given, as the API names it. */
        class GranularBbox @JsonCreator(mode = JsonCreator.Mode.DELEGATING) private constructor(json: JsonValue) : JsonObject(json) {
            companion object {
                /**
                 * Wraps one list element from any value. Jackson passes each element of
                 * granular_bbox to the DELEGATING constructor separately.
                 */
                @JvmStatic fun of(value: Any?) = GranularBbox(JsonValue.from(value))
            }
        }
    }

    /** How pages are processed: auto mode, OCR, forms, charts, what to ignore, and at what cost. */
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
    class ProcessingOptions
    /**
     * Jackson reads processing_options through this constructor. Only auto_mode_configuration is a
     * list; the other six keys are single objects.
     */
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
        // Returns every auto-mode rule as one list, in the order given. Nothing in this class
        // chooses among the rules.
        fun autoModeConfiguration(): Optional<List<AutoModeConfiguration>> = autoModeConfiguration.getOptional("auto_mode_configuration")

        fun confidenceScoreEffort(): Optional<ConfidenceScoreEffort> = confidenceScoreEffort.getOptional("confidence_score_effort")

        fun costOptimizer(): Optional<CostOptimizer> = costOptimizer.getOptional("cost_optimizer")

        fun forms(): Optional<Forms> = forms.getOptional("forms")

        fun ignore(): Optional<Ignore> = ignore.getOptional("ignore")

        fun ocrParameters(): Optional<OcrParameters> = ocrParameters.getOptional("ocr_parameters")

        fun specializedChartParsing(): Optional<SpecializedChartParsing> = specializedChartParsing.getOptional("specialized_chart_parsing")

        // Checks the seven keys in declaration order, each through its own closure, and skips any
        // empty Optional.
        fun validate() {
            autoModeConfiguration().ifPresent(ParsingCreateParamsProcessingOptionsValidateClosure1x1)
            confidenceScoreEffort().ifPresent(ParsingCreateParamsProcessingOptionsValidateClosure1x2)
            costOptimizer().ifPresent(ParsingCreateParamsProcessingOptionsValidateClosure1x3)
            forms().ifPresent(ParsingCreateParamsProcessingOptionsValidateClosure1x4)
            ignore().ifPresent(ParsingCreateParamsProcessingOptionsValidateClosure1x5)
            ocrParameters().ifPresent(ParsingCreateParamsProcessingOptionsValidateClosure1x6)
            specializedChartParsing().ifPresent(ParsingCreateParamsProcessingOptionsValidateClosure1x7)
        }

        override fun toString() =
            "ProcessingOptions{autoModeConfiguration=$autoModeConfiguration, confidenceScoreEffort=$confidenceScoreEffort, " +
                "costOptimizer=$costOptimizer, forms=$forms, ignore=$ignore, ocrParameters=$ocrParameters, " +
                "specializedChartParsing=$specializedChartParsing}"

        companion object {
            @JvmStatic fun builder() = Builder()
        }

        // Keeps autoModeConfiguration as a nullable list and the other six keys as JsonFields
        // starting at JsonValue.MISSING, in the same way Body.Builder treats its lists.
        class Builder internal constructor() {
            private var autoModeConfiguration: List<AutoModeConfiguration>? = null
            private var confidenceScoreEffort: JsonField<ConfidenceScoreEffort> = JsonValue.MISSING
            private var costOptimizer: JsonField<CostOptimizer> = JsonValue.MISSING
            private var forms: JsonField<Forms> = JsonValue.MISSING
            private var ignore: JsonField<Ignore> = JsonValue.MISSING
            private var ocrParameters: JsonField<OcrParameters> = JsonValue.MISSING
            private var specializedChartParsing: JsonField<SpecializedChartParsing> = JsonValue.MISSING

            /**
             * Loads the builder from existing options and overwrites all seven keys. The list is
             * read through its accessor and
             * ParsingCreateParamsProcessingOptionsBuilderFromClosure1x1, with orElse(null) keeping
             * an unset list unset. The six other keys are copied as the same JsonField objects.
             */
            internal fun from(options: ProcessingOptions) = apply {
                autoModeConfiguration = options.autoModeConfiguration().map(ParsingCreateParamsProcessingOptionsBuilderFromClosure1x1).orElse(null)
                confidenceScoreEffort = options.confidenceScoreEffort
                costOptimizer = options.costOptimizer
                forms = options.forms
                ignore = options.ignore
                ocrParameters = options.ocrParameters
                specializedChartParsing = options.specializedChartParsing
            }

            /**
             * Replaces any earlier list with the result of
             * ParsingCreateParamsProcessingOptionsBuilderAutoModeConfigurationClosure1x1. The rule
             * list is set as a whole, not one rule at a time.
             */
            fun autoModeConfiguration(autoModeConfiguration: List<AutoModeConfiguration>) = apply {
                this.autoModeConfiguration = ParsingCreateParamsProcessingOptionsBuilderAutoModeConfigurationClosure1x1(autoModeConfiguration)
            }

            /**
             * The parameter is named effort, so the bare name confidenceScoreEffort resolves to
             * the builder's var without this, because no parameter shadows it.
             */
            fun confidenceScoreEffort(effort: ConfidenceScoreEffort) = apply { confidenceScoreEffort = JsonField.of(effort) }

            fun costOptimizer(costOptimizer: CostOptimizer) = apply { this.costOptimizer = JsonField.of(costOptimizer) }

            /**
             * Takes ProcessingOptions.Forms. Each setter here wraps its argument with JsonField.of
             * and replaces the earlier value.
             */
            fun forms(forms: Forms) = apply { this.forms = JsonField.of(forms) }

            /**
             * Ignore here means ProcessingOptions.Ignore, which is a different type from the
             * ParsingConf.Ignore used by auto mode.
             */
            fun ignore(ignore: Ignore) = apply { this.ignore = JsonField.of(ignore) }

            fun ocrParameters(ocrParameters: OcrParameters) = apply { this.ocrParameters = JsonField.of(ocrParameters) }

            /**
             * Assigns without this, as confidenceScoreEffort does, because the parameter is named
             * parsing.
             */
            fun specializedChartParsing(parsing: SpecializedChartParsing) = apply { specializedChartParsing = JsonField.of(parsing) }

            /**
             * When a rule list is set, it is passed through its build closure and
             * JsonField.ofNullable. The six JsonFields then follow positionally in constructor
             * order.
             */
            fun build() =
                ProcessingOptions(
                    JsonField.ofNullable(autoModeConfiguration?.let(ParsingCreateParamsProcessingOptionsBuilderBuildClosure)),
                    confidenceScoreEffort,
                    costOptimizer,
                    forms,
                    ignore,
                    ocrParameters,
                    specializedChartParsing,
                )
        }

        /** How hard the job works on its confidence scores, as the API takes it. */
        class ConfidenceScoreEffort @JsonCreator(mode = JsonCreator.Mode.DELEGATING) private constructor(json: JsonValue) : JsonObject(json) {
            companion object {
                /**
                 * Wraps any value through JsonValue.from. The effort levels the API accepts are
                 * neither listed nor checked here.
                 */
                @JvmStatic fun of(value: Any?) = ConfidenceScoreEffort(JsonValue.from(value))
            }
        }

        /** How the job saves cost, as the API takes it. */
        class CostOptimizer @JsonCreator(mode = JsonCreator.Mode.DELEGATING) private constructor(json: JsonValue) : JsonObject(json) {
            companion object {
                /**
                 * Same wrapping as ConfidenceScoreEffort.of, for cost_optimizer.
                 */
                @JvmStatic fun of(value: Any?) = CostOptimizer(JsonValue.from(value))
            }
        }

        /** How forms are found, as the API takes it. */
        class Forms @JsonCreator(mode = JsonCreator.Mode.DELEGATING) private constructor(json: JsonValue) : JsonObject(json) {
            companion object {
                /**
                 * Same pattern, for forms: Jackson hands the whole forms value to the DELEGATING
                 * constructor.
                 */
                @JvmStatic fun of(value: Any?) = Forms(JsonValue.from(value))
            }
        }

        /** What the job leaves out, as the API takes it. */
        class Ignore @JsonCreator(mode = JsonCreator.Mode.DELEGATING) private constructor(json: JsonValue) : JsonObject(json) {
            companion object {
                /**
                 * This is the Ignore that ProcessingOptions.Builder.ignore takes.
                 * ParsingConf.Ignore wraps its value the same way but is a separate type.
                 */
                @JvmStatic fun of(value: Any?) = Ignore(JsonValue.from(value))
            }
        }

        /** How charts are parsed, as the API takes it. */
        class SpecializedChartParsing @JsonCreator(mode = JsonCreator.Mode.DELEGATING) private constructor(json: JsonValue) : JsonObject(json) {
            companion object {
                /**
                 * This is ProcessingOptions.SpecializedChartParsing. The auto-mode ParsingConf
                 * declares a separate type with the same name.
                 */
                @JvmStatic fun of(value: Any?) = SpecializedChartParsing(JsonValue.from(value))
            }
        }

        /** The languages that OCR reads. */
        @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
        class OcrParameters @JsonCreator private constructor(@JsonProperty("languages") private val languages: JsonField<List<ParsingLanguages>>) {

            /**
             * Unwraps the languages list with getOptional and the key "languages".
             */
            fun languages(): Optional<List<ParsingLanguages>> = languages.getOptional("languages")

            /**
             * Passes the whole list, when present, to
             * ParsingCreateParamsProcessingOptionsOcrParametersValidateClosure1x1 as one argument.
             */
            fun validate() {
                languages().ifPresent(ParsingCreateParamsProcessingOptionsOcrParametersValidateClosure1x1)
            }

            override fun toString() = "OcrParameters{languages=$languages}"

            companion object {
                @JvmStatic fun builder() = Builder()
            }

            class Builder internal constructor() {
                /**
                 * Null means languages was never set; build() wraps it only when it is not null.
                 */
                private var languages: List<ParsingLanguages>? = null

                /**
                 * Reads the list through languages() and
                 * ParsingCreateParamsProcessingOptionsOcrParametersBuilderFromClosure1x1.
                 * orElse(null) keeps an unset list as null.
                 */
                internal fun from(parameters: OcrParameters) = apply {
                    languages = parameters.languages().map(ParsingCreateParamsProcessingOptionsOcrParametersBuilderFromClosure1x1).orElse(null)
                }

                /**
                 * Replaces any earlier list. Languages are set as a whole list, so the last call
                 * decides all of them.
                 */
                fun languages(languages: List<ParsingLanguages>) = apply {
                    this.languages = ParsingCreateParamsProcessingOptionsOcrParametersBuilderLanguagesClosure1x1(languages)
                }

                /**
                 * When languages is null, the ?.let skips the build closure and
                 * JsonField.ofNullable receives null. Otherwise it receives the closure's result.
                 */
                fun build() =
                    OcrParameters(JsonField.ofNullable(languages?.let(ParsingCreateParamsProcessingOptionsOcrParametersBuilderBuildClosure)))
            }
        }

        /** When auto mode parses a page with other settings: the conditions on the page, and the settings then used. */
        @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
        class AutoModeConfiguration
        // Jackson reads one auto-mode rule through this constructor. parsing_conf holds the
        // settings, and the eighteen other keys hold the page conditions, each one a
        // number-or-string or integer-or-string union.
        @JsonCreator
        private constructor(
            @JsonProperty("parsing_conf") private val parsingConf: JsonField<ParsingConf>,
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
            @JsonProperty("page_contains_at_most_n_lines") private val pageContainsAtMostNLines: JsonField<PageContainsAtMostNLines>,
            @JsonProperty("page_contains_at_most_n_links") private val pageContainsAtMostNLinks: JsonField<PageContainsAtMostNLinks>,
            @JsonProperty("page_contains_at_most_n_numbers") private val pageContainsAtMostNNumbers: JsonField<PageContainsAtMostNNumbers>,
            @JsonProperty("page_contains_at_most_n_percent_numbers") private val pageContainsAtMostNPercentNumbers: JsonField<PageContainsAtMostNPercentNumbers>,
            @JsonProperty("page_contains_at_most_n_tables") private val pageContainsAtMostNTables: JsonField<PageContainsAtMostNTables>,
            @JsonProperty("page_contains_at_most_n_words") private val pageContainsAtMostNWords: JsonField<PageContainsAtMostNWords>,
            @JsonProperty("page_longer_than_n_chars") private val pageLongerThanNChars: JsonField<PageLongerThanNChars>,
            @JsonProperty("page_shorter_than_n_chars") private val pageShorterThanNChars: JsonField<PageShorterThanNChars>,
        ) {
            // Holds the settings used for a page that this rule matches. Like the conditions, it
            // may be absent, since nothing here requires it.
            fun parsingConf(): Optional<ParsingConf> = parsingConf.getOptional("parsing_conf")

            // The first two conditions are NumberOrString unions and take a Double or a String.
            // The sixteen after them are IntegerOrString unions and take a Long or a String.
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

            fun pageContainsAtMostNLines(): Optional<PageContainsAtMostNLines> = pageContainsAtMostNLines.getOptional("page_contains_at_most_n_lines")

            fun pageContainsAtMostNLinks(): Optional<PageContainsAtMostNLinks> = pageContainsAtMostNLinks.getOptional("page_contains_at_most_n_links")

            fun pageContainsAtMostNNumbers(): Optional<PageContainsAtMostNNumbers> = pageContainsAtMostNNumbers.getOptional("page_contains_at_most_n_numbers")

            fun pageContainsAtMostNPercentNumbers(): Optional<PageContainsAtMostNPercentNumbers> = pageContainsAtMostNPercentNumbers.getOptional("page_contains_at_most_n_percent_numbers")

            fun pageContainsAtMostNTables(): Optional<PageContainsAtMostNTables> = pageContainsAtMostNTables.getOptional("page_contains_at_most_n_tables")

            fun pageContainsAtMostNWords(): Optional<PageContainsAtMostNWords> = pageContainsAtMostNWords.getOptional("page_contains_at_most_n_words")

            fun pageLongerThanNChars(): Optional<PageLongerThanNChars> = pageLongerThanNChars.getOptional("page_longer_than_n_chars")

            fun pageShorterThanNChars(): Optional<PageShorterThanNChars> = pageShorterThanNChars.getOptional("page_shorter_than_n_chars")

            // Checks parsingConf first and then every condition in declaration order, acting only
            // on values that are present. Most are checked by a lambda that calls validate()
            // directly. The five from pageContainsAtLeastNLayoutElements to
            // pageContainsAtLeastNPercentNumbers go through named closures instead.
            fun validate() {
                // ParsingConf.validate returns Unit, while each union's validate returns the union
                // itself through apply. ifPresent ignores both results.
                parsingConf().ifPresent { it.validate() }
                fullPageImageInPageThreshold().ifPresent { it.validate() }
                layoutElementInPageConfidenceThreshold().ifPresent { it.validate() }
                pageContainsAtLeastNCharts().ifPresent { it.validate() }
                pageContainsAtLeastNImages().ifPresent { it.validate() }
                // This condition and the next four go through
                // ParsingCreateParamsProcessingOptionsAutoModeConfigurationValidateClosure1x5 to
                // 1x9, each taking the present union as its argument.
                pageContainsAtLeastNLayoutElements().ifPresent(ParsingCreateParamsProcessingOptionsAutoModeConfigurationValidateClosure1x5)
                pageContainsAtLeastNLines().ifPresent(ParsingCreateParamsProcessingOptionsAutoModeConfigurationValidateClosure1x6)
                pageContainsAtLeastNLinks().ifPresent(ParsingCreateParamsProcessingOptionsAutoModeConfigurationValidateClosure1x7)
                pageContainsAtLeastNNumbers().ifPresent(ParsingCreateParamsProcessingOptionsAutoModeConfigurationValidateClosure1x8)
                pageContainsAtLeastNPercentNumbers().ifPresent(ParsingCreateParamsProcessingOptionsAutoModeConfigurationValidateClosure1x9)
                // From here on, each present condition's own validate() is called directly, and an
                // empty Optional skips it.
                pageContainsAtLeastNTables().ifPresent { it.validate() }
                pageContainsAtMostNLines().ifPresent { it.validate() }
                pageContainsAtMostNLinks().ifPresent { it.validate() }
                pageContainsAtMostNNumbers().ifPresent { it.validate() }
                pageContainsAtMostNPercentNumbers().ifPresent { it.validate() }
                pageContainsAtMostNTables().ifPresent { it.validate() }
                pageContainsAtMostNWords().ifPresent { it.validate() }
                pageLongerThanNChars().ifPresent { it.validate() }
                pageShorterThanNChars().ifPresent { it.validate() }
            }

            companion object {
                @JvmStatic fun builder() = Builder()
            }

            // Holds all nineteen keys as JsonFields starting at JsonValue.MISSING. There is no
            // list here, so build() needs no closure.
            class Builder internal constructor() {
                private var parsingConf: JsonField<ParsingConf> = JsonValue.MISSING
                private var fullPageImageInPageThreshold: JsonField<FullPageImageInPageThreshold> = JsonValue.MISSING
                private var layoutElementInPageConfidenceThreshold: JsonField<LayoutElementInPageConfidenceThreshold> = JsonValue.MISSING
                private var pageContainsAtLeastNCharts: JsonField<PageContainsAtLeastNCharts> = JsonValue.MISSING
                private var pageContainsAtLeastNImages: JsonField<PageContainsAtLeastNImages> = JsonValue.MISSING
                private var pageContainsAtLeastNLayoutElements: JsonField<PageContainsAtLeastNLayoutElements> = JsonValue.MISSING
                private var pageContainsAtLeastNLines: JsonField<PageContainsAtLeastNLines> = JsonValue.MISSING
                private var pageContainsAtLeastNLinks: JsonField<PageContainsAtLeastNLinks> = JsonValue.MISSING
                private var pageContainsAtLeastNNumbers: JsonField<PageContainsAtLeastNNumbers> = JsonValue.MISSING
                private var pageContainsAtLeastNPercentNumbers: JsonField<PageContainsAtLeastNPercentNumbers> = JsonValue.MISSING
                private var pageContainsAtLeastNTables: JsonField<PageContainsAtLeastNTables> = JsonValue.MISSING
                private var pageContainsAtMostNLines: JsonField<PageContainsAtMostNLines> = JsonValue.MISSING
                private var pageContainsAtMostNLinks: JsonField<PageContainsAtMostNLinks> = JsonValue.MISSING
                private var pageContainsAtMostNNumbers: JsonField<PageContainsAtMostNNumbers> = JsonValue.MISSING
                private var pageContainsAtMostNPercentNumbers: JsonField<PageContainsAtMostNPercentNumbers> = JsonValue.MISSING
                private var pageContainsAtMostNTables: JsonField<PageContainsAtMostNTables> = JsonValue.MISSING
                private var pageContainsAtMostNWords: JsonField<PageContainsAtMostNWords> = JsonValue.MISSING
                private var pageLongerThanNChars: JsonField<PageLongerThanNChars> = JsonValue.MISSING
                private var pageShorterThanNChars: JsonField<PageShorterThanNChars> = JsonValue.MISSING

                /**
                 * Each setter from here wraps its argument with JsonField.of and replaces the
                 * earlier value. For example, a rule built with only parsingConf and
                 * pageContainsAtLeastNTables set carries those two keys and leaves the other
                 * seventeen as MISSING.
                 */
                fun parsingConf(parsingConf: ParsingConf) = apply { this.parsingConf = JsonField.of(parsingConf) }

                fun fullPageImageInPageThreshold(fullPageImageInPageThreshold: FullPageImageInPageThreshold) = apply { this.fullPageImageInPageThreshold = JsonField.of(fullPageImageInPageThreshold) }

                fun layoutElementInPageConfidenceThreshold(layoutElementInPageConfidenceThreshold: LayoutElementInPageConfidenceThreshold) = apply { this.layoutElementInPageConfidenceThreshold = JsonField.of(layoutElementInPageConfidenceThreshold) }

                fun pageContainsAtLeastNCharts(pageContainsAtLeastNCharts: PageContainsAtLeastNCharts) = apply { this.pageContainsAtLeastNCharts = JsonField.of(pageContainsAtLeastNCharts) }

                fun pageContainsAtLeastNImages(pageContainsAtLeastNImages: PageContainsAtLeastNImages) = apply { this.pageContainsAtLeastNImages = JsonField.of(pageContainsAtLeastNImages) }

                fun pageContainsAtLeastNLayoutElements(pageContainsAtLeastNLayoutElements: PageContainsAtLeastNLayoutElements) = apply { this.pageContainsAtLeastNLayoutElements = JsonField.of(pageContainsAtLeastNLayoutElements) }

                fun pageContainsAtLeastNLines(pageContainsAtLeastNLines: PageContainsAtLeastNLines) = apply { this.pageContainsAtLeastNLines = JsonField.of(pageContainsAtLeastNLines) }

                fun pageContainsAtLeastNLinks(pageContainsAtLeastNLinks: PageContainsAtLeastNLinks) = apply { this.pageContainsAtLeastNLinks = JsonField.of(pageContainsAtLeastNLinks) }

                fun pageContainsAtLeastNNumbers(pageContainsAtLeastNNumbers: PageContainsAtLeastNNumbers) = apply { this.pageContainsAtLeastNNumbers = JsonField.of(pageContainsAtLeastNNumbers) }

                fun pageContainsAtLeastNPercentNumbers(pageContainsAtLeastNPercentNumbers: PageContainsAtLeastNPercentNumbers) = apply { this.pageContainsAtLeastNPercentNumbers = JsonField.of(pageContainsAtLeastNPercentNumbers) }

                fun pageContainsAtLeastNTables(pageContainsAtLeastNTables: PageContainsAtLeastNTables) = apply { this.pageContainsAtLeastNTables = JsonField.of(pageContainsAtLeastNTables) }

                fun pageContainsAtMostNLines(pageContainsAtMostNLines: PageContainsAtMostNLines) = apply { this.pageContainsAtMostNLines = JsonField.of(pageContainsAtMostNLines) }

                fun pageContainsAtMostNLinks(pageContainsAtMostNLinks: PageContainsAtMostNLinks) = apply { this.pageContainsAtMostNLinks = JsonField.of(pageContainsAtMostNLinks) }

                fun pageContainsAtMostNNumbers(pageContainsAtMostNNumbers: PageContainsAtMostNNumbers) = apply { this.pageContainsAtMostNNumbers = JsonField.of(pageContainsAtMostNNumbers) }

                fun pageContainsAtMostNPercentNumbers(pageContainsAtMostNPercentNumbers: PageContainsAtMostNPercentNumbers) = apply { this.pageContainsAtMostNPercentNumbers = JsonField.of(pageContainsAtMostNPercentNumbers) }

                fun pageContainsAtMostNTables(pageContainsAtMostNTables: PageContainsAtMostNTables) = apply { this.pageContainsAtMostNTables = JsonField.of(pageContainsAtMostNTables) }

                fun pageContainsAtMostNWords(pageContainsAtMostNWords: PageContainsAtMostNWords) = apply { this.pageContainsAtMostNWords = JsonField.of(pageContainsAtMostNWords) }

                fun pageLongerThanNChars(pageLongerThanNChars: PageLongerThanNChars) = apply { this.pageLongerThanNChars = JsonField.of(pageLongerThanNChars) }

                fun pageShorterThanNChars(pageShorterThanNChars: PageShorterThanNChars) = apply { this.pageShorterThanNChars = JsonField.of(pageShorterThanNChars) }

                /**
                 * Passes the nineteen fields positionally. Every parameter has its own type, so
                 * swapping two entries here fails to compile rather than sending a value under the
                 * wrong key.
                 */
                fun build() =
                    AutoModeConfiguration(
                        parsingConf,
                        fullPageImageInPageThreshold,
                        layoutElementInPageConfidenceThreshold,
                        pageContainsAtLeastNCharts,
                        pageContainsAtLeastNImages,
                        pageContainsAtLeastNLayoutElements,
                        pageContainsAtLeastNLines,
                        pageContainsAtLeastNLinks,
                        pageContainsAtLeastNNumbers,
                        pageContainsAtLeastNPercentNumbers,
                        pageContainsAtLeastNTables,
                        pageContainsAtMostNLines,
                        pageContainsAtMostNLinks,
                        pageContainsAtMostNNumbers,
                        pageContainsAtMostNPercentNumbers,
                        pageContainsAtMostNTables,
                        pageContainsAtMostNWords,
                        pageLongerThanNChars,
                        pageShorterThanNChars,
                    )
            }

                // Points Jackson at the nested Deserializer. It is given the constructor, a
                // validity scorer and TypeReferences for String and Double, and builds this union
                // from JSON.
                @JsonDeserialize(using = FullPageImageInPageThreshold.Deserializer::class)
                class FullPageImageInPageThreshold private constructor(value: Any) : NumberOrString(value) {

                    /**
                     * Gives NumberOrString.Visitor a per-type name, so callers can write
                     * FullPageImageInPageThreshold.Visitor. The out T lets a Visitor<Int> serve
                     * where a Visitor<Any> is expected.
                     */
                    interface Visitor<out T> : NumberOrString.Visitor<T>

                    /**
                     * Runs FullPageImageInPageThresholdValidateVisitor over the held value and
                     * returns this, so validate() can be chained.
                     */
                    fun validate() = apply { accept(FullPageImageInPageThresholdValidateVisitor()) }

                    /**
                     * Returns whatever FullPageImageInPageThresholdValidityVisitor yields for the
                     * held value. The Deserializer below calls it through its lambda.
                     */
                    internal fun validity() = accept(FullPageImageInPageThresholdValidityVisitor())

                    companion object {
                        // ofNumber(0.5) holds the Double 0.5, while ofString("0.5") holds the
                        // String "0.5". These are different alternatives of the union even though
                        // they read alike.
                        @JvmStatic fun ofNumber(number: Double) = FullPageImageInPageThreshold(number)

                        @JvmStatic fun ofString(string: String) = FullPageImageInPageThreshold(string)
                    }

                    /**
                     * Unlike most unions here, the scorer is an inline lambda that calls
                     * validity(). The TypeReferences list String first and Double second.
                     */
                    internal class Deserializer : UnionDeserializer<FullPageImageInPageThreshold>(::FullPageImageInPageThreshold, { it.validity() }, object : TypeReference<String>() {}, object : TypeReference<Double>() {})
                }

                // Same layout as FullPageImageInPageThreshold: a NumberOrString union whose
                // Deserializer is handed to Jackson.
                @JsonDeserialize(using = LayoutElementInPageConfidenceThreshold.Deserializer::class)
                class LayoutElementInPageConfidenceThreshold private constructor(value: Any) : NumberOrString(value) {

                    interface Visitor<out T> : NumberOrString.Visitor<T>

                    /**
                     * Validation goes through
                     * LayoutElementInPageConfidenceThresholdValidateVisitor and returns this.
                     */
                    fun validate() = apply { accept(LayoutElementInPageConfidenceThresholdValidateVisitor()) }

                    internal fun validity() = accept(LayoutElementInPageConfidenceThresholdValidityVisitor())

                    companion object {
                        @JvmStatic fun ofNumber(number: Double) = LayoutElementInPageConfidenceThreshold(number)

                        @JvmStatic fun ofString(string: String) = LayoutElementInPageConfidenceThreshold(string)
                    }

                    /**
                     * The scorer here is the named object
                     * LayoutElementInPageConfidenceThresholdValidityKey rather than a lambda. The
                     * String and Double TypeReferences come from their own classes.
                     */
                    internal class Deserializer : UnionDeserializer<LayoutElementInPageConfidenceThreshold>(::LayoutElementInPageConfidenceThreshold, LayoutElementInPageConfidenceThresholdValidityKey, LayoutElementInPageConfidenceThresholdStringTypeRef(), LayoutElementInPageConfidenceThresholdDoubleTypeRef())
                }

                // The first of the integer-or-string conditions. Jackson reads it through the
                // nested Deserializer, which has a Long alternative in place of a Double.
                @JsonDeserialize(using = PageContainsAtLeastNCharts.Deserializer::class)
                class PageContainsAtLeastNCharts private constructor(value: Any) : IntegerOrString(value) {

                    /**
                     * Narrows IntegerOrString.Visitor under this type's name, as every union below
                     * does except PageContainsAtLeastNTables.
                     */
                    interface Visitor<out T> : IntegerOrString.Visitor<T>

                    fun validate() = apply { accept(PageContainsAtLeastNChartsValidateVisitor()) }

                    internal fun validity() = accept(PageContainsAtLeastNChartsValidityVisitor())

                    companion object {
                        // ofInteger takes a Long, so ofInteger(3) in Kotlin passes 3L. A count
                        // given as ofString("3") is the other alternative and stays held as a
                        // String.
                        @JvmStatic fun ofInteger(integer: Long) = PageContainsAtLeastNCharts(integer)

                        @JvmStatic fun ofString(string: String) = PageContainsAtLeastNCharts(string)
                    }

                    /**
                     * Given PageContainsAtLeastNChartsValidityKey as its scorer, plus
                     * TypeReferences for String and Long.
                     */
                    internal class Deserializer : UnionDeserializer<PageContainsAtLeastNCharts>(::PageContainsAtLeastNCharts, PageContainsAtLeastNChartsValidityKey, PageContainsAtLeastNChartsStringTypeRef(), PageContainsAtLeastNChartsLongTypeRef())
                }

                @JsonDeserialize(using = PageContainsAtLeastNImages.Deserializer::class)
                class PageContainsAtLeastNImages private constructor(value: Any) : IntegerOrString(value) {

                    interface Visitor<out T> : IntegerOrString.Visitor<T>

                    fun validate() = apply { accept(PageContainsAtLeastNImagesValidateVisitor()) }

                    internal fun validity() = accept(PageContainsAtLeastNImagesValidityVisitor())

                    companion object {
                        @JvmStatic fun ofInteger(integer: Long) = PageContainsAtLeastNImages(integer)

                        @JvmStatic fun ofString(string: String) = PageContainsAtLeastNImages(string)
                    }

                    internal class Deserializer : UnionDeserializer<PageContainsAtLeastNImages>(::PageContainsAtLeastNImages, PageContainsAtLeastNImagesValidityKey, PageContainsAtLeastNImagesStringTypeRef(), PageContainsAtLeastNImagesLongTypeRef())
                }

                // PageContainsAtLeastNLayoutElements follows the same pattern, but
                // AutoModeConfiguration.validate checks it through a named closure rather than
                // calling validate() directly.
                @JsonDeserialize(using = PageContainsAtLeastNLayoutElements.Deserializer::class)
                class PageContainsAtLeastNLayoutElements private constructor(value: Any) : IntegerOrString(value) {

                    interface Visitor<out T> : IntegerOrString.Visitor<T>

                    fun validate() = apply { accept(PageContainsAtLeastNLayoutElementsValidateVisitor()) }

                    internal fun validity() = accept(PageContainsAtLeastNLayoutElementsValidityVisitor())

                    companion object {
                        @JvmStatic fun ofInteger(integer: Long) = PageContainsAtLeastNLayoutElements(integer)

                        @JvmStatic fun ofString(string: String) = PageContainsAtLeastNLayoutElements(string)
                    }

                    internal class Deserializer : UnionDeserializer<PageContainsAtLeastNLayoutElements>(::PageContainsAtLeastNLayoutElements, PageContainsAtLeastNLayoutElementsValidityKey, PageContainsAtLeastNLayoutElementsStringTypeRef(), PageContainsAtLeastNLayoutElementsLongTypeRef())
                }

                // From this type on, several unions use closure objects instead of visitors for
                // validate() and validity(). Their Deserializers also take closure objects as the
                // scorer and type references, so the behaviour lives in those objects.
                @JsonDeserialize(using = PageContainsAtLeastNLines.Deserializer::class)
                class PageContainsAtLeastNLines private constructor(value: Any) : IntegerOrString(value) {

                    interface Visitor<out T> : IntegerOrString.Visitor<T>

                    /**
                     * Creates a fresh ValidateClosure1x1 object on every call, hands it to accept,
                     * and returns this.
                     */
                    fun validate() = apply { accept(ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageContainsAtLeastNLinesValidateClosure1x1()) }

                    internal fun validity() = accept(ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageContainsAtLeastNLinesValidityClosure())

                    companion object {
                        @JvmStatic fun ofInteger(integer: Long) = PageContainsAtLeastNLines(integer)

                        @JvmStatic fun ofString(string: String) = PageContainsAtLeastNLines(string)
                    }

                    /**
                     * The String type reference is PageContainsAtLeastNLinesStringTypeRef, while
                     * the second comes from a closure class. The scorer is the object ending in
                     * BestMatchesClosure3.
                     */
                    internal class Deserializer : UnionDeserializer<PageContainsAtLeastNLines>(::PageContainsAtLeastNLines, ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageContainsAtLeastNLinesDeserializerDeserializeBestMatchesClosure3, PageContainsAtLeastNLinesStringTypeRef(), ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageContainsAtLeastNLinesDeserializerDeserializeInlinedJacksonTypeRefClosure2())
                }

                // Same closure-based layout as PageContainsAtLeastNLines, except that both type
                // references come from closure classes.
                @JsonDeserialize(using = PageContainsAtLeastNLinks.Deserializer::class)
                class PageContainsAtLeastNLinks private constructor(value: Any) : IntegerOrString(value) {

                    interface Visitor<out T> : IntegerOrString.Visitor<T>

                    fun validate() = apply { accept(ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageContainsAtLeastNLinksValidateClosure1x1()) }

                    internal fun validity() = accept(ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageContainsAtLeastNLinksValidityClosure())

                    companion object {
                        @JvmStatic fun ofInteger(integer: Long) = PageContainsAtLeastNLinks(integer)

                        @JvmStatic fun ofString(string: String) = PageContainsAtLeastNLinks(string)
                    }

                    internal class Deserializer : UnionDeserializer<PageContainsAtLeastNLinks>(::PageContainsAtLeastNLinks, ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageContainsAtLeastNLinksDeserializerDeserializeBestMatchesClosure3, ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageContainsAtLeastNLinksDeserializerDeserializeInlinedJacksonTypeRefClosure(), ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageContainsAtLeastNLinksDeserializerDeserializeInlinedJacksonTypeRefClosure2())
                }

                // Same closure-based layout as PageContainsAtLeastNLinks, for its own key.
                @JsonDeserialize(using = PageContainsAtLeastNNumbers.Deserializer::class)
                class PageContainsAtLeastNNumbers private constructor(value: Any) : IntegerOrString(value) {

                    interface Visitor<out T> : IntegerOrString.Visitor<T>

                    fun validate() = apply { accept(ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageContainsAtLeastNNumbersValidateClosure1x1()) }

                    internal fun validity() = accept(ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageContainsAtLeastNNumbersValidityClosure())

                    companion object {
                        @JvmStatic fun ofInteger(integer: Long) = PageContainsAtLeastNNumbers(integer)

                        @JvmStatic fun ofString(string: String) = PageContainsAtLeastNNumbers(string)
                    }

                    internal class Deserializer : UnionDeserializer<PageContainsAtLeastNNumbers>(::PageContainsAtLeastNNumbers, ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageContainsAtLeastNNumbersDeserializerDeserializeBestMatchesClosure3, ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageContainsAtLeastNNumbersDeserializerDeserializeInlinedJacksonTypeRefClosure(), ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageContainsAtLeastNNumbersDeserializerDeserializeInlinedJacksonTypeRefClosure2())
                }

                // Its numeric alternative is a Long. Through its factory methods it can therefore
                // hold a fractional number such as 0.5 only as a String.
                @JsonDeserialize(using = PageContainsAtLeastNPercentNumbers.Deserializer::class)
                class PageContainsAtLeastNPercentNumbers private constructor(value: Any) : IntegerOrString(value) {

                    interface Visitor<out T> : IntegerOrString.Visitor<T>

                    fun validate() = apply { accept(ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageContainsAtLeastNPercentNumbersValidateClosure1x1()) }

                    internal fun validity() = accept(ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageContainsAtLeastNPercentNumbersValidityClosure())

                    companion object {
                        @JvmStatic fun ofInteger(integer: Long) = PageContainsAtLeastNPercentNumbers(integer)

                        @JvmStatic fun ofString(string: String) = PageContainsAtLeastNPercentNumbers(string)
                    }

                    internal class Deserializer : UnionDeserializer<PageContainsAtLeastNPercentNumbers>(::PageContainsAtLeastNPercentNumbers, ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageContainsAtLeastNPercentNumbersDeserializerDeserializeBestMatchesClosure3, ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageContainsAtLeastNPercentNumbersDeserializerDeserializeInlinedJacksonTypeRefClosure(), ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageContainsAtLeastNPercentNumbersDeserializerDeserializeInlinedJacksonTypeRefClosure2())
                }

                // Unlike its neighbours, this union declares no Visitor and checks itself through
                // unknownJson() instead of a visitor.
                @JsonDeserialize(using = PageContainsAtLeastNTables.Deserializer::class)
                class PageContainsAtLeastNTables private constructor(value: Any) : IntegerOrString(value) {

                    /**
                     * When unknownJson() is not null, hands the type name and that JSON to
                     * unknownValue; otherwise it does nothing. Either way, apply returns this.
                     */
                    fun validate() = apply { if (unknownJson() != null) unknownValue("PageContainsAtLeastNTables", unknownJson()) }

                    /**
                     * Scores 1 when unknownJson() is null and 0 otherwise. The Deserializer is
                     * given its own closure as the scorer, not this method.
                     */
                    internal fun validity() = if (unknownJson() == null) 1 else 0

                    companion object {
                        @JvmStatic fun ofInteger(integer: Long) = PageContainsAtLeastNTables(integer)

                        @JvmStatic fun ofString(string: String) = PageContainsAtLeastNTables(string)
                    }

                    internal class Deserializer : UnionDeserializer<PageContainsAtLeastNTables>(::PageContainsAtLeastNTables, ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageContainsAtLeastNTablesDeserializerDeserializeBestMatchesClosure3, ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageContainsAtLeastNTablesDeserializerDeserializeInlinedJacksonTypeRefClosure(), ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageContainsAtLeastNTablesDeserializerDeserializeInlinedJacksonTypeRefClosure2())
                }

                // Returns to the visitor style: PageContainsAtMostNLines validates and scores
                // through its own visitor classes.
                @JsonDeserialize(using = PageContainsAtMostNLines.Deserializer::class)
                class PageContainsAtMostNLines private constructor(value: Any) : IntegerOrString(value) {

                    interface Visitor<out T> : IntegerOrString.Visitor<T>

                    fun validate() = apply { accept(PageContainsAtMostNLinesValidateVisitor()) }

                    internal fun validity() = accept(PageContainsAtMostNLinesValidityVisitor())

                    companion object {
                        @JvmStatic fun ofInteger(integer: Long) = PageContainsAtMostNLines(integer)

                        @JvmStatic fun ofString(string: String) = PageContainsAtMostNLines(string)
                    }

                    /**
                     * The scorer here is the object PageContainsAtMostNLinesValidity, alongside
                     * String and Long type-reference classes.
                     */
                    internal class Deserializer : UnionDeserializer<PageContainsAtMostNLines>(::PageContainsAtMostNLines, PageContainsAtMostNLinesValidity, PageContainsAtMostNLinesStringTypeRef(), PageContainsAtMostNLinesLongTypeRef())
                }

                @JsonDeserialize(using = PageContainsAtMostNLinks.Deserializer::class)
                class PageContainsAtMostNLinks private constructor(value: Any) : IntegerOrString(value) {

                    interface Visitor<out T> : IntegerOrString.Visitor<T>

                    fun validate() = apply { accept(PageContainsAtMostNLinksValidateVisitor()) }

                    internal fun validity() = accept(PageContainsAtMostNLinksValidityVisitor())

                    companion object {
                        @JvmStatic fun ofInteger(integer: Long) = PageContainsAtMostNLinks(integer)

                        @JvmStatic fun ofString(string: String) = PageContainsAtMostNLinks(string)
                    }

                    /**
                     * Same visitor style and scorer layout as PageContainsAtMostNLines, with its
                     * own Validity object and type references.
                     */
                    internal class Deserializer : UnionDeserializer<PageContainsAtMostNLinks>(::PageContainsAtMostNLinks, PageContainsAtMostNLinksValidity, PageContainsAtMostNLinksStringTypeRef(), PageContainsAtMostNLinksLongTypeRef())
                }

                @JsonDeserialize(using = PageContainsAtMostNNumbers.Deserializer::class)
                class PageContainsAtMostNNumbers private constructor(value: Any) : IntegerOrString(value) {

                    interface Visitor<out T> : IntegerOrString.Visitor<T>

                    fun validate() = apply { accept(PageContainsAtMostNNumbersValidateVisitor()) }

                    internal fun validity() = accept(PageContainsAtMostNNumbersValidityVisitor())

                    companion object {
                        @JvmStatic fun ofInteger(integer: Long) = PageContainsAtMostNNumbers(integer)

                        @JvmStatic fun ofString(string: String) = PageContainsAtMostNNumbers(string)
                    }

                    internal class Deserializer : UnionDeserializer<PageContainsAtMostNNumbers>(::PageContainsAtMostNNumbers, PageContainsAtMostNNumbersValidity, PageContainsAtMostNNumbersStringTypeRef(), PageContainsAtMostNNumbersLongTypeRef())
                }

                @JsonDeserialize(using = PageContainsAtMostNPercentNumbers.Deserializer::class)
                class PageContainsAtMostNPercentNumbers private constructor(value: Any) : IntegerOrString(value) {

                    interface Visitor<out T> : IntegerOrString.Visitor<T>

                    fun validate() = apply { accept(PageContainsAtMostNPercentNumbersValidateVisitor()) }

                    internal fun validity() = accept(PageContainsAtMostNPercentNumbersValidityVisitor())

                    companion object {
                        @JvmStatic fun ofInteger(integer: Long) = PageContainsAtMostNPercentNumbers(integer)

                        @JvmStatic fun ofString(string: String) = PageContainsAtMostNPercentNumbers(string)
                    }

                    internal class Deserializer : UnionDeserializer<PageContainsAtMostNPercentNumbers>(::PageContainsAtMostNPercentNumbers, PageContainsAtMostNPercentNumbersValidity, PageContainsAtMostNPercentNumbersStringTypeRef(), PageContainsAtMostNPercentNumbersLongTypeRef())
                }

                // Mixes the two styles: validate() uses a visitor, while validity() uses a closure
                // object.
                @JsonDeserialize(using = PageContainsAtMostNTables.Deserializer::class)
                class PageContainsAtMostNTables private constructor(value: Any) : IntegerOrString(value) {

                    interface Visitor<out T> : IntegerOrString.Visitor<T>

                    fun validate() = apply { accept(PageContainsAtMostNTablesValidateVisitor()) }

                    internal fun validity() = accept(ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageContainsAtMostNTablesValidityClosure())

                    companion object {
                        @JvmStatic fun ofInteger(integer: Long) = PageContainsAtMostNTables(integer)

                        @JvmStatic fun ofString(string: String) = PageContainsAtMostNTables(string)
                    }

                    internal class Deserializer : UnionDeserializer<PageContainsAtMostNTables>(::PageContainsAtMostNTables, PageContainsAtMostNTablesValidity, PageContainsAtMostNTablesStringTypeRef(), PageContainsAtMostNTablesLongTypeRef())
                }

                // Closure-based throughout, like PageContainsAtLeastNLines.
                @JsonDeserialize(using = PageContainsAtMostNWords.Deserializer::class)
                class PageContainsAtMostNWords private constructor(value: Any) : IntegerOrString(value) {

                    interface Visitor<out T> : IntegerOrString.Visitor<T>

                    fun validate() = apply { accept(ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageContainsAtMostNWordsValidateClosure1x1()) }

                    internal fun validity() = accept(ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageContainsAtMostNWordsValidityClosure())

                    companion object {
                        @JvmStatic fun ofInteger(integer: Long) = PageContainsAtMostNWords(integer)

                        @JvmStatic fun ofString(string: String) = PageContainsAtMostNWords(string)
                    }

                    internal class Deserializer : UnionDeserializer<PageContainsAtMostNWords>(::PageContainsAtMostNWords, ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageContainsAtMostNWordsDeserializerDeserializeBestMatchesClosure3, ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageContainsAtMostNWordsDeserializerDeserializeInlinedJacksonTypeRefClosure(), ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageContainsAtMostNWordsDeserializerDeserializeInlinedJacksonTypeRefClosure2())
                }

                // PageLongerThanNChars and PageShorterThanNChars are independent keys. Nothing
                // here relates one to the other, so each is checked only as its own union.
                @JsonDeserialize(using = PageLongerThanNChars.Deserializer::class)
                class PageLongerThanNChars private constructor(value: Any) : IntegerOrString(value) {

                    interface Visitor<out T> : IntegerOrString.Visitor<T>

                    fun validate() = apply { accept(ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageLongerThanNCharsValidateClosure1x1()) }

                    internal fun validity() = accept(ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageLongerThanNCharsValidityClosure())

                    companion object {
                        @JvmStatic fun ofInteger(integer: Long) = PageLongerThanNChars(integer)

                        @JvmStatic fun ofString(string: String) = PageLongerThanNChars(string)
                    }

                    internal class Deserializer : UnionDeserializer<PageLongerThanNChars>(::PageLongerThanNChars, ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageLongerThanNCharsDeserializerDeserializeBestMatchesClosure3, ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageLongerThanNCharsDeserializerDeserializeInlinedJacksonTypeRefClosure(), ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageLongerThanNCharsDeserializerDeserializeInlinedJacksonTypeRefClosure2())
                }

                // Closure-based like PageLongerThanNChars; its Deserializer gets a BestMatches
                // closure as its scorer.
                @JsonDeserialize(using = PageShorterThanNChars.Deserializer::class)
                class PageShorterThanNChars private constructor(value: Any) : IntegerOrString(value) {

                    interface Visitor<out T> : IntegerOrString.Visitor<T>

                    fun validate() = apply { accept(ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageShorterThanNCharsValidateClosure1x1()) }

                    internal fun validity() = accept(ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageShorterThanNCharsValidityClosure())

                    companion object {
                        @JvmStatic fun ofInteger(integer: Long) = PageShorterThanNChars(integer)

                        @JvmStatic fun ofString(string: String) = PageShorterThanNChars(string)
                    }

                    internal class Deserializer : UnionDeserializer<PageShorterThanNChars>(::PageShorterThanNChars, ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageShorterThanNCharsDeserializerDeserializeBestMatchesClosure3, ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageShorterThanNCharsDeserializerDeserializeInlinedJacksonTypeRefClosure(), ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageShorterThanNCharsDeserializerDeserializeInlinedJacksonTypeRefClosure2())
                }


            /** The settings that auto mode parses a matching page with. */
            @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
            class ParsingConf
            // Jackson reads parsing_conf through this constructor. Its five types are the ones
            // nested in ParsingConf, which Kotlin resolves ahead of outer types with the same
            // names.
            @JsonCreator
            private constructor(
                @JsonProperty("crop_box") private val cropBox: JsonField<CropBox>,
                @JsonProperty("ignore") private val ignore: JsonField<Ignore>,
                @JsonProperty("presentation") private val presentation: JsonField<Presentation>,
                @JsonProperty("spatial_text") private val spatialText: JsonField<SpatialText>,
                @JsonProperty("specialized_chart_parsing") private val specializedChartParsing: JsonField<SpecializedChartParsing>,
            ) {
                // Returns ParsingConf.CropBox, not the top-level CropBox of Body.
                fun cropBox(): Optional<CropBox> = cropBox.getOptional("crop_box")

                fun ignore(): Optional<Ignore> = ignore.getOptional("ignore")

                fun presentation(): Optional<Presentation> = presentation.getOptional("presentation")

                fun spatialText(): Optional<SpatialText> = spatialText.getOptional("spatial_text")

                fun specializedChartParsing(): Optional<SpecializedChartParsing> = specializedChartParsing.getOptional("specialized_chart_parsing")

                // Checks the five settings in order, each through its own closure, and skips any
                // that are absent.
                fun validate() {
                    cropBox().ifPresent(ParsingCreateParamsProcessingOptionsAutoModeConfigurationParsingConfValidateClosure1x1)
                    ignore().ifPresent(ParsingCreateParamsProcessingOptionsAutoModeConfigurationParsingConfValidateClosure1x2)
                    presentation().ifPresent(ParsingCreateParamsProcessingOptionsAutoModeConfigurationParsingConfValidateClosure1x3)
                    spatialText().ifPresent(ParsingCreateParamsProcessingOptionsAutoModeConfigurationParsingConfValidateClosure1x4)
                    specializedChartParsing().ifPresent(ParsingCreateParamsProcessingOptionsAutoModeConfigurationParsingConfValidateClosure1x5)
                }

                override fun toString() =
                    "ParsingConf{cropBox=$cropBox, ignore=$ignore, presentation=$presentation, spatialText=$spatialText, " +
                        "specializedChartParsing=$specializedChartParsing}"

                companion object {
                    @JvmStatic fun builder() = Builder()
                }

                // Five vars starting at JsonValue.MISSING; the setters wrap and replace values as
                // in the other builders.
                class Builder internal constructor() {
                    private var cropBox: JsonField<CropBox> = JsonValue.MISSING
                    private var ignore: JsonField<Ignore> = JsonValue.MISSING
                    private var presentation: JsonField<Presentation> = JsonValue.MISSING
                    private var spatialText: JsonField<SpatialText> = JsonValue.MISSING
                    private var specializedChartParsing: JsonField<SpecializedChartParsing> = JsonValue.MISSING

                    /**
                     * Takes only ParsingConf.CropBox, so a value made with the top-level
                     * CropBox.of does not compile here. Build it with ParsingConf.CropBox.of
                     * instead.
                     */
                    fun cropBox(cropBox: CropBox) = apply { this.cropBox = JsonField.of(cropBox) }

                    fun ignore(ignore: Ignore) = apply { this.ignore = JsonField.of(ignore) }

                    fun presentation(presentation: Presentation) = apply { this.presentation = JsonField.of(presentation) }

                    fun spatialText(spatialText: SpatialText) = apply { this.spatialText = JsonField.of(spatialText) }

                    /**
                     * The parameter is named parsing, so the plain name assigns the builder's var.
                     */
                    fun specializedChartParsing(parsing: SpecializedChartParsing) = apply { specializedChartParsing = JsonField.of(parsing) }

                    /**
                     * Positional in constructor order: cropBox, ignore, presentation, spatialText,
                     * specializedChartParsing.
                     */
                    fun build() = ParsingConf(cropBox, ignore, presentation, spatialText, specializedChartParsing)
                }

                /** The part of each page to parse, as the API takes it. */
                class CropBox @JsonCreator(mode = JsonCreator.Mode.DELEGATING) private constructor(json: JsonValue) : JsonObject(json) {
                    companion object {
                        /**
                         * Works like the top-level CropBox.of but yields this nested type.
                         */
                        @JvmStatic fun of(value: Any?) = CropBox(JsonValue.from(value))
                    }
                }

                /** What is left out, as the API takes it. */
                class Ignore @JsonCreator(mode = JsonCreator.Mode.DELEGATING) private constructor(json: JsonValue) : JsonObject(json) {
                    companion object {
                        /**
                         * Wraps any value through JsonValue.from; this type is separate from
                         * ProcessingOptions.Ignore.
                         */
                        @JvmStatic fun of(value: Any?) = Ignore(JsonValue.from(value))
                    }
                }

                /** How presentations are read, as the API takes it. */
                class Presentation @JsonCreator(mode = JsonCreator.Mode.DELEGATING) private constructor(json: JsonValue) : JsonObject(json) {
                    companion object {
                        /**
                         * Separate from InputOptions.Presentation, although built the same way.
                         */
                        @JvmStatic fun of(value: Any?) = Presentation(JsonValue.from(value))
                    }
                }

                /** How text is laid out in space, as the API takes it. */
                class SpatialText @JsonCreator(mode = JsonCreator.Mode.DELEGATING) private constructor(json: JsonValue) : JsonObject(json) {
                    companion object {
                        /**
                         * Exists only inside ParsingConf; the DELEGATING creator gives it the
                         * whole spatial_text value.
                         */
                        @JvmStatic fun of(value: Any?) = SpatialText(JsonValue.from(value))
                    }
                }

                /** How charts are parsed, as the API takes it. */
                class SpecializedChartParsing @JsonCreator(mode = JsonCreator.Mode.DELEGATING) private constructor(json: JsonValue) : JsonObject(json) {
                    companion object {
                        /**
                         * Separate from ProcessingOptions.SpecializedChartParsing, so values are
                         * not interchangeable between the two builders.
                         */
                        @JvmStatic fun of(value: Any?) = SpecializedChartParsing(JsonValue.from(value))
                    }
                }
            }
        }
    }

    /** Where and how the service tells of the job's events. */
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
    class WebhookConfiguration
    /**
     * Jackson reads each element of webhook_configurations through this constructor. The URL is a
     * plain String and the events are a plain list of strings.
     */
    @JsonCreator
    private constructor(
        @JsonProperty("webhook_url") private val webhookUrl: JsonField<String>,
        @JsonProperty("webhook_events") private val webhookEvents: JsonField<List<String>>,
        @JsonProperty("webhook_headers") private val webhookHeaders: JsonField<WebhookHeaders>,
        @JsonProperty("webhook_output_format") private val webhookOutputFormat: JsonField<WebhookOutputFormat>,
    ) {
        // Returns the URL as a String, unwrapped by getOptional; nothing here checks its form.
        fun webhookUrl(): Optional<String> = webhookUrl.getOptional("webhook_url")

        fun webhookEvents(): Optional<List<String>> = webhookEvents.getOptional("webhook_events")

        fun webhookHeaders(): Optional<WebhookHeaders> = webhookHeaders.getOptional("webhook_headers")

        fun webhookOutputFormat(): Optional<WebhookOutputFormat> = webhookOutputFormat.getOptional("webhook_output_format")

        // Reads webhookUrl and webhookEvents only so that getOptional runs on them. When present,
        // the headers and output format go to their own closures.
        fun validate() {
            webhookUrl()
            webhookEvents()
            webhookHeaders().ifPresent(ParsingCreateParamsWebhookConfigurationValidateClosure1x1)
            webhookOutputFormat().ifPresent(ParsingCreateParamsWebhookConfigurationValidateClosure1x2)
        }

        override fun toString() =
            "WebhookConfiguration{webhookUrl=$webhookUrl, webhookEvents=$webhookEvents, webhookHeaders=$webhookHeaders, " +
                "webhookOutputFormat=$webhookOutputFormat}"

        companion object {
            @JvmStatic fun builder() = Builder()
        }

        // Unlike the other builders, this one keeps webhookEvents as a MutableList. It is only
        // ever assigned as a whole, through from() and webhookEvents().
        class Builder internal constructor() {
            private var webhookUrl: JsonField<String> = JsonValue.MISSING
            private var webhookEvents: MutableList<String>? = null
            private var webhookHeaders: JsonField<WebhookHeaders> = JsonValue.MISSING
            private var webhookOutputFormat: JsonField<WebhookOutputFormat> = JsonValue.MISSING

            /**
             * Copies the URL, headers and format as the same JsonField objects. The events are
             * read through webhookEvents() and
             * ParsingCreateParamsWebhookConfigurationBuilderFromClosure1x1, and an unset list
             * stays null.
             */
            internal fun from(configuration: WebhookConfiguration) = apply {
                webhookUrl = configuration.webhookUrl
                webhookEvents = configuration.webhookEvents().map(ParsingCreateParamsWebhookConfigurationBuilderFromClosure1x1).orElse(null)
                webhookHeaders = configuration.webhookHeaders
                webhookOutputFormat = configuration.webhookOutputFormat
            }

            fun webhookUrl(webhookUrl: String) = apply { this.webhookUrl = JsonField.of(webhookUrl) }

            /**
             * Replaces the events with the result of
             * ParsingCreateParamsWebhookConfigurationBuilderWebhookEventsClosure1x1, setting the
             * whole list at once.
             */
            fun webhookEvents(webhookEvents: List<String>) = apply {
                this.webhookEvents = ParsingCreateParamsWebhookConfigurationBuilderWebhookEventsClosure1x1(webhookEvents)
            }

            fun webhookHeaders(webhookHeaders: WebhookHeaders) = apply { this.webhookHeaders = JsonField.of(webhookHeaders) }

            /**
             * The parameter is named format, so the property is assigned without this.
             */
            fun webhookOutputFormat(format: WebhookOutputFormat) = apply { webhookOutputFormat = JsonField.of(format) }

            /**
             * Only webhookEvents needs the ?.let and JsonField.ofNullable step; the other three
             * are passed as held, positionally.
             */
            fun build() =
                WebhookConfiguration(
                    webhookUrl,
                    JsonField.ofNullable(webhookEvents?.let(ParsingCreateParamsWebhookConfigurationBuilderBuildClosure)),
                    webhookHeaders,
                    webhookOutputFormat,
                )
        }

        /** The headers sent with each call of the webhook. */
        class WebhookHeaders @JsonCreator(mode = JsonCreator.Mode.DELEGATING) private constructor(json: JsonValue) : JsonObject(json) {
            companion object {
                /**
                 * Wraps any value through JsonValue.from; this class does not check the shape of
                 * the headers.
                 */
                @JvmStatic fun of(value: Any?) = WebhookHeaders(JsonValue.from(value))
            }
        }

        /** The form in which the webhook is sent the result, as the API takes it. */
        class WebhookOutputFormat @JsonCreator(mode = JsonCreator.Mode.DELEGATING) private constructor(json: JsonValue) : JsonObject(json) {
            companion object {
                /**
                 * Same wrapping, for webhook_output_format.
                 */
                @JvmStatic fun of(value: Any?) = WebhookOutputFormat(JsonValue.from(value))
            }
        }
    }
}
