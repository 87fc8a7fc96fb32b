package ai.torvanex.llamacloud.models.pipelines

import ai.torvanex.llamacloud.core.*
import java.util.Optional

/** The name and settings of a pipeline to create, or to create or replace by name; the API requires the name. */
class PipelineCreateParams private constructor(private val body: Map<String, Any>) {
    /** The JSON body: the fields that are set. */
    fun _body(): Map<String, Any> = body

    fun toBuilder() = Builder().also { it.body.putAll(body) }

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        internal val body = LinkedHashMap<String, Any>()

        private fun put(key: String, value: Any) = apply { body[key] = value }

        fun name(name: String) = put("name", name)

        fun embeddingConfig(embeddingConfig: EmbeddingConfig) = put("embedding_config", embeddingConfig)

        fun transformConfig(transformConfig: AdvancedModeTransformConfig) = put("transform_config", transformConfig)

        fun dataSinkId(dataSinkId: String) = put("data_sink_id", dataSinkId)

        fun llamaParseParameters(llamaParseParameters: LlamaParseParameters) = put("llama_parse_parameters", llamaParseParameters)

        fun llmParameters(llmParameters: LlmParameters) = put("llm_parameters", llmParameters)

        fun presetRetrievalParameters(presetRetrievalParameters: PresetRetrievalParams) =
            put("preset_retrieval_parameters", presetRetrievalParameters)

        fun build() = PipelineCreateParams(body.toImmutable())
    }
}

/** Upsert takes what create takes: a pipeline of the same name is replaced. */
typealias PipelineUpsertParams = PipelineCreateParams

/** The pipeline to update, and the settings to change; what is not set is kept. */
class PipelineUpdateParams private constructor(private val pipelineId: String?, private val body: PipelineCreateParams) {
    fun pipelineId(): Optional<String> = Optional.ofNullable(pipelineId)

    fun _body(): Map<String, Any> = body._body()

    fun toBuilder() = Builder().pipelineId(pipelineId).body(body)

    companion object {
        @JvmStatic fun none() = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var pipelineId: String? = null
        private var body = PipelineCreateParams.builder().build()

        fun pipelineId(pipelineId: String?) = apply { this.pipelineId = pipelineId }

        fun body(body: PipelineCreateParams) = apply { this.body = body }

        fun build() = PipelineUpdateParams(pipelineId, body)
    }
}

/** The pipeline to get, delete or read the status of. */
class PipelineGetParams private constructor(private val pipelineId: String?, private val additionalBodyProperties: Map<String, JsonValue>) {
    fun pipelineId(): Optional<String> = Optional.ofNullable(pipelineId)

    /** The properties sent as the request's JSON body, where there are any. */
    fun _body(): Optional<Map<String, JsonValue>> = Optional.ofNullable(additionalBodyProperties.ifEmpty { null })

    fun toBuilder() = Builder().pipelineId(pipelineId).also { it.additionalBodyProperties += additionalBodyProperties }

    companion object {
        @JvmStatic fun none() = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var pipelineId: String? = null
        internal val additionalBodyProperties = mutableMapOf<String, JsonValue>()

        fun pipelineId(pipelineId: String?) = apply { this.pipelineId = pipelineId }

        fun putAdditionalBodyProperty(key: String, value: JsonValue) = apply { additionalBodyProperties[key] = value }

        fun build() = PipelineGetParams(pipelineId, additionalBodyProperties.toImmutable())
    }
}

typealias PipelineDeleteParams = PipelineGetParams

typealias PipelineGetStatusParams = PipelineGetParams

/** Which pipelines to list: all where nothing is set. */
class PipelineListParams private constructor(private val projectId: String?, private val pipelineName: String?) {
    fun projectId(): Optional<String> = Optional.ofNullable(projectId)

    fun pipelineName(): Optional<String> = Optional.ofNullable(pipelineName)

    companion object {
        @JvmStatic fun none() = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var projectId: String? = null
        private var pipelineName: String? = null

        fun projectId(projectId: String?) = apply { this.projectId = projectId }

        fun pipelineName(pipelineName: String?) = apply { this.pipelineName = pipelineName }

        fun build() = PipelineListParams(projectId, pipelineName)
    }
}

/** A query to answer from a pipeline's nodes, how many nodes to give, and which nodes may be given. */
class PipelineRetrieveParams private constructor(private val pipelineId: String?, private val body: Map<String, Any>) {
    fun pipelineId(): Optional<String> = Optional.ofNullable(pipelineId)

    fun _body(): Map<String, Any> = body

    fun toBuilder() = Builder().pipelineId(pipelineId).also { it.body.putAll(body) }

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var pipelineId: String? = null
        internal val body = LinkedHashMap<String, Any>()

        fun pipelineId(pipelineId: String?) = apply { this.pipelineId = pipelineId }

        fun query(query: String) = apply { body["query"] = query }

        fun denseSimilarityTopK(denseSimilarityTopK: Long) = apply { body["dense_similarity_top_k"] = denseSimilarityTopK }

        fun searchFilters(searchFilters: MetadataFilters) = apply { body["search_filters"] = searchFilters }

        fun build() = PipelineRetrieveParams(pipelineId, body.toImmutable())
    }
}
