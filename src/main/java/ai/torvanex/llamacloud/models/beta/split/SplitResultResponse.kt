/*
 * Models a split job's result as a list of segments, each a category name with the page numbers it
 * covers. Validation runs from the response down into every segment, and each level keeps its own
 * flag so repeat calls return at once.
 */
package ai.torvanex.llamacloud.models.beta.split

import ai.torvanex.llamacloud.core.JsonField
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/** What a split job found: its segments, in page order. */
class SplitResultResponse
@JsonCreator
private constructor(@JsonProperty("segments") private val segments: JsonField<List<Segment>>) {

    fun segments(): List<Segment> = segments.getRequired("segments")

    private var validated: Boolean = false

    fun validate(): SplitResultResponse = apply {
        if (validated) {
            return@apply
        }

        // Each segment keeps its own flag, so a segment already validated elsewhere returns at
        // once here.
        segments().forEach { it.validate() }
        validated = true
    }

    override fun toString() = "SplitResultResponse{segments=$segments}"

    /** Consecutive pages (numbered from 1) that share one category. */
    class Segment
    @JsonCreator
    private constructor(
        @JsonProperty("category") private val category: JsonField<String>,
        @JsonProperty("pages") private val pages: JsonField<List<Long>>,
    ) {

        fun category(): String = category.getRequired("category")

        // Page numbers come as Long values, in the order the JSON lists them.
        fun pages(): List<Long> = pages.getRequired("pages")

        private var validated: Boolean = false

        fun validate(): Segment = apply {
            if (validated) {
                return@apply
            }

            category()
            pages()
            validated = true
        }

        override fun toString() = "Segment{category=$category, pages=$pages}"
    }
}
