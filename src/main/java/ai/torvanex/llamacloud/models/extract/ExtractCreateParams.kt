/*
 * Wraps the one required body of a request that starts an extraction. build passes the builder's
 * nullable field through checkRequired, which yields the non-null value the private constructor
 * needs.
 */
package ai.torvanex.llamacloud.models.extract

import ai.torvanex.llamacloud.core.checkRequired

/** Starts an extraction job; the body is the [ExtractV2JobCreate]. */
class ExtractCreateParams private constructor(private val extractV2JobCreate: ExtractV2JobCreate) {

    /**
     * Returns the stored body object itself.
     */
    fun _body(): ExtractV2JobCreate = extractV2JobCreate

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var extractV2JobCreate: ExtractV2JobCreate? = null

        fun extractV2JobCreate(extractV2JobCreate: ExtractV2JobCreate) = apply { this.extractV2JobCreate = extractV2JobCreate }

        fun build() = ExtractCreateParams(checkRequired("extractV2JobCreate", extractV2JobCreate))
    }

    override fun toString() = "ExtractCreateParams{extractV2JobCreate=$extractV2JobCreate}"
}
