package ai.torvanex.llamacloud.models.beta.agentdata

import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.toImmutable

/** A condition on one field of a record's data: every operator that is set must hold. */
class AgentDataFilter private constructor(private val operators: Map<String, JsonValue>) {

    @com.fasterxml.jackson.annotation.JsonValue fun _operators(): Map<String, JsonValue> = operators

    companion object {
        @JvmStatic fun builder() = Builder()

        /** The field equals [value]. */
        @JvmStatic fun eq(value: Any?) = builder().eq(value).build()
    }

    class Builder internal constructor() {
        private val operators = mutableMapOf<String, JsonValue>()

        fun eq(value: Any?) = put("eq", value)

        fun gt(value: Any?) = put("gt", value)

        fun gte(value: Any?) = put("gte", value)

        fun lt(value: Any?) = put("lt", value)

        fun lte(value: Any?) = put("lte", value)

        /** The field's value is one of [values]. */
        fun includes(values: List<Any?>) = put("includes", values)

        private fun put(operator: String, value: Any?) = apply { operators[operator] = JsonValue.from(value) }

        fun build() = AgentDataFilter(operators.toImmutable())
    }

    override fun toString() = "AgentDataFilter$operators"
}
