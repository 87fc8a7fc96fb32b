/*
 * Models the reply to a job deletion: the deleted job's id and a deleted flag, both required.
 */
package ai.torvanex.llamacloud.models.beta.sheets

import ai.torvanex.llamacloud.core.JsonField
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/** The job that was deleted. */
class SheetDeleteJobResponse
@JsonCreator
private constructor(
    @JsonProperty("id") private val id: JsonField<String>,
    @JsonProperty("deleted") private val deleted: JsonField<Boolean>,
) {

    fun id(): String = id.getRequired("id")

    fun deleted(): Boolean = deleted.getRequired("deleted")

    // There is no validated flag here, so each call reads both fields again.
    fun validate(): SheetDeleteJobResponse = apply {
        id()
        deleted()
    }
}
