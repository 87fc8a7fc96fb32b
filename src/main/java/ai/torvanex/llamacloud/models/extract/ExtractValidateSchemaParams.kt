/*
 * Wraps a schema-validation request so it can be sent as a call body, and _body() returns that
 * same request object. build() fails through checkRequired unless extractV2SchemaValidateRequest()
 * was called.
 */
package ai.torvanex.llamacloud.models.extract

import ai.torvanex.llamacloud.core.checkRequired

/** Validates an extraction schema; the body is the [ExtractV2SchemaValidateRequest]. */
class ExtractValidateSchemaParams private constructor(private val request: ExtractV2SchemaValidateRequest) {

    fun _body(): ExtractV2SchemaValidateRequest = request

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var request: ExtractV2SchemaValidateRequest? = null

        fun extractV2SchemaValidateRequest(request: ExtractV2SchemaValidateRequest) = apply { this.request = request }

        fun build() = ExtractValidateSchemaParams(checkRequired("extractV2SchemaValidateRequest", request))
    }

    /**
     * Prints the wrapped request through its own toString().
     */
    override fun toString() = "ExtractValidateSchemaParams{request=$request}"
}
