/*
 * Holds the job id and the region id that together name one result table. Both are required, so
 * build checks each by name and the accessors return plain strings rather than Optional.
 */
package ai.torvanex.llamacloud.models.beta.sheets

import ai.torvanex.llamacloud.core.checkRequired

/** Asks for the rows of one region that a job found. */
class SheetGetResultTableParams private constructor(private val jobId: String, private val regionId: String) {

    fun jobId(): String = jobId

    fun regionId(): String = regionId

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var jobId: String? = null
        private var regionId: String? = null

        fun jobId(jobId: String) = apply { this.jobId = jobId }

        fun regionId(regionId: String) = apply { this.regionId = regionId }

        /**
         * jobId is checked before regionId, so when both are missing the jobId check runs first.
         */
        fun build() = SheetGetResultTableParams(checkRequired("jobId", jobId), checkRequired("regionId", regionId))
    }
}
