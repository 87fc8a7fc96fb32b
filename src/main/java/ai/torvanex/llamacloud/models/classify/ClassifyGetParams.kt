/*
 * Holds an optional id naming a classification or classifier job; none builds one with no id, and
 * toBuilder carries the id, null included, into a new builder.
 */
package ai.torvanex.llamacloud.models.classify

import java.util.Optional

/** Names a classification or a classifier job by its id. */
class ClassifyGetParams private constructor(private val id: String?) {

    fun id(): Optional<String> = Optional.ofNullable(id)

    fun toBuilder() = Builder().id(id)

    companion object {
        @JvmStatic fun none() = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var id: String? = null

        fun id(id: String?) = apply { this.id = id }

        fun build() = ClassifyGetParams(id)
    }
}
