/*
 * Exercises saved configurations: create, retrieve, list, update and copy-and-save-back through
 * sync and async clients against StandIn's server. It also checks, without a server, how the
 * parameters union and the auto-mode condition unions decode. The parse and classify helpers build
 * the two parameter kinds used with the service, and autoMode reads the single auto-mode rule back
 * from a response. Union tests dispatch through KindOf and compare validity(), which the asserts
 * show as 0 for a value that fails validation and 1 for a valid one.
 */
package ai.torvanex.llamacloud.services

import ai.torvanex.llamacloud.StandIn
import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.jsonMapper
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.errors.LlamaCloudServiceException
import ai.torvanex.llamacloud.errors.NotFoundException
import ai.torvanex.llamacloud.models.configurations.ClassifyV2Parameters
import ai.torvanex.llamacloud.models.configurations.ConfigurationCreate
import ai.torvanex.llamacloud.models.configurations.ConfigurationCreate.Parameters
import ai.torvanex.llamacloud.models.configurations.ConfigurationCreateParams
import ai.torvanex.llamacloud.models.configurations.ConfigurationListParams
import ai.torvanex.llamacloud.models.configurations.ConfigurationResponse
import ai.torvanex.llamacloud.models.configurations.ConfigurationUpdateParams
import ai.torvanex.llamacloud.models.configurations.ExtractV2Parameters
import ai.torvanex.llamacloud.models.configurations.ParseV2Parameters
import ai.torvanex.llamacloud.models.configurations.ParseV2Parameters.ProcessingOptions.AutoModeConfiguration
import ai.torvanex.llamacloud.models.configurations.UntypedParameters
import ai.torvanex.llamacloud.models.parsing.ParsingLanguages
import java.util.concurrent.ExecutionException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class ConfigurationServiceTest {
    private val configurations = StandIn.client().configurations()
    private val configurationsAsync = StandIn.asyncClient().configurations()

    /**
     * Wraps a name and parameters in the ConfigurationCreate body that the create params carry.
     */
    private fun create(name: String, parameters: Parameters) =
        ConfigurationCreateParams.builder().configurationCreate(ConfigurationCreate.builder().name(name).parameters(parameters).build()).build()

    /**
     * Builds parse_v2 parameters that touch every options group: HTML input with an untyped
     * "keep_links" flag, screenshots to save, OCR languages, and one auto-mode rule that picks the
     * AGENTIC tier once a page holds at least minCharts charts. The copy test relies on each of
     * these surviving a save and read.
     */
    private fun parse(minCharts: Long, language: ParsingLanguages) =
        Parameters.ofParseV2(
            ParseV2Parameters.builder()
                .inputOptions(ParseV2Parameters.InputOptions.builder().html(ParseV2Parameters.InputOptions.Html(mapOf("keep_links" to true))).build())
                .outputOptions(ParseV2Parameters.OutputOptions.builder().imagesToSave(listOf(ParseV2Parameters.OutputOptions.ImagesToSave.SCREENSHOT)).build())
                .processingOptions(
                    ParseV2Parameters.ProcessingOptions.builder()
                        .ocrParameters(ParseV2Parameters.ProcessingOptions.OcrParameters.of(listOf(language)))
                        .autoModeConfiguration(listOf(AutoModeConfiguration.builder()
                            .pageContainsAtLeastNCharts(AutoModeConfiguration.PageContainsAtLeastNCharts.ofInteger(minCharts))
                            .parsingConf(AutoModeConfiguration.ParsingConf.builder().tier(AutoModeConfiguration.ParsingConf.Tier.AGENTIC).build())
                            .build()))
                        .build()
                )
                .build()
        )

    /**
     * classify_v2 parameters with one rule whose type is the given word and whose description is
     * "A " followed by it.
     */
    private fun classify(type: String) =
        Parameters.ofClassifyV2(ClassifyV2Parameters.builder().rules(listOf(ClassifyV2Parameters.Rule.of(type, "A $type"))).build())

    /**
     * Reads the only auto-mode rule; single() throws if the saved configuration holds zero rules
     * or several.
     */
    private fun ConfigurationResponse.autoMode() = parameters().parseV2().get().processingOptions().get().autoModeConfiguration().get().single()

    @Test
    fun `create saves a configuration of each kind of parameters`() {
        val parse = configurations.create(create("parse charts", parse(2, ParsingLanguages.EN)))
        assertEquals("parse charts", parse.name())
        // The chart threshold was sent as a whole number and returns on the union's integer
        // branch, as a Long.
        assertEquals(2L, parse.autoMode().pageContainsAtLeastNCharts().get().integer().get())
        assertEquals(listOf(ParsingLanguages.EN), parse.parameters().parseV2().get().processingOptions().get().ocrParameters().get().languages().get())
        val classify = configurationsAsync.create(create("classify invoices", classify("invoice"))).get()
        assertEquals("invoice", classify.parameters().classifyV2().get().rules().single().type())
    }

    @Test
    fun `retrieve returns the saved configuration, and an unknown id is not found`() {
        val id = configurations.create(create("to read", parse(3, ParsingLanguages.FR))).id()
        // The threshold 3 differs from other tests' values, so it confirms that retrieve returned
        // this configuration.
        assertEquals(3L, configurations.retrieve(id).autoMode().pageContainsAtLeastNCharts().get().integer().get())
        assertEquals("to read", configurations.withRawResponse().retrieve(id).parse().name())
        assertEquals(id, configurationsAsync.retrieve(id).get().id())
        assertThrows<NotFoundException> { configurations.retrieve("missing") }
        // Async failures arrive wrapped in ExecutionException, so NotFoundException is checked on
        // the cause.
        val failed = assertThrows<ExecutionException> { configurationsAsync.retrieve("missing").get() }
        assertInstanceOf(NotFoundException::class.java, failed.cause)
    }

    @Test
    fun `list pages through the saved configurations`() {
        val ids = listOf("first", "second").map { configurations.create(create(it, classify(it))).id() }
        // Page size 1 gives one configuration per request, and the loop follows nextPage until
        // hasNextPage is false.
        var page = configurations.list(ConfigurationListParams.builder().pageSize(1).build())
        val seen = page.items().map { it.id() }.toMutableList()
        while (page.hasNextPage()) {
            page = page.nextPage()
            seen += page.items().map { it.id() }
        }
        assertTrue(seen.containsAll(ids))
        val asyncPage = configurationsAsync.list(ConfigurationListParams.builder().pageSize(1).build()).get()
        // Async paging yields the same order: its second page matches the second id seen
        // synchronously.
        assertEquals(seen[1], asyncPage.nextPage().get().items().single().id())
        // Equality with the paged ids holds only while no configuration is created between the two
        // listings.
        assertEquals(seen, configurationsAsync.withRawResponse().list().get().parse().items().map { it.id() })
    }

    @Test
    fun `update replaces the name and parameters`() {
        val id = configurations.create(create("before", classify("receipt"))).id()
        // An update carrying only a name keeps the stored parameters, as the next assert checks.
        val renamed = configurations.update(id, ConfigurationUpdateParams.builder().name("after").build())
        assertEquals("after", renamed.name())
        assertEquals("receipt", renamed.parameters().classifyV2().get().rules().single().type())
        // An update carrying only parameters swaps their kind from classify_v2 to extract_v2, and
        // the name stays "after".
        val extract = ConfigurationUpdateParams.Parameters.ofExtractV2(
            ExtractV2Parameters.builder().dataSchema(mapOf("type" to "object")).tier(ExtractV2Parameters.Tier.AGENTIC).build()
        )
        val changed = configurationsAsync.update(id, ConfigurationUpdateParams.builder().parameters(extract).build()).get()
        assertEquals("after", changed.name())
        // The tier enum reads back as its lowercase wire string.
        assertEquals("agentic", changed.parameters().extractV2().get().tier().get().asString())
    }

    @Test
    fun `a saved configuration's parameters are copied with toBuilder, changed and saved back`() {
        val id = configurations.create(create("to copy", parse(5, ParsingLanguages.EN))).id()
        val saved = configurations.retrieve(id).parameters().parseV2().get()
        val options = saved.processingOptions().get()
        // Only the OCR languages are replaced; toBuilder carries every other processing option,
        // including the auto-mode rule, into the copy.
        val french = options.toBuilder().ocrParameters(options.ocrParameters().get().toBuilder().languages(listOf(ParsingLanguages.FR)).build()).build()
        // The whole parse parameters object is sent back, with only processingOptions swapped for
        // the French copy.
        configurations.update(id, ConfigurationUpdateParams.builder().parameters(ConfigurationUpdateParams.Parameters.ofParseV2(saved.toBuilder().processingOptions(french).build())).build())
        val read = configurations.retrieve(id)
        val parameters = read.parameters().parseV2().get()
        assertEquals(listOf(ParsingLanguages.FR), parameters.processingOptions().get().ocrParameters().get().languages().get())
        // Fields the update did not touch survive: chart threshold 5 and the screenshot setting.
        assertEquals(5L, read.autoMode().pageContainsAtLeastNCharts().get().integer().get())
        assertEquals(listOf(ParseV2Parameters.OutputOptions.ImagesToSave.SCREENSHOT), parameters.outputOptions().get().imagesToSave().get())
        // The untyped HTML flag comes back as an additional property wrapped in JsonValue, not as
        // a plain Boolean.
        assertEquals(mapOf("keep_links" to JsonValue.from(true)), parameters.inputOptions().get().html().get()._additionalProperties())
    }

    @Test
    fun `parameters of no known kind are refused`() {
        // Parameters whose product_type matches no known kind are sent as the unknown branch, and
        // the server answers 422.
        val unknown = Parameters.ofUnknown(UntypedParameters(mapOf("product_type" to "summarize_v9")))
        val refused = assertThrows<LlamaCloudServiceException> { configurations.create(create("odd", unknown)) }
        assertEquals(422, refused.statusCode())
    }

    @Test
    fun `the parameters union decodes each kind by its product type`() {
        val mapper = jsonMapper()
        // classify_v2 gets a rules array because that kind needs one to decode. "summarize_v9"
        // lands in the unknown branch.
        val kinds = listOf("parse_v2", "extract_v2", "classify_v2", "split_v1", "spreadsheet_v1", "summarize_v9").map { type ->
            val body = if (type == "classify_v2") """, "rules": [{"type": "a", "description": "b"}]""" else ""
            mapper.readValue("""{"product_type": "$type"$body}""", ConfigurationResponse.Parameters::class.java).accept(KindOf)
        }
        assertEquals(listOf("parse", "extract", "classify", "split", "spreadsheet", "unknown"), kinds)
        // A bare string instead of an object, and classify_v2 with a string for rules, both decode
        // but report validity 0 and fail validate().
        for (bad in listOf("\"parse_v2\"", """{"product_type": "classify_v2", "rules": "none"}""")) {
            val parameters = mapper.readValue(bad, ConfigurationResponse.Parameters::class.java)
            assertEquals(0, parameters.validity())
            assertThrows<LlamaCloudInvalidDataException> { parameters.validate() }
        }
        // spreadsheet_v1 with a tier decodes as a valid value with validity 1.
        assertEquals(1, mapper.readValue("""{"product_type": "spreadsheet_v1", "tier": "agentic"}""", ConfigurationResponse.Parameters::class.java).validity())
    }

    @Test
    fun `auto-mode conditions decode integers, numbers and strings, and refuse other values`() {
        val mapper = jsonMapper()
        // One condition per union branch: integer 4, string "200" and number 0.5, validated
        // together before they are read.
        val good = mapper.readValue(
            """{"page_contains_at_least_n_tables": 4, "page_shorter_than_n_chars": "200", "full_page_image_in_page_threshold": 0.5}""",
            AutoModeConfiguration::class.java,
        ).validate()
        assertEquals(4L, good.pageContainsAtLeastNTables().get().integer().get())
        assertEquals("200", good.pageShorterThanNChars().get().string().get())
        assertEquals(0.5, good.fullPageImageInPageThreshold().get().number().get())
        assertEquals(1, good.pageContainsAtLeastNTables().get().validity())
        // A boolean fits none of the three branches, so both a count condition and a threshold
        // condition fail validate().
        for (condition in listOf("page_contains_at_most_n_words", "layout_element_in_page_confidence_threshold")) {
            val bad = mapper.readValue("""{"$condition": true}""", AutoModeConfiguration::class.java)
            assertThrows<LlamaCloudInvalidDataException> { bad.validate() }
        }
        // An array also falls outside every branch, and validity() reports 0 without validate()
        // being called.
        assertEquals(0, mapper.readValue("""{"page_longer_than_n_chars": [1]}""", AutoModeConfiguration::class.java).pageLongerThanNChars().get().validity())
    }

    /**
     * Labels each parameters branch so that one list comparison checks every dispatch;
     * visitUnknown receives the untyped parameters, as for "summarize_v9".
     */
    private object KindOf : ConfigurationResponse.Parameters.Visitor<String> {
        override fun visitClassifyV2(classifyV2: ClassifyV2Parameters) = "classify"
        override fun visitExtractV2(extractV2: ExtractV2Parameters) = "extract"
        override fun visitParseV2(parseV2: ParseV2Parameters) = "parse"
        override fun visitSplitV1(splitV1: ai.torvanex.llamacloud.models.configurations.SplitV1Parameters) = "split"
        override fun visitSpreadsheetV1(spreadsheetV1: ConfigurationResponse.Parameters.SpreadsheetV1) = "spreadsheet"
        override fun visitUnknown(unknown: UntypedParameters) = "unknown"
    }
}
