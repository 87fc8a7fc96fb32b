/*
 * Holds the optional ID of the webhook configuration to fetch. none() gives an instance without
 * one. toBuilder carries the current ID over, so it can be replaced without changing this
 * instance.
 */
package ai.torvanex.llamacloud.models.webhookconfigs

import java.util.Optional

class WebhookConfigRetrieveParams private constructor(private val webhookConfigId: String?) {

    fun webhookConfigId(): Optional<String> = Optional.ofNullable(webhookConfigId)

    fun toBuilder() = Builder().webhookConfigId(webhookConfigId)

    companion object {
        @JvmStatic fun none() = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var webhookConfigId: String? = null

        fun webhookConfigId(webhookConfigId: String?) = apply { this.webhookConfigId = webhookConfigId }

        fun build() = WebhookConfigRetrieveParams(webhookConfigId)
    }

    override fun toString() = "WebhookConfigRetrieveParams{webhookConfigId=$webhookConfigId}"
}
