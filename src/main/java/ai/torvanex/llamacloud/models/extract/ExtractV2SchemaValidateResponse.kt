/*
 * Holds the result of a schema check. valid is required, errors is optional, and the schema comes
 * back as a raw JsonValue.
 */
package ai.torvanex.llamacloud.models.extract

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.JsonValue
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Optional

/** A schema checked: whether it is valid, what is wrong with it if not, and the schema itself. */
class ExtractV2SchemaValidateResponse
@JsonCreator
private constructor(
    @JsonProperty("valid") private val valid: JsonField<Boolean>,
    @JsonProperty("errors") private val errors: JsonField<List<String>>,
    @JsonProperty("data_schema") private val dataSchema: JsonValue,
) {

    fun valid(): Boolean = valid.getRequired("valid")

    fun errors(): Optional<List<String>> = errors.getOptional("errors")

    fun _dataSchema(): JsonValue = dataSchema

    // Reads valid and errors for any failure they raise. The raw schema is not checked, and no
    // flag stops repeated calls.
    fun validate(): ExtractV2SchemaValidateResponse = apply {
        valid()
        errors()
    }

    override fun toString() = "ExtractV2SchemaValidateResponse{valid=$valid, errors=$errors, dataSchema=$dataSchema}"
}
