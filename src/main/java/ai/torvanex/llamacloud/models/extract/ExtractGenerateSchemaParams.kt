/*
 * Wraps a schema-generation request so it can be sent as the body of a call, and _body() returns
 * that same object. build() fails through checkRequired unless extractV2SchemaGenerateRequest()
 * was called first.
 */
package ai.torvanex.llamacloud.models.extract

import ai.torvanex.llamacloud.core.checkRequired

/** Generates an extraction schema; the body is the [ExtractV2SchemaGenerateRequest]. */
class ExtractGenerateSchemaParams private constructor(private val request: ExtractV2SchemaGenerateRequest) {

    fun _body(): ExtractV2SchemaGenerateRequest = request

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var request: ExtractV2SchemaGenerateRequest? = null

        fun extractV2SchemaGenerateRequest(request: ExtractV2SchemaGenerateRequest) = apply { this.request = request }

        fun build() = ExtractGenerateSchemaParams(checkRequired("extractV2SchemaGenerateRequest", request))
    }

    override fun toString() = "ExtractGenerateSchemaParams{request=$request}"
}
