package ai.torvanex.llamacloud.models.beta.retrieval

import ai.torvanex.llamacloud.core.checkRequired
import java.util.Optional

/** Finds the files of an index whose name matches a glob [pattern] (`*`, `?`), or, for grep, the lines that match a regular expression. */
class RetrievalFindParams
private constructor(
    private val indexId: String,
    private val pattern: String,
    private val pageSize: Long?,
    private val pageToken: String?,
) {

    fun indexId(): String = indexId

    fun pattern(): String = pattern

    fun pageSize(): Optional<Long> = Optional.ofNullable(pageSize)

    fun pageToken(): Optional<String> = Optional.ofNullable(pageToken)

    fun toBuilder() = Builder().indexId(indexId).pattern(pattern).pageSize(pageSize).pageToken(pageToken)

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var indexId: String? = null
        private var pattern: String? = null
        private var pageSize: Long? = null
        private var pageToken: String? = null

        fun indexId(indexId: String) = apply { this.indexId = indexId }

        fun pattern(pattern: String) = apply { this.pattern = pattern }

        fun pageSize(pageSize: Long?) = apply { this.pageSize = pageSize }

        fun pageToken(pageToken: String?) = apply { this.pageToken = pageToken }

        fun build() = RetrievalFindParams(checkRequired("indexId", indexId), checkRequired("pattern", pattern), pageSize, pageToken)
    }
}

/** Finds the lines of an index's files that match the regular expression [RetrievalFindParams.pattern]. */
typealias RetrievalGrepParams = RetrievalFindParams
