/*
 * Carries the optional name filter for listing retrievers; the builder collects it and build()
 * freezes it, and a name left unset or set to null makes name() return Optional.empty().
 */
package ai.torvanex.llamacloud.models.retrievers

import java.util.Optional

/** Lists the retrievers, those of one name if it is given. */
class RetrieverListParams private constructor(private val name: String?) {

    fun name(): Optional<String> = Optional.ofNullable(name)

    companion object {
        // Same as builder().build(): params with no name.
        @JvmStatic fun none() = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var name: String? = null

        fun name(name: String?) = apply { this.name = name }

        fun build() = RetrieverListParams(name)
    }

    override fun toString() = "RetrieverListParams{name=$name}"
}
