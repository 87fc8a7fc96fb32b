/*
 * Pairs an uploaded file's id with the configuration to classify it by; build requires both.
 */
package ai.torvanex.llamacloud.models.classify

import ai.torvanex.llamacloud.core.checkRequired

/** Starts classifying an uploaded file against the rules of a configuration. */
class ClassifyCreateParams private constructor(private val fileId: String, private val configuration: ClassifyConfiguration) {

    /**
     * The body is a two-key map whose configuration value is the ClassifyConfiguration object
     * itself, left to the serializer.
     */
    internal fun _body(): Map<String, Any> = mapOf("file_id" to fileId, "configuration" to configuration)

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var fileId: String? = null
        private var configuration: ClassifyConfiguration? = null

        fun fileId(fileId: String) = apply { this.fileId = fileId }

        fun configuration(configuration: ClassifyConfiguration) = apply { this.configuration = configuration }

        /**
         * checkRequired must return non-null values here, since the constructor takes neither as
         * nullable.
         */
        fun build() = ClassifyCreateParams(checkRequired("fileId", fileId), checkRequired("configuration", configuration))
    }
}
