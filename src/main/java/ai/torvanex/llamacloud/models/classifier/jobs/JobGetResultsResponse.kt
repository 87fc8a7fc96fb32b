package ai.torvanex.llamacloud.models.classifier.jobs

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.models.classify.ClassifyResult
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/** The results of a classifier job: the type chosen for each of its files. */
class JobGetResultsResponse @JsonCreator private constructor(@JsonProperty("items") private val items: JsonField<List<ClassifyResult>>) {

    fun items(): List<ClassifyResult> = items.getRequired("items")

    fun validate(): JobGetResultsResponse = apply { items().forEach { it.validate() } }
}
