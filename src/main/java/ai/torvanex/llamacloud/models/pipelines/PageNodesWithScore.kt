/*
 * Holds two read-only retrieval results over pages, each filled by Jackson through a private
 * constructor and with every field read through getRequired. Unlike the PipelineModel types, their
 * validate() keeps no flag: each call reads every getter again and returns the same object, so it
 * can be chained after a read.
 */
package ai.torvanex.llamacloud.models.pipelines

import ai.torvanex.llamacloud.core.JsonField
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/** A page screenshot that a retrieval found, with its score. */
class PageScreenshotNodeWithScore
@JsonCreator
private constructor(
    @JsonProperty("file_id") private val fileId: JsonField<String>,
    @JsonProperty("page_index") private val pageIndex: JsonField<Long>,
    @JsonProperty("score") private val score: JsonField<Double>,
) {

    fun fileId(): String = fileId.getRequired("file_id")

    fun pageIndex(): Long = pageIndex.getRequired("page_index")

    fun score(): Double = score.getRequired("score")

    // Each getter is called for its read only, in field order, and the results are dropped.
    fun validate(): PageScreenshotNodeWithScore = apply {
        fileId()
        pageIndex()
        score()
    }
}

/** A figure on a page that a retrieval found, with its score. */
class PageFigureNodeWithScore
@JsonCreator
private constructor(
    @JsonProperty("file_id") private val fileId: JsonField<String>,
    @JsonProperty("page_index") private val pageIndex: JsonField<Long>,
    @JsonProperty("figure_name") private val figureName: JsonField<String>,
    @JsonProperty("score") private val score: JsonField<Double>,
) {

    fun fileId(): String = fileId.getRequired("file_id")

    fun pageIndex(): Long = pageIndex.getRequired("page_index")

    fun figureName(): String = figureName.getRequired("figure_name")

    fun score(): Double = score.getRequired("score")

    // Does the same as the screenshot node, with figureName read between pageIndex and score.
    fun validate(): PageFigureNodeWithScore = apply {
        fileId()
        pageIndex()
        figureName()
        score()
    }
}
