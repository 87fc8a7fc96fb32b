/*
 * Holds the optional job id used to fetch one spreadsheet job. none() and builder() both start
 * with no id, and toBuilder copies the id into a new builder.
 */
package ai.torvanex.llamacloud.models.beta.sheets

import java.util.Optional

class SheetGetParams private constructor(private val jobId: String?) {

    fun jobId(): Optional<String> = Optional.ofNullable(jobId)

    fun toBuilder() = Builder().jobId(jobId)

    companion object {
        @JvmStatic fun none() = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var jobId: String? = null

        /**
         * Accepts null, so a caller can clear an id that toBuilder copied.
         */
        fun jobId(jobId: String?) = apply { this.jobId = jobId }

        fun build() = SheetGetParams(jobId)
    }

    override fun toString() = "SheetGetParams{jobId=$jobId}"
}
