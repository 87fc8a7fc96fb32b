/*
 * Holds what is needed to read a file of an index. indexId and fileId must be set, and
 * checkRequired checks both in build(). startLine and endLine stay null when not given. There is
 * no toBuilder, so a changed request is built from scratch.
 */
package ai.torvanex.llamacloud.models.beta.retrieval

import ai.torvanex.llamacloud.core.checkRequired
import java.util.Optional

/** Reads a file of an index: all its text, or the lines from [startLine] to [endLine] (from 1, both included). */
class RetrievalReadParams
private constructor(
    private val indexId: String,
    private val fileId: String,
    private val startLine: Long?,
    private val endLine: Long?,
) {

    fun indexId(): String = indexId

    fun fileId(): String = fileId

    fun startLine(): Optional<Long> = Optional.ofNullable(startLine)

    fun endLine(): Optional<Long> = Optional.ofNullable(endLine)

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var indexId: String? = null
        private var fileId: String? = null
        private var startLine: Long? = null
        private var endLine: Long? = null

        fun indexId(indexId: String) = apply { this.indexId = indexId }

        fun fileId(fileId: String) = apply { this.fileId = fileId }

        /**
         * Passing null clears a start line set before.
         */
        fun startLine(startLine: Long?) = apply { this.startLine = startLine }

        fun endLine(endLine: Long?) = apply { this.endLine = endLine }

        fun build() = RetrievalReadParams(checkRequired("indexId", indexId), checkRequired("fileId", fileId), startLine, endLine)
    }
}
