package ai.torvanex.llamacloud.models.retrievers

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.JsonValue
import com.fasterxml.jackson.annotation.JsonProperty

/** The body that creates, upserts or updates a retriever: its name and the pipelines it searches. */
class RetrieverCreate internal constructor(
    private val name: JsonField<String>,
    private val pipelines: JsonField<List<RetrieverPipeline>>,
) {

    @JsonProperty("name") fun _name(): JsonField<String> = name

    @JsonProperty("pipelines") fun _pipelines(): JsonField<List<RetrieverPipeline>> = pipelines

    /** Sets the body's fields; shared by the params builders. */
    abstract class Builder<B : Builder<B>> internal constructor() {
        internal var name: JsonField<String> = JsonValue.MISSING
        internal var pipelines: JsonField<List<RetrieverPipeline>> = JsonValue.MISSING

        @Suppress("UNCHECKED_CAST")
        fun name(name: String): B = apply { this.name = JsonField.of(name) } as B

        @Suppress("UNCHECKED_CAST")
        fun pipelines(pipelines: List<RetrieverPipeline>): B = apply { this.pipelines = JsonField.of(pipelines.toList()) } as B

        internal fun body() = RetrieverCreate(name, pipelines)
    }

    override fun toString() = "RetrieverCreate{name=$name, pipelines=$pipelines}"
}
