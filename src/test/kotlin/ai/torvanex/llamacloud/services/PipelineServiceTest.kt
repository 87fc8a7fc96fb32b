/*
 * Tests the pipeline service itself: create, get, list, update, upsert and delete through sync and
 * async clients. It also checks the status and retrieval results computed from nodes placed
 * straight into StandIn.server, and how union and enum models in a pipeline's config decode and
 * validate. Pipeline names default to a random UUID, so a lookup by name matches one pipeline even
 * though the tests share one store. Sync calls throw library exceptions directly, while async
 * failures arrive as the cause of an ExecutionException, which async() hands back for checking.
 */
package ai.torvanex.llamacloud.services

import ai.torvanex.llamacloud.StandIn
import ai.torvanex.llamacloud.core.*
import ai.torvanex.llamacloud.errors.*
import ai.torvanex.llamacloud.models.parsing.*
import ai.torvanex.llamacloud.models.pipelines.*
import ai.torvanex.llamacloud.models.pipelines.AdvancedModeTransformConfig.ChunkingConfig
import ai.torvanex.llamacloud.models.pipelines.AdvancedModeTransformConfig.SegmentationConfig
import ai.torvanex.llamacloud.models.pipelines.ManagedIngestionStatusResponse.Status
import ai.torvanex.llamacloud.models.pipelines.MetadataFilters.Filter
import ai.torvanex.llamacloud.models.pipelines.MetadataFilters.Filter.MetadataFilter
import ai.torvanex.llamacloud.models.pipelines.MetadataFilters.Filter.MetadataFilter.Operator
import ai.torvanex.llamacloud.models.pipelines.MetadataFilters.Filter.MetadataFilter.Value
import java.util.UUID
import java.util.concurrent.ExecutionException
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class PipelineServiceTest {
    private val pipelines = StandIn.client().pipelines()
    private val pipelinesAsync = StandIn.asyncClient().pipelines()
    /**
     * A filter of kind equal to "doc" with no operator given. The create test stores it, and the
     * retrieval test uses it to keep only node a.
     */
    private val docs = filters(MetadataFilter.of("kind", Value.ofString("doc")))

    /**
     * Wraps one metadata filter as the single entry of the Filter union, leaving the condition
     * unset.
     */
    private fun filters(filter: MetadataFilter) = MetadataFilters.builder().filters(listOf(Filter.ofMetadata(filter))).build()

    /**
     * The default name is random, so each call is unique. Tests that look up or upsert by name
     * pass their own. A builder is returned so callers can add fields before build().
     */
    private fun params(name: String = "p-${UUID.randomUUID()}") = PipelineCreateParams.builder().name(name)

    private inline fun <reified T> read(json: String): T = jsonMapper().readValue(json, T::class.java)

    /**
     * Returns the cause thrown by get(). Callers either check its type or cast it to read fields.
     */
    private fun async(call: () -> Any?) = assertThrows<ExecutionException> { call() }.cause

    @Test
    fun `create stores a pipeline with its embedding, transform, data sink, parsing and filters`() {
        // A sentence config of (512, 64) is read back below with 64 as its chunk overlap. The page
        // separator "~" and the preset of 5 with the docs filter are stored as well.
        val created = pipelines.create(
            params().embeddingConfig(EmbeddingConfig.ofOpenAI(OpenAIEmbedding.of("small", dimensions = 512)))
                .transformConfig(AdvancedModeTransformConfig.of(ChunkingConfig.ofSentence(ChunkingConfig.SentenceChunkingConfig.of(512, 64)), SegmentationConfig.ofPage("~")))
                .dataSinkId("sink-1").presetRetrievalParameters(PresetRetrievalParams.of(5, docs))
                .llamaParseParameters(LlamaParseParameters.builder().parseMode(ParsingMode.PARSE_PAGE_WITH_LLM).build()).build(),
        )
        // Each union accessor, such as openai(), sentence() or page(), returns only the variant
        // that was sent, so a chain of get() calls follows the exact shape stored.
        assertEquals(512L, created.embeddingConfig().get().openai().get().dimensions().get())
        assertEquals(64L, created.transformConfig().get().chunkingConfig().get().sentence().get().chunkOverlap().get())
        assertEquals("~", created.transformConfig().get().segmentationConfig().get().page().get().pageSeparator().get())
        assertEquals("sink-1" to ParsingMode.PARSE_PAGE_WITH_LLM, created.dataSinkId().get() to created.llamaParseParameters().get().parseMode().get())
        assertEquals("kind", created.presetRetrievalParameters().get().searchFilters().get().filters().single().metadata().get().key())
        // The second pipeline uses the other variants: a Hugging Face embedding whose token is the
        // boolean case, no chunking, element segmentation, and no data sink.
        val other = pipelinesAsync.withRawResponse().create(
            params().embeddingConfig(EmbeddingConfig.ofHuggingFaceInferenceApi(HuggingFaceInferenceApiEmbedding.of("bge", HuggingFaceInferenceApiEmbedding.Token.ofBool(true))))
                .transformConfig(AdvancedModeTransformConfig.of(ChunkingConfig.ofNone(), SegmentationConfig.ofElement())).build(),
        ).get().parse()
        assertTrue(other.embeddingConfig().get().huggingFaceInferenceApi().get().token().get().bool().get())
        // none() is present because that chunking variant was chosen, and dataSinkId is absent
        // because it was never set.
        assertTrue(other.transformConfig().get().chunkingConfig().get().none().isPresent && !other.dataSinkId().isPresent)
    }

    @Test
    fun `get and list give what was stored, an unknown id and a missing name come back as the library's exceptions`() {
        val name = "listed-${UUID.randomUUID()}"
        val id = pipelines.create(params(name).dataSinkId("sink-2").build()).id()
        assertEquals("sink-2", pipelinesAsync.get(id).get().dataSinkId().get())
        assertEquals(name, pipelines.withRawResponse().get(id).parse().name())
        // Filtering by the random name returns exactly this pipeline.
        assertEquals(listOf(id), pipelines.list(PipelineListParams.builder().pipelineName(name).build()).map { it.id() })
        // The unfiltered list also holds pipelines from other tests, so only membership is
        // checked.
        assertTrue(pipelinesAsync.list().get().map { it.id() }.contains(id))
        assertThrows<NotFoundException> { pipelines.get("missing") }
        assertInstanceOf(NotFoundException::class.java, async { pipelinesAsync.get("missing").get() })
        // Creating without a name is rejected with status 422, exposed through statusCode on
        // LlamaCloudServiceException.
        assertEquals(422, assertThrows<LlamaCloudServiceException> { pipelines.create(PipelineCreateParams.builder().dataSinkId("x").build()) }.statusCode())
        // The async upsert fails the same way, so the unwrapped cause is cast to read its status
        // code.
        assertEquals(422, (async { pipelinesAsync.upsert(PipelineCreateParams.builder().build()).get() } as LlamaCloudServiceException).statusCode())
    }

    @Test
    fun `update changes what it is sent, upsert replaces the pipeline of the same name`() {
        val id = pipelines.create(params().dataSinkId("sink-3").build()).id()
        // The update body carries a new name but no data sink, and the response keeps sink-3.
        // Fields left out of an update body are kept.
        val updated = pipelines.update(id, PipelineUpdateParams.builder().body(params("renamed-$id").build()).build())
        assertEquals("renamed-$id" to "sink-3", updated.name() to updated.dataSinkId().get())
        val body = PipelineCreateParams.builder().dataSinkId("sink-4").build()
        // A body with only a data sink changes the sink and keeps the name set by the first
        // update.
        val other = pipelinesAsync.withRawResponse().update(id, PipelineUpdateParams.builder().body(body).build()).get().parse()
        assertEquals("renamed-$id" to "sink-4", other.name() to other.dataSinkId().get())
        // Upserting under the existing name returns the same id but with no data sink. Upsert
        // replaces the whole pipeline and drops what the body leaves out, unlike update.
        val first = pipelines.upsert(params("renamed-$id").build())
        val high = LlamaParseParameters.builder().priority(LlamaParseParameters.Priority.HIGH).build()
        val second = pipelinesAsync.upsert(params("upserted-$id").llamaParseParameters(high).build()).get()
        assertEquals(id to false, first.id() to first.dataSinkId().isPresent)
        assertEquals(LlamaParseParameters.Priority.HIGH, second.llamaParseParameters().get().priority().get())
        // A second upsert of "upserted-$id" returns the pipeline made by the first, instead of
        // creating another.
        assertEquals(second.id(), pipelines.withRawResponse().upsert(params("upserted-$id").build()).parse().id())
    }

    @Test
    fun `delete removes a pipeline`() {
        val (a, b) = List(2) { pipelines.create(params().build()).id() }
        pipelines.delete(a)
        // The raw response of the delete is closed because its body is never parsed.
        pipelinesAsync.withRawResponse().delete(b).get().close()
        assertThrows<NotFoundException> { pipelines.get(a) }
        // Deleting b a second time is not found.
        assertInstanceOf(NotFoundException::class.java, async { pipelinesAsync.delete(b).get() })
    }

    @Test
    fun `status and retrieval are computed from the nodes a pipeline holds`() {
        // A pipeline holding no nodes reads NOT_STARTED.
        assertEquals(Status.NOT_STARTED, pipelines.getStatus(pipelines.create(params().build()).id()).status())
        val id = pipelines.create(params().presetRetrievalParameters(PresetRetrievalParams.of(2)).build()).id()
        // Nodes are appended as plain maps straight into the server's store for this pipeline,
        // skipping documents and sync. Node c carries status ERROR, and a and b carry the metadata
        // the filters test.
        StandIn.server.pipelines.nodes(id) += listOf(
            mapOf("id" to "a", "text" to "Pipelines cut documents into nodes", "metadata" to mapOf("kind" to "doc", "year" to 2023)),
            mapOf("id" to "b", "text" to "Nodes are embedded and stored", "metadata" to mapOf("kind" to "note", "year" to 2024)),
            mapOf("id" to "c", "text" to "Weather report", "status" to "ERROR"),
        )
        // Ready nodes mixed with one in ERROR make the pipeline PARTIAL_SUCCESS.
        assertEquals(Status.PARTIAL_SUCCESS, pipelinesAsync.withRawResponse().getStatus(id).get().parse().status())
        val query = PipelineRetrieveParams.builder().query("how are documents stored as nodes")
        // The expected order is b before a, and c ("Weather report") is not returned.
        assertEquals(listOf("b", "a"), pipelines.retrieve(id, query.build()).retrievalNodes().map { it.node().id() })
        // Filtering on year of at least 2024 keeps b (2024) and drops a (2023). c has no year at
        // all.
        val recent = query.searchFilters(filters(MetadataFilter.of("year", Value.ofNumber(2024.0), Operator.GTE))).build()
        assertEquals(listOf("Nodes are embedded and stored"), pipelinesAsync.retrieve(id, recent).get().retrievalNodes().map { it.node().text() })
        // The docs filter keeps only a, the one node whose kind is "doc".
        assertEquals(listOf("a"), pipelines.withRawResponse().retrieve(id, query.searchFilters(docs).build()).parse().retrievalNodes().map { it.node().id() })
    }

    @Test
    fun `the chunking, segmentation and embedding unions decode by kind, an unknown kind kept as JSON`() {
        // Each string is the tail of a JSON object once it is wrapped as {"mode": "…}. For
        // example, the second becomes {"mode": "character", "chunk_size": 9}.
        val chunkings = listOf("none\"", "character\", \"chunk_size\": 9", "token\", \"separator\": \"|\"", "sentence\"", "semantic\"", "paragraph\"")
            .map { read<ChunkingConfig>("{\"mode\": \"$it}") }
        // For each config this finds the index of the first present variant: 0 for none through 4
        // for semantic. "paragraph" matches none of them, which gives -1.
        assertEquals(listOf(0, 1, 2, 3, 4, -1), chunkings.map { listOf(it.none(), it.character(), it.token(), it.sentence(), it.semantic()).indexOfFirst { kind -> kind.isPresent } })
        assertEquals(9L to "|", chunkings[1].character().get().chunkSize().get() to chunkings[2].token().get().separator().get())
        // An unknown mode still serializes back to its JSON, with whitespace dropped, but is not
        // valid.
        assertEquals("{\"mode\":\"paragraph\"}" to false, jsonMapper().writeValueAsString(chunkings[5]) to chunkings[5].isValid())
        val segmentations = listOf("none", "page", "element", "line").map { read<SegmentationConfig>("""{"mode": "$it"}""") }
        // "line" is no known segmentation, so page() is absent, and validate throws on it.
        assertEquals(listOf(true, true, true, false), listOf(segmentations[0].none(), segmentations[1].page(), segmentations[2].element(), segmentations[3].page()).map { it.isPresent })
        assertThrows<LlamaCloudInvalidDataException> { segmentations[3].validate() }
        // Embedding configs are selected by "type", and the chosen variant's fields are read from
        // "component".
        val openai = read<EmbeddingConfig>("""{"type": "OPENAI_EMBEDDING", "component": {"embed_batch_size": 8}}""")
        assertEquals(8L, openai.openai().get().embedBatchSize().get())
        // Here the token is a JSON string, so it decodes as the string case of the Token union
        // rather than the boolean one.
        val hf = read<EmbeddingConfig>("""{"type": "HUGGINGFACE_API_EMBEDDING", "component": {"token": "secret", "pooling": "mean"}}""").huggingFaceInferenceApi().get()
        assertEquals("secret" to HuggingFaceInferenceApiEmbedding.Pooling.MEAN, hf.token().get().string().get() to hf.pooling().get())
        // An unknown type exposes no variant and fails isValid.
        val unknown = read<EmbeddingConfig>("""{"type": "OTHER_EMBEDDING", "component": {}}""")
        assertFalse(unknown.openai().isPresent || unknown.huggingFaceInferenceApi().isPresent || unknown.isValid())
        // A known type whose component is a string rather than an object also fails isValid.
        assertFalse(read<EmbeddingConfig>("""{"type": "OPENAI_EMBEDDING", "component": "small"}""").isValid())
    }

    @Test
    fun `validators refuse unknown enum values and fields of the wrong type`() {
        // All six decode without error, and each fails only on validate(): a wrongly typed
        // chunk_size, an unknown mode, an unknown pooling, a token given as an array, an unknown
        // language, and an unknown webhook event.
        val invalid = listOf(
            read<ChunkingConfig>("""{"mode": "character", "chunk_size": "big"}"""), read<AdvancedModeTransformConfig>("""{"mode": "auto"}"""),
            read<HuggingFaceInferenceApiEmbedding>("""{"pooling": "max"}"""), read<HuggingFaceInferenceApiEmbedding>("""{"token": [5]}"""),
            read<LlamaParseParameters>("""{"languages": ["en", "xx"]}"""), read<LlamaParseParameters>("""{"webhook_configurations": [{"webhook_events": ["parse.done"]}]}"""),
        )
        invalid.forEach { assertThrows<LlamaCloudInvalidDataException> { it.validate() } }
        // The same shapes with known values pass.
        assertTrue(read<LlamaParseParameters>("""{"languages": ["en"], "webhook_configurations": [{"webhook_events": ["parse.success"]}]}""").isValid())
    }

    @Test
    fun `metadata filter values are numbers, strings or lists, and filters nest`() {
        // The inputs cover a number, a string, a string array, a number array and an object. The
        // object decodes but is not valid.
        val values = listOf("2.5", "\"doc\"", "[\"a\"]", "[1.5, 2]", "{\"a\": 1}").map { read<Value>(it) }
        // [1.5, 2] decodes as a number array, so the 2 comes back as 2.0.
        assertEquals(listOf(2.5, "doc", listOf("a"), listOf(1.5, 2.0)), listOf(values[0].number(), values[1].string(), values[2].stringArray(), values[3].numberArray()).map { it.get() })
        assertEquals(listOf(true, true, true, true, false), values.map { it.isValid() })
        val built = listOf(Value.ofNumber(1.0), Value.ofString("x"), Value.ofStringArray(listOf("y")), Value.ofNumberArray(listOf(0.5)), Value.ofIntegerArray(listOf(3L)))
        // Built values serialize as bare JSON with no wrapper. The integer-array case keeps 3 as a
        // Long.
        assertEquals("[1.0,\"x\",[\"y\"],[0.5],[3]]" to listOf(3L), jsonMapper().writeValueAsString(built) to built[4].integerArray().get())
        // The second entry has "filters" instead of key and value, so it decodes as a nested
        // MetadataFilters instead of a single filter.
        val nested = read<MetadataFilters>("""{"condition": "or", "filters": [{"key": "k", "value": "d"}, {"filters": [{"key": "y", "value": [1, 2], "operator": "in"}]}]}""")
        val inner = nested.filters()[1].metadataFilters().get().filters().single().metadata().get()
        // The inner value [1, 2] decodes as the number array [1.0, 2.0].
        assertEquals(listOf(MetadataFilters.Condition.OR, Operator.IN, listOf(1.0, 2.0)), listOf(nested.condition().get(), inner.operator().get(), inner.value().get().numberArray().get()))
        assertTrue(nested.isValid() && !Operator.of("~=").isKnown())
        // An unknown operator can be represented, but a tree containing it fails validation as a
        // whole.
        assertFalse(read<MetadataFilters>("""{"filters": [{"key": "k", "value": 1, "operator": "~="}]}""").isValid())
    }
}
