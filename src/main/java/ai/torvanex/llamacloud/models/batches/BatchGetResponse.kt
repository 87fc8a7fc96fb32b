/*
 * Models a batch as read from JSON. Jackson fills each `JsonField` through the private
 * constructor, and each accessor unwraps its field on demand through `getRequired` or
 * `getOptional`. `validate` calls every accessor once, so a field that cannot be read fails at
 * that point rather than on first use, and it remembers a run that succeeds.
 */
package ai.torvanex.llamacloud.models.batches

import ai.torvanex.llamacloud.core.JsonField
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Optional

/** A batch: its status, and how many of its files have succeeded or failed. */
class BatchGetResponse
@JsonCreator
private constructor(
    @JsonProperty("id") private val id: JsonField<String>,
    @JsonProperty("status") private val status: JsonField<BatchStatus>,
    @JsonProperty("job_type") private val jobType: JsonField<String>,
    @JsonProperty("total_items") private val totalItems: JsonField<Long>,
    @JsonProperty("completed_items") private val completedItems: JsonField<Long>,
    @JsonProperty("failed_items") private val failedItems: JsonField<Long>,
    @JsonProperty("created_at") private val createdAt: JsonField<String>,
) {

    fun id(): String = id.getRequired("id")

    fun status(): BatchStatus = status.getRequired("status")

    fun jobType(): Optional<String> = jobType.getOptional("job_type")

    fun totalItems(): Long = totalItems.getRequired("total_items")

    fun completedItems(): Long = completedItems.getRequired("completed_items")

    fun failedItems(): Long = failedItems.getRequired("failed_items")

    fun createdAt(): Optional<String> = createdAt.getOptional("created_at")

    private var validated: Boolean = false

    // `validated` is set only after every accessor and the status check have returned. A call that
    // throws leaves it false, so the next call runs every check again; after one success, later
    // calls return at once.
    fun validate(): BatchGetResponse = apply {
        if (validated) {
            return@apply
        }

        id()
        // The status is checked by its own `validate`, not just unwrapped.
        status().validate()
        jobType()
        totalItems()
        completedItems()
        failedItems()
        createdAt()
        validated = true
    }
}
