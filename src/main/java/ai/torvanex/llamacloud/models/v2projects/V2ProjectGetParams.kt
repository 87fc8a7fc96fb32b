/*
 * Holds the optional ID of the project to fetch. none() gives an instance with no ID. toBuilder
 * starts a builder that already carries the current ID, so it can be replaced without touching the
 * original.
 */
package ai.torvanex.llamacloud.models.v2projects

import java.util.Optional

class V2ProjectGetParams private constructor(private val projectId: String?) {

    fun projectId(): Optional<String> = Optional.ofNullable(projectId)

    fun toBuilder() = Builder().projectId(projectId)

    companion object {
        @JvmStatic fun none() = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var projectId: String? = null

        fun projectId(projectId: String?) = apply { this.projectId = projectId }

        fun build() = V2ProjectGetParams(projectId)
    }

    override fun toString() = "V2ProjectGetParams{projectId=$projectId}"
}
