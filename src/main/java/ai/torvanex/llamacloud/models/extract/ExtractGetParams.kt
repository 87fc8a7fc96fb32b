/*
 * Carries the optional id of the job to fetch. none() gives params with no id, and toBuilder()
 * lets a caller copy these params and change only the id.
 */
package ai.torvanex.llamacloud.models.extract

import java.util.Optional

/** Gets an extraction job by its id. */
class ExtractGetParams private constructor(private val jobId: String?) {

    fun jobId(): Optional<String> = Optional.ofNullable(jobId)

    fun toBuilder() = Builder().jobId(jobId)

    companion object {
        @JvmStatic fun none() = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var jobId: String? = null

        fun jobId(jobId: String?) = apply { this.jobId = jobId }

        fun build() = ExtractGetParams(jobId)
    }

    override fun toString() = "ExtractGetParams{jobId=$jobId}"
}
