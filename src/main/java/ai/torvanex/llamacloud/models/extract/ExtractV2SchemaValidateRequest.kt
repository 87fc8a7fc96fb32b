/*
 * Wraps a JSON schema as a raw JsonValue with no typed fields, so the body is sent as given and no
 * validate() is offered.
 */
package ai.torvanex.llamacloud.models.extract

import ai.torvanex.llamacloud.core.JsonValue
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility.ANY
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/** A JSON schema to check before extracting with it. */
@JsonAutoDetect(fieldVisibility = ANY)
class ExtractV2SchemaValidateRequest
@JsonCreator
private constructor(@JsonProperty("data_schema") private val dataSchema: JsonValue) {

    // Returns the stored value as it is, MISSING included.
    fun _dataSchema(): JsonValue = dataSchema

    override fun toString() = "ExtractV2SchemaValidateRequest{dataSchema=$dataSchema}"

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        /**
         * Starts as JsonValue.MISSING, and build() does not require it, so a request built without
         * dataSchema() still carries MISSING.
         */
        private var dataSchema: JsonValue = JsonValue.MISSING

        /** The JSON schema, as a map or a [JsonValue]. */
        fun dataSchema(dataSchema: Any?) = apply { this.dataSchema = JsonValue.from(dataSchema) }

        fun build() = ExtractV2SchemaValidateRequest(dataSchema)
    }
}
