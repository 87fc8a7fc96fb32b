/*
 * Models one pipeline entry of a retriever as JSON fields, filled by Jackson through the private
 * constructor or set by the builder. The accessors read those fields: pipelineId() goes through
 * getRequired, while name() and description() go through getOptional. check() calls all three
 * accessors, so whatever those reads reject is raised at once rather than on a later read.
 * validity() reports on the same three fields through known().
 */
package ai.torvanex.llamacloud.models.retrievers

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.models.Model
import ai.torvanex.llamacloud.models.known
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Optional

/** A pipeline that a retriever searches, under a name and a description that tell what it holds. */
class RetrieverPipeline
@JsonCreator
private constructor(
    @JsonProperty("pipeline_id") private val pipelineId: JsonField<String>,
    @JsonProperty("name") private val name: JsonField<String>,
    @JsonProperty("description") private val description: JsonField<String>,
) : Model() {

    fun pipelineId(): String = pipelineId.getRequired("pipeline_id")

    fun name(): Optional<String> = name.getOptional("name")

    fun description(): Optional<String> = description.getOptional("description")

    override fun check() {
        pipelineId(); name(); description()
    }

    override fun validity() = known(pipelineId, name, description)

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        /**
         * Fields start as JsonValue.MISSING rather than null, so an unset field stays distinct
         * from one set to a value. build() passes all three fields on as they are and does not
         * itself demand pipelineId.
         */
        private var pipelineId: JsonField<String> = JsonValue.MISSING
        private var name: JsonField<String> = JsonValue.MISSING
        private var description: JsonField<String> = JsonValue.MISSING

        fun pipelineId(pipelineId: String) = apply { this.pipelineId = JsonField.of(pipelineId) }

        fun name(name: String) = apply { this.name = JsonField.of(name) }

        fun description(description: String) = apply { this.description = JsonField.of(description) }

        fun build() = RetrieverPipeline(pipelineId, name, description)
    }

    override fun toString() = "RetrieverPipeline{pipelineId=$pipelineId, name=$name, description=$description}"
}
