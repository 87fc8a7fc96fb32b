/*
 * Holds the optional page size and page token for listing indexes; both start null. The page
 * classes call toBuilder() and set only a new token, so the size given for the first page carries
 * to each next one.
 */
package ai.torvanex.llamacloud.models.beta.indexes

import java.util.Optional

class IndexListParams private constructor(private val pageSize: Long?, private val pageToken: String?) {

    fun pageSize(): Optional<Long> = Optional.ofNullable(pageSize)

    fun pageToken(): Optional<String> = Optional.ofNullable(pageToken)

    fun toBuilder() = Builder().pageSize(pageSize).pageToken(pageToken)

    companion object {
        @JvmStatic fun none() = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var pageSize: Long? = null
        private var pageToken: String? = null

        fun pageSize(pageSize: Long?) = apply { this.pageSize = pageSize }

        fun pageToken(pageToken: String?) = apply { this.pageToken = pageToken }

        fun build() = IndexListParams(pageSize, pageToken)
    }
}
