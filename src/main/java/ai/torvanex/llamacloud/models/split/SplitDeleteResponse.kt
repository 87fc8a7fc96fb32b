/*
 * Reads the answer to deleting a split job: its id and a deleted flag, both required. validate()
 * reads both once and remembers success.
 */
package ai.torvanex.llamacloud.models.split

import ai.torvanex.llamacloud.core.JsonField
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/** The split job that was deleted. */
class SplitDeleteResponse
@JsonCreator
private constructor(
    @JsonProperty("id") private val id: JsonField<String>,
    @JsonProperty("deleted") private val deleted: JsonField<Boolean>,
) {

    fun id(): String = id.getRequired("id")

    fun deleted(): Boolean = deleted.getRequired("deleted")

    // Stays false if either read throws, so the next validate() repeats both reads.
    private var validated: Boolean = false

    fun validate(): SplitDeleteResponse = apply {
        if (validated) {
            return@apply
        }

        id()
        deleted()
        validated = true
    }

    override fun toString() = "SplitDeleteResponse{id=$id, deleted=$deleted}"
}
