/*
 * Holds the optional id of the split job to fetch. none(), an unset id or a null id all give
 * params whose splitJobId() is Optional.empty(), and toBuilder() copies the id into a new builder.
 */
package ai.torvanex.llamacloud.models.split

import java.util.Optional

class SplitGetParams private constructor(private val splitJobId: String?) {

    fun splitJobId(): Optional<String> = Optional.ofNullable(splitJobId)

    fun toBuilder() = Builder().splitJobId(splitJobId)

    companion object {
        @JvmStatic fun none() = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var splitJobId: String? = null

        fun splitJobId(splitJobId: String?) = apply { this.splitJobId = splitJobId }

        fun build() = SplitGetParams(splitJobId)
    }

    override fun toString() = "SplitGetParams{splitJobId=$splitJobId}"
}
