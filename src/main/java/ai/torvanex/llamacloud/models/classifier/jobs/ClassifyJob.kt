/*
 * Models a classifier job as a required id and a ClassifyStatus read from JSON; validate reads
 * both, so whatever the accessors reject is met there rather than at first use.
 */
package ai.torvanex.llamacloud.models.classifier.jobs

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.models.classify.ClassifyStatus
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/** A classifier job: its id and its state. */
class ClassifyJob
@JsonCreator
private constructor(
    @JsonProperty("id") private val id: JsonField<String>,
    @JsonProperty("status") private val status: JsonField<ClassifyStatus>,
) {

    fun id(): String = id.getRequired("id")

    fun status(): ClassifyStatus = status.getRequired("status")

    fun validate(): ClassifyJob = apply {
        id()
        status()
    }
}
