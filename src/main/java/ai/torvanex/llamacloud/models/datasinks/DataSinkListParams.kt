package ai.torvanex.llamacloud.models.datasinks

import java.util.Optional

/** Lists the data sinks, of one project if given. */
class DataSinkListParams private constructor(private val projectId: String?) {
    fun projectId(): Optional<String> = Optional.ofNullable(projectId)

    companion object {
        @JvmStatic fun none() = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var projectId: String? = null

        fun projectId(projectId: String?) = apply { this.projectId = projectId }

        fun build() = DataSinkListParams(projectId)
    }
}
