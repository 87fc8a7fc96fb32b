/*
 * Holds only the retriever id for a get, nullable and exposed as an Optional; toBuilder and none
 * follow the same pattern as the delete params.
 */
package ai.torvanex.llamacloud.models.retrievers

import java.util.Optional

/** Gets a retriever by its id. */
class RetrieverGetParams private constructor(private val retrieverId: String?) {

    fun retrieverId(): Optional<String> = Optional.ofNullable(retrieverId)

    fun toBuilder() = Builder().retrieverId(retrieverId)

    companion object {
        // Gives params whose retrieverId() is an empty Optional.
        @JvmStatic fun none() = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var retrieverId: String? = null

        fun retrieverId(retrieverId: String?) = apply { this.retrieverId = retrieverId }

        fun build() = RetrieverGetParams(retrieverId)
    }

    override fun toString() = "RetrieverGetParams{retrieverId=$retrieverId}"
}
