/*
 * Models the pipeline records the API returns, plus the responses of its ingestion-status and
 * retrieve calls. Each is built only by Jackson through a private constructor, except
 * PresetRetrievalParams, which also has a factory. id, name, status, the retrieve fields and node
 * fields are read through getRequired, and the rest as Optional. Each check() reads its own fields
 * and calls validate() on nested models, so validating a Pipeline walks into its parse, LLM and
 * retrieval settings and, through those, the metadata filter tree.
 */
package ai.torvanex.llamacloud.models.pipelines

import ai.torvanex.llamacloud.core.*
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.time.OffsetDateTime
import java.util.Optional

/** A pipeline: how the documents of a project are parsed, cut, embedded and stored for retrieval. */
class Pipeline @JsonCreator private constructor(
    @JsonProperty("id") private val id: JsonField<String>,
    @JsonProperty("name") private val name: JsonField<String>,
    @JsonProperty("project_id") private val projectId: JsonField<String>,
    @JsonProperty("embedding_config") private val embeddingConfig: JsonField<EmbeddingConfig>,
    @JsonProperty("transform_config") private val transformConfig: JsonField<AdvancedModeTransformConfig>,
    @JsonProperty("data_sink_id") private val dataSinkId: JsonField<String>,
    @JsonProperty("llama_parse_parameters") private val llamaParseParameters: JsonField<LlamaParseParameters>,
    @JsonProperty("llm_parameters") private val llmParameters: JsonField<LlmParameters>,
    @JsonProperty("preset_retrieval_parameters") private val presetRetrievalParameters: JsonField<PresetRetrievalParams>,
    @JsonProperty("created_at") private val createdAt: JsonField<OffsetDateTime>,
    @JsonProperty("updated_at") private val updatedAt: JsonField<OffsetDateTime>,
) : PipelineModel() {
    /**
     * id and name are the only fields of Pipeline read through getRequired. Every other getter
     * returns an Optional.
     */
    fun id(): String = id.getRequired("id")

    fun name(): String = name.getRequired("name")

    fun projectId(): Optional<String> = projectId.getOptional("project_id")

    fun embeddingConfig(): Optional<EmbeddingConfig> = embeddingConfig.getOptional("embedding_config")

    fun transformConfig(): Optional<AdvancedModeTransformConfig> = transformConfig.getOptional("transform_config")

    /** The data sink that the pipeline's nodes are written to; the API's own store where none is set. */
    fun dataSinkId(): Optional<String> = dataSinkId.getOptional("data_sink_id")

    fun llamaParseParameters(): Optional<LlamaParseParameters> = llamaParseParameters.getOptional("llama_parse_parameters")

    fun llmParameters(): Optional<LlmParameters> = llmParameters.getOptional("llm_parameters")

    fun presetRetrievalParameters(): Optional<PresetRetrievalParams> = presetRetrievalParameters.getOptional("preset_retrieval_parameters")

    fun createdAt(): Optional<OffsetDateTime> = createdAt.getOptional("created_at")

    fun updatedAt(): Optional<OffsetDateTime> = updatedAt.getOptional("updated_at")

    /**
     * Plain fields are read for their reads alone. Nested models go through validate(), which
     * reruns their check until a run succeeds and then not again. An absent optional section is
     * skipped.
     */
    override fun check() {
        id()
        name()
        projectId()
        embeddingConfig().ifPresent { it.validate() }
        transformConfig().ifPresent { it.validate() }
        dataSinkId()
        llamaParseParameters().ifPresent { it.validate() }
        llmParameters().ifPresent { it.validate() }
        presetRetrievalParameters().ifPresent { it.validate() }
        createdAt()
        updatedAt()
    }
}

