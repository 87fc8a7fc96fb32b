package ai.torvanex.llamacloud.services

import ai.torvanex.llamacloud.StandIn
import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.jsonMapper
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.errors.LlamaCloudServiceException
import ai.torvanex.llamacloud.errors.NotFoundException
import ai.torvanex.llamacloud.models.parsing.ParsingMode
import ai.torvanex.llamacloud.models.pipelines.AdvancedModeTransformConfig
import ai.torvanex.llamacloud.models.pipelines.AdvancedModeTransformConfig.ChunkingConfig
import ai.torvanex.llamacloud.models.pipelines.AdvancedModeTransformConfig.SegmentationConfig
import ai.torvanex.llamacloud.models.pipelines.EmbeddingConfig
import ai.torvanex.llamacloud.models.pipelines.HuggingFaceInferenceApiEmbedding
import ai.torvanex.llamacloud.models.pipelines.LlamaParseParameters
import ai.torvanex.llamacloud.models.pipelines.ManagedIngestionStatusResponse.Status
import ai.torvanex.llamacloud.models.pipelines.MetadataFilters
import ai.torvanex.llamacloud.models.pipelines.MetadataFilters.Filter
import ai.torvanex.llamacloud.models.pipelines.MetadataFilters.Filter.MetadataFilter
import ai.torvanex.llamacloud.models.pipelines.MetadataFilters.Filter.MetadataFilter.Operator
import ai.torvanex.llamacloud.models.pipelines.MetadataFilters.Filter.MetadataFilter.Value
import ai.torvanex.llamacloud.models.pipelines.OpenAIEmbedding
import ai.torvanex.llamacloud.models.pipelines.PipelineCreateParams
import ai.torvanex.llamacloud.models.pipelines.PipelineListParams
import ai.torvanex.llamacloud.models.pipelines.PipelineRetrieveParams
import ai.torvanex.llamacloud.models.pipelines.PipelineUpdateParams
import ai.torvanex.llamacloud.models.pipelines.PresetRetrievalParams
import java.util.UUID
import java.util.concurrent.ExecutionException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class PipelineServiceTest {
    private val pipelines = StandIn.client().pipelines()
    private val pipelinesAsync = StandIn.asyncClient().pipelines()

    private fun unique(name: String) = "$name-${UUID.randomUUID()}"

    private val docs = MetadataFilters.builder().filters(listOf(Filter.ofMetadata(MetadataFilter.of("kind", Value.ofString("doc"))))).build()

    private fun params(name: String = unique("p")) = PipelineCreateParams.builder().name(name)

    private inline fun <reified T> read(json: String): T = jsonMapper().readValue(json, T::class.java)

    private fun chunking(json: String) = read<ChunkingConfig>(json).accept(object : ChunkingConfig.Visitor<String> {
        override fun visitNone(none: ChunkingConfig.NoneChunkingConfig) = "none"
        override fun visitCharacter(character: ChunkingConfig.CharacterChunkingConfig) = "character ${character.chunkSize().get()}"
        override fun visitToken(token: ChunkingConfig.TokenChunkingConfig) = "token ${token.separator().get()}"
        override fun visitSentence(sentence: ChunkingConfig.SentenceChunkingConfig) = "sentence ${sentence.paragraphSeparator().get()}"
        override fun visitSemantic(semantic: ChunkingConfig.SemanticChunkingConfig) = "semantic ${semantic.bufferSize().get()}"
        override fun unknown(json: JsonValue?) = "unknown $json"
    })

    @Test
    fun `create stores a pipeline with its embedding, transform, data sink, parsing and filters`() {
        val created = pipelines.create(
            params().embeddingConfig(EmbeddingConfig.ofOpenAI(OpenAIEmbedding.of("text-embedding-3-small", dimensions = 512)))
                .transformConfig(AdvancedModeTransformConfig.of(ChunkingConfig.ofSentence(ChunkingConfig.SentenceChunkingConfig.of(512, 64)), SegmentationConfig.ofPage("\n---\n")))
                .dataSinkId("sink-1")
                .llamaParseParameters(LlamaParseParameters.builder().parseMode(ParsingMode.PARSE_PAGE_WITH_LLM).build())
                .presetRetrievalParameters(PresetRetrievalParams.of(5, docs)).build()
        )
        assertEquals(512L, created.embeddingConfig().get().openai().get().dimensions().get())
        val transform = created.transformConfig().get()
        assertEquals(64L, transform.chunkingConfig().get().sentence().get().chunkOverlap().get())
        assertEquals("\n---\n", transform.segmentationConfig().get().page().get().pageSeparator().get())
        assertEquals("sink-1", created.dataSinkId().get())
        assertEquals(ParsingMode.PARSE_PAGE_WITH_LLM, created.llamaParseParameters().get().parseMode().get())
        assertEquals("kind", created.presetRetrievalParameters().get().searchFilters().get().filters().single().metadata().get().key())
        val other = pipelinesAsync.withRawResponse().create(
            params().embeddingConfig(EmbeddingConfig.ofHuggingFaceInferenceApi(HuggingFaceInferenceApiEmbedding.of("bge", HuggingFaceInferenceApiEmbedding.Token.ofBool(true))))
                .transformConfig(AdvancedModeTransformConfig.of(ChunkingConfig.ofNone(), SegmentationConfig.ofElement())).build()
        ).get().parse()
        assertTrue(other.embeddingConfig().get().huggingFaceInferenceApi().get().token().get().bool().get())
        assertTrue(other.transformConfig().get().chunkingConfig().get().none().isPresent)
        assertFalse(other.dataSinkId().isPresent)
    }

    @Test
    fun `get and list give what was stored, and an unknown id is not found`() {
        val name = unique("listed")
        val id = pipelines.create(params(name).dataSinkId("sink-2").build()).id()
        assertEquals("sink-2", pipelinesAsync.get(id).get().dataSinkId().get())
        assertEquals(name, pipelines.withRawResponse().get(id).parse().name())
        assertEquals(listOf(id), pipelines.list(PipelineListParams.builder().pipelineName(name).build()).map { it.id() })
        assertTrue(pipelinesAsync.list().get().map { it.id() }.contains(id))
        assertThrows<NotFoundException> { pipelines.get("missing") }
        assertInstanceOf(NotFoundException::class.java, assertThrows<ExecutionException> { pipelinesAsync.get("missing").get() }.cause)
    }

    @Test
    fun `update changes what it is sent and keeps the rest`() {
        val id = pipelines.create(params().dataSinkId("sink-3").build()).id()
        val updated = pipelines.update(id, PipelineUpdateParams.builder().body(params("renamed-$id").build()).build())
        assertEquals("renamed-$id" to "sink-3", updated.name() to updated.dataSinkId().get())
        val body = PipelineCreateParams.builder().dataSinkId("sink-4").build()
        val other = pipelinesAsync.withRawResponse().update(id, PipelineUpdateParams.builder().body(body).build()).get().parse()
        assertEquals("renamed-$id" to "sink-4", other.name() to other.dataSinkId().get())
    }

    @Test
    fun `upsert creates a pipeline, then replaces the one of the same name`() {
        val name = unique("upserted")
        val first = pipelines.upsert(params(name).dataSinkId("sink-5").build())
        val second = pipelinesAsync.upsert(params(name).llamaParseParameters(LlamaParseParameters.builder().priority(LlamaParseParameters.Priority.HIGH).build()).build()).get()
        assertEquals(first.id(), second.id())
        assertFalse(second.dataSinkId().isPresent)
        assertEquals(LlamaParseParameters.Priority.HIGH, second.llamaParseParameters().get().priority().get())
        assertFalse(pipelines.withRawResponse().upsert(params(name).build()).parse().llamaParseParameters().isPresent)
        assertEquals(1, pipelines.list(PipelineListParams.builder().pipelineName(name).build()).size)
    }

    @Test
    fun `delete removes a pipeline`() {
        val a = pipelines.create(params().build()).id()
        val b = pipelines.create(params().build()).id()
        pipelines.delete(a)
        pipelinesAsync.withRawResponse().delete(b).get().close()
        assertThrows<NotFoundException> { pipelines.get(a) }
        assertInstanceOf(NotFoundException::class.java, assertThrows<ExecutionException> { pipelinesAsync.delete(b).get() }.cause)
    }

    @Test
    fun `status and retrieval are computed from the nodes a pipeline holds`() {
        val empty = pipelines.create(params().build()).id()
        assertEquals(Status.NOT_STARTED, pipelines.getStatus(empty).status())
        val id = pipelines.create(params().presetRetrievalParameters(PresetRetrievalParams.of(2)).build()).id()
        StandIn.server.pipelines.nodes(id) += listOf(
            mapOf("id" to "a", "text" to "Pipelines cut documents into nodes", "metadata" to mapOf("kind" to "doc", "year" to 2023)),
            mapOf("id" to "b", "text" to "Nodes are embedded and stored", "metadata" to mapOf("kind" to "note", "year" to 2024)),
            mapOf("id" to "c", "text" to "Weather report", "status" to "ERROR"),
        )
        assertEquals(Status.PARTIAL_SUCCESS, pipelinesAsync.withRawResponse().getStatus(id).get().parse().status())
        val query = PipelineRetrieveParams.builder().query("how are documents stored as nodes")
        assertEquals(listOf("b", "a"), pipelines.retrieve(id, query.build()).retrievalNodes().map { it.node().id() })
        val recent = MetadataFilters.builder().filters(listOf(Filter.ofMetadata(MetadataFilter.of("year", Value.ofNumber(2024.0), Operator.GTE)))).build()
        val filtered = pipelinesAsync.retrieve(id, query.searchFilters(recent).build()).get()
        assertEquals(listOf("Nodes are embedded and stored"), filtered.retrievalNodes().map { it.node().text() })
        assertEquals(listOf("a"), pipelines.withRawResponse().retrieve(id, query.searchFilters(docs).build()).parse().retrievalNodes().map { it.node().id() })
    }

    @Test
    fun `creating a pipeline without a name is refused`() {
        assertEquals(422, assertThrows<LlamaCloudServiceException> { pipelines.create(PipelineCreateParams.builder().dataSinkId("x").build()) }.statusCode())
        val async = assertThrows<ExecutionException> { pipelinesAsync.upsert(PipelineCreateParams.builder().build()).get() }.cause
        assertEquals(422, (async as LlamaCloudServiceException).statusCode())
    }

    @Test
    fun `chunking, segmentation and embedding configs decode by their kind, and an unknown kind is kept as JSON`() {
        assertEquals(
            listOf("none", "character 100", "token |", "sentence ¶", "semantic 2", "unknown {\"mode\":\"paragraph\",\"chunk_size\":5}"),
            listOf(
                """{"mode": "none"}""", """{"mode": "character", "chunk_size": 100}""", """{"mode": "token", "separator": "|"}""",
                """{"mode": "sentence", "paragraph_separator": "¶"}""", """{"mode": "semantic", "buffer_size": 2}""", """{"mode": "paragraph", "chunk_size": 5}""",
            ).map(::chunking),
        )
        val segmentations = listOf("""{"mode": "none"}""", """{"mode": "page", "page_separator": "~"}""", """{"mode": "element"}""", """{"mode": "line"}""").map { read<SegmentationConfig>(it) }
        assertEquals(listOf(true, false, false, false), segmentations.map { it.none().isPresent })
        assertEquals("~", segmentations[1].page().get().pageSeparator().get())
        assertTrue(segmentations[2].element().isPresent)
        assertEquals(listOf(true, true, true, false), segmentations.map { it.isValid() })
        val openai = read<EmbeddingConfig>("""{"type": "OPENAI_EMBEDDING", "component": {"model_name": "small", "embed_batch_size": 8}}""")
        assertEquals(8L, openai.openai().get().embedBatchSize().get())
        val hf = read<EmbeddingConfig>("""{"type": "HUGGINGFACE_API_EMBEDDING", "component": {"token": "hf-secret", "pooling": "mean"}}""")
        assertEquals("hf-secret" to HuggingFaceInferenceApiEmbedding.Pooling.MEAN, hf.huggingFaceInferenceApi().get().let { it.token().get().string().get() to it.pooling().get() })
        val unknown = read<EmbeddingConfig>("""{"type": "COHERE_EMBEDDING", "component": {}}""")
        assertFalse(unknown.openai().isPresent || unknown.huggingFaceInferenceApi().isPresent)
        assertThrows<LlamaCloudInvalidDataException> { unknown.validate() }
    }

    @Test
    fun `validators refuse unknown enum values and fields of the wrong type`() {
        assertThrows<LlamaCloudInvalidDataException> { read<ChunkingConfig>("""{"mode": "character", "chunk_size": "big"}""").validate() }
        assertThrows<LlamaCloudInvalidDataException> { read<AdvancedModeTransformConfig>("""{"mode": "auto"}""").validate() }
        assertThrows<LlamaCloudInvalidDataException> { read<HuggingFaceInferenceApiEmbedding>("""{"pooling": "max"}""").validate() }
        assertThrows<LlamaCloudInvalidDataException> { read<HuggingFaceInferenceApiEmbedding>("""{"token": [5]}""").validate() }
        assertThrows<LlamaCloudInvalidDataException> { read<LlamaParseParameters>("""{"languages": ["en", "xx"]}""").validate() }
        read<LlamaParseParameters>("""{"languages": ["en"], "webhook_configurations": [{"webhook_events": ["parse.success"]}]}""").validate()
        assertThrows<LlamaCloudInvalidDataException> { read<LlamaParseParameters>("""{"webhook_configurations": [{"webhook_events": ["parse.done"]}]}""").validate() }
    }

    @Test
    fun `metadata filter values are numbers, strings or lists, and filters nest`() {
        val values = listOf("2.5", "\"doc\"", "[\"a\", \"b\"]", "[1.5, 2]", "{\"a\": 1}").map { read<Value>(it) }
        assertEquals(2.5, values[0].number().get())
        assertEquals("doc", values[1].string().get())
        assertEquals(listOf("a", "b"), values[2].stringArray().get())
        assertEquals(listOf(1.5, 2.0), values[3].numberArray().get())
        assertEquals(listOf(true, true, true, true, false), values.map { it.isValid() })
        val built = listOf(Value.ofNumber(1.0), Value.ofString("x"), Value.ofStringArray(listOf("y")), Value.ofNumberArray(listOf(0.5)), Value.ofIntegerArray(listOf(3L)))
        assertEquals("[1.0,\"x\",[\"y\"],[0.5],[3]]", jsonMapper().writeValueAsString(built))
        assertEquals(listOf(3L), built[4].integerArray().get())
        val nested = read<MetadataFilters>(
            """{"condition": "or", "filters": [{"key": "kind", "value": "doc", "operator": "=="}, {"condition": "and", "filters": [{"key": "year", "value": [2023, 2024], "operator": "in"}]}]}""",
        )
        nested.validate()
        assertEquals(MetadataFilters.Condition.OR, nested.condition().get())
        val inner = nested.filters()[1].metadataFilters().get().filters().single().metadata().get()
        assertEquals(Operator.IN to listOf(2023.0, 2024.0), inner.operator().get() to inner.value().get().numberArray().get())
        assertFalse(Operator.of("~=").isKnown())
        assertThrows<LlamaCloudInvalidDataException> { read<MetadataFilters>("""{"filters": [{"key": "k", "value": 1, "operator": "~="}]}""").validate() }
    }
}
