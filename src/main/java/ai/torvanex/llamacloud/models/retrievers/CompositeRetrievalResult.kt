/*
 * Models a search result as three optional lists read from JSON: scored text nodes, page
 * screenshot nodes and page figure nodes. check passes each list that is present to its own
 * closure. Node and InnerNode do not extend Model; they have validate methods that read their
 * required fields instead. The builder copies only lists that were read as KnownValue, and passes
 * each list through its own closures when it is set and again when the result is built.
 */
package ai.torvanex.llamacloud.models.retrievers

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.KnownValue
import ai.torvanex.llamacloud.models.Model
import ai.torvanex.llamacloud.models.beta.indexes.JsonObject
import ai.torvanex.llamacloud.models.known
import ai.torvanex.llamacloud.models.pipelines.PageFigureNodeWithScore
import ai.torvanex.llamacloud.models.pipelines.PageScreenshotNodeWithScore
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Optional

/** What a search found: the text nodes ranked by score, and the page screenshots and figures. */
class CompositeRetrievalResult
@JsonCreator
private constructor(
    @JsonProperty("nodes") private val nodes: JsonField<List<Node>>,
    @JsonProperty("image_nodes") private val imageNodes: JsonField<List<PageScreenshotNodeWithScore>>,
    @JsonProperty("page_figure_nodes") private val pageFigureNodes: JsonField<List<PageFigureNodeWithScore>>,
) : Model() {

    fun nodes(): Optional<List<Node>> = nodes.getOptional("nodes")

    fun imageNodes(): Optional<List<PageScreenshotNodeWithScore>> = imageNodes.getOptional("image_nodes")

    fun pageFigureNodes(): Optional<List<PageFigureNodeWithScore>> = pageFigureNodes.getOptional("page_figure_nodes")

    fun toBuilder() = Builder().from(this)

    // A list absent from the JSON is skipped; only a present list reaches its closure.
    override fun check() {
        nodes().ifPresent { CompositeRetrievalResultValidateClosure1x2(it) }
        imageNodes().ifPresent { CompositeRetrievalResultValidateClosure1x1(it) }
        pageFigureNodes().ifPresent { CompositeRetrievalResultValidateClosure1x3(it) }
    }

    override fun validity() = known(nodes, imageNodes, pageFigureNodes)

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var nodes: List<Node>? = null
        private var imageNodes: List<PageScreenshotNodeWithScore>? = null
        private var pageFigureNodes: List<PageFigureNodeWithScore>? = null

        /**
         * A raw field that is not a KnownValue ends up null here, and build then passes that null
         * to JsonField.ofNullable, so toBuilder().build() keeps only the lists that were known.
         */
        fun from(result: CompositeRetrievalResult) = apply {
            nodes = (result.nodes as? KnownValue)?.value?.let(CompositeRetrievalResultBuilderFromClosure1x2)
            imageNodes = (result.imageNodes as? KnownValue)?.value?.let(CompositeRetrievalResultBuilderFromClosure1x1)
            pageFigureNodes = (result.pageFigureNodes as? KnownValue)?.value?.let(CompositeRetrievalResultBuilderFromClosure1x3)
        }

        fun nodes(nodes: List<Node>) = apply { this.nodes = CompositeRetrievalResultBuilderNodesClosure1x1(nodes) }

        fun imageNodes(imageNodes: List<PageScreenshotNodeWithScore>) =
            apply { this.imageNodes = CompositeRetrievalResultBuilderImageNodesClosure1x1(imageNodes) }

        fun pageFigureNodes(pageFigureNodes: List<PageFigureNodeWithScore>) =
            apply { this.pageFigureNodes = CompositeRetrievalResultBuilderPageFigureNodesClosure1x1(pageFigureNodes) }

        /**
         * Unset lists go to JsonField.ofNullable as null; for example,
         * builder().nodes(list).build() has a nodes list and passes null for both image lists.
         */
        fun build() =
            CompositeRetrievalResult(
                JsonField.ofNullable(nodes?.let(CompositeRetrievalResultBuilderBuildClosure2)),
                JsonField.ofNullable(imageNodes?.let(CompositeRetrievalResultBuilderBuildClosure)),
                JsonField.ofNullable(pageFigureNodes?.let(CompositeRetrievalResultBuilderBuildClosure3)),
            )
    }

    // Prints the raw fields, so absent or unknown values show in their JsonField form instead of
    // being unwrapped.
    override fun toString() = "CompositeRetrievalResult{nodes=$nodes, imageNodes=$imageNodes, pageFigureNodes=$pageFigureNodes}"

    /** A text node that a search found, with its score. */
    class Node
    @JsonCreator
    private constructor(
        @JsonProperty("node") private val node: JsonField<InnerNode>,
        @JsonProperty("score") private val score: JsonField<Double>,
    ) {

        // Read through getRequired, while score is optional.
        fun node(): InnerNode = node.getRequired("node")

        fun score(): Optional<Double> = score.getOptional("score")

        // Validates the inner node fully but only reads the score; returns this node for chaining.
        fun validate(): Node = apply {
            node().validate()
            score()
        }

        override fun toString() = "Node{node=$node, score=$score}"

        /** The text of a chunk of a document, and where it was found. */
        class InnerNode
        @JsonCreator
        private constructor(
            @JsonProperty("id") private val id: JsonField<String>,
            @JsonProperty("text") private val text: JsonField<String>,
            @JsonProperty("pipeline_id") private val pipelineId: JsonField<String>,
            @JsonProperty("retriever_id") private val retrieverId: JsonField<String>,
            @JsonProperty("retriever_pipeline_name") private val retrieverPipelineName: JsonField<String>,
            @JsonProperty("metadata") private val metadata: JsonField<Metadata>,
        ) {

            fun id(): String = id.getRequired("id")

            fun text(): String = text.getRequired("text")

            fun pipelineId(): String = pipelineId.getRequired("pipeline_id")

            fun retrieverId(): Optional<String> = retrieverId.getOptional("retriever_id")

            fun retrieverPipelineName(): Optional<String> = retrieverPipelineName.getOptional("retriever_pipeline_name")

            fun metadata(): Optional<Metadata> = metadata.getOptional("metadata")

            // id, text and pipelineId go through getRequired and the two retriever fields through
            // getOptional; metadata reaches its closure only when present.
            fun validate(): InnerNode = apply {
                id()
                text()
                pipelineId()
                retrieverId()
                retrieverPipelineName()
                metadata().ifPresent { CompositeRetrievalResultNodeInnerNodeValidateClosure1x1(it) }
            }

            override fun toString() =
                "InnerNode{id=$id, text=$text, pipelineId=$pipelineId, retrieverId=$retrieverId, " +
                    "retrieverPipelineName=$retrieverPipelineName, metadata=$metadata}"

            /** The metadata of the document that the chunk is of. */
            class Metadata
            // Receives the whole JSON object as one map through the delegating creator, whatever
            // its keys.
            @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
            private constructor(properties: Map<String, JsonValue>) : JsonObject(properties)
        }
    }
}