/** What a pipeline's retrieval uses unless a query says otherwise: how many nodes, and which. */
class PresetRetrievalParams @JsonCreator private constructor(
    @JsonProperty("dense_similarity_top_k") private val denseSimilarityTopK: JsonField<Long>,
    @JsonProperty("search_filters") private val searchFilters: JsonField<MetadataFilters>,
) : PipelineModel() {
    /**
     * No bound is checked, so any Long that is read passes check().
     */
    fun denseSimilarityTopK(): Optional<Long> = denseSimilarityTopK.getOptional("dense_similarity_top_k")

    fun searchFilters(): Optional<MetadataFilters> = searchFilters.getOptional("search_filters")

    /**
     * The filters are validated only when present, and their validation recurses through every
     * nested group.
     */
    override fun check() {
        denseSimilarityTopK()
        searchFilters().ifPresent { it.validate() }
    }

    companion object {
        /**
         * Both arguments default to null, so of() with no arguments gives two fields built by
         * JsonField.ofNullable(null).
         */
        @JvmStatic @JvmOverloads
        fun of(denseSimilarityTopK: Long? = null, searchFilters: MetadataFilters? = null) =
            PresetRetrievalParams(JsonField.ofNullable(denseSimilarityTopK), JsonField.ofNullable(searchFilters))
    }
}

/** How far a pipeline has ingested what it holds. */
class ManagedIngestionStatusResponse @JsonCreator private constructor(
    @JsonProperty("status") private val status: JsonField<Status>,
) : PipelineModel() {
    fun status(): Status = status.getRequired("status")

    /**
     * status is required. Its own validate() then runs on the enum that was read.
     */
    override fun check() {
        status().validate()
    }

    class Status @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, KNOWN) {
        companion object {
            /**
             * The six statuses listed here are the set handed to StringEnum. of() accepts any
             * string.
             */
            private val KNOWN = setOf("NOT_STARTED", "IN_PROGRESS", "SUCCESS", "ERROR", "PARTIAL_SUCCESS", "CANCELLED")

            @JvmStatic fun of(value: String) = Status(JsonField.of(value))

            @JvmField val NOT_STARTED = of("NOT_STARTED")

            @JvmField val IN_PROGRESS = of("IN_PROGRESS")

            @JvmField val SUCCESS = of("SUCCESS")

            @JvmField val ERROR = of("ERROR")

            @JvmField val PARTIAL_SUCCESS = of("PARTIAL_SUCCESS")

            @JvmField val CANCELLED = of("CANCELLED")
        }
    }
}

/** The nodes of a pipeline that best answer a query, best first. */
class PipelineRetrieveResponse @JsonCreator private constructor(
    @JsonProperty("pipeline_id") private val pipelineId: JsonField<String>,
    @JsonProperty("retrieval_nodes") private val retrievalNodes: JsonField<List<RetrievalNode>>,
) : PipelineModel() {
    fun pipelineId(): String = pipelineId.getRequired("pipeline_id")

    /**
     * Returns the list in the order it was read. No sorting happens here.
     */
    fun retrievalNodes(): List<RetrievalNode> = retrievalNodes.getRequired("retrieval_nodes")

    /**
     * Every RetrievalNode is validated in turn. An empty list passes.
     */
    override fun check() {
        pipelineId()
        retrievalNodes().forEach { it.validate() }
    }

    /** A node and how well it answers the query. */
    class RetrievalNode @JsonCreator private constructor(
        @JsonProperty("node") private val node: JsonField<Node>,
        @JsonProperty("score") private val score: JsonField<Double>,
    ) : PipelineModel() {
        fun node(): Node = node.getRequired("node")

        /**
         * score is optional, while node is required.
         */
        fun score(): Optional<Double> = score.getOptional("score")

        override fun check() {
            node().validate()
            score()
        }
    }

    /** A chunk of a document's text. */
    class Node @JsonCreator private constructor(
        @JsonProperty("id_") private val id: JsonField<String>,
        @JsonProperty("text") private val text: JsonField<String>,
    ) : PipelineModel() {
        /**
         * The JSON key is "id_" with a trailing underscore, so a field written as "id" is not read
         * into this one.
         */
        fun id(): String = id.getRequired("id_")

        fun text(): String = text.getRequired("text")

        override fun check() {
            id()
            text()
        }
    }
}
