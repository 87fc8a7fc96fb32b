/*
 * Holds the optional ID of the index to fetch; the builder's ID starts null, so none() gives
 * params with no ID, and toBuilder() starts from the current one.
 */
package ai.torvanex.llamacloud.models.beta.indexes

import java.util.Optional

class IndexGetParams private constructor(private val indexId: String?) {

    fun indexId(): Optional<String> = Optional.ofNullable(indexId)

    fun toBuilder() = Builder().indexId(indexId)

    companion object {
        @JvmStatic fun none() = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var indexId: String? = null

        fun indexId(indexId: String?) = apply { this.indexId = indexId }

        fun build() = IndexGetParams(indexId)
    }
}
