/*
 * Models one listing response for classifier jobs: the required job list, an optional token for
 * the following page and an optional total size. validate walks each job's own validate, then
 * reads the two optional fields.
 */
package ai.torvanex.llamacloud.models.classifier.jobs

import ai.torvanex.llamacloud.core.JsonField
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Optional

/** One page of classifier jobs, and the next page's token if any. */
class JobListPageResponse
@JsonCreator
private constructor(
    @JsonProperty("items") private val items: JsonField<List<ClassifyJob>>,
    @JsonProperty("next_page_token") private val nextPageToken: JsonField<String>,
    @JsonProperty("total_size") private val totalSize: JsonField<Long>,
) {

    fun items(): List<ClassifyJob> = items.getRequired("items")

    fun nextPageToken(): Optional<String> = nextPageToken.getOptional("next_page_token")

    fun totalSize(): Optional<Long> = totalSize.getOptional("total_size")

    fun validate(): JobListPageResponse = apply {
        // One job that its accessors reject is enough to make the whole page fail here.
        items().forEach { it.validate() }
        nextPageToken()
        totalSize()
    }
}
