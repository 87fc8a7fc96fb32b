/*
 * Holds the optional item id for fetching one agent data record. `none()` builds it empty, and
 * `toBuilder` seeds a new Builder with the id so that a changed copy can be made.
 */
package ai.torvanex.llamacloud.models.beta.agentdata

import java.util.Optional

class AgentDataGetParams private constructor(private val itemId: String?) {

    fun itemId(): Optional<String> = Optional.ofNullable(itemId)

    fun toBuilder() = Builder().itemId(itemId)

    companion object {
        @JvmStatic fun none() = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var itemId: String? = null

        fun itemId(itemId: String?) = apply { this.itemId = itemId }

        fun build() = AgentDataGetParams(itemId)
    }

    override fun toString() = "AgentDataGetParams{itemId=$itemId}"
}
