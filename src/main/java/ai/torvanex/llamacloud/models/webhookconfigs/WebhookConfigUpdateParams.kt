/*
 * Pairs the ID of the configuration to update with a body filled in by the shared field setters.
 * The builder inherits the body map, so toBuilder can seed it with putAll. build copies the map
 * with toMap, so the built instance no longer shares it.
 */
package ai.torvanex.llamacloud.models.webhookconfigs

import java.util.Optional

/** Updates a webhook configuration: the fields set here replace the saved ones. */
class WebhookConfigUpdateParams private constructor(private val webhookConfigId: String?, private val body: Map<String, Any>) {

    fun webhookConfigId(): Optional<String> = Optional.ofNullable(webhookConfigId)

    internal fun _body(): Map<String, Any> = body

    /**
     * putAll copies every saved field into the new builder. A setter called afterwards overwrites
     * just its own key, and the other keys stay as they were.
     */
    fun toBuilder() = Builder().webhookConfigId(webhookConfigId).also { it.body.putAll(body) }

    companion object {
        @JvmStatic fun none() = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() : WebhookConfigFieldsBuilder<Builder>() {
        private var webhookConfigId: String? = null

        fun webhookConfigId(webhookConfigId: String?) = apply { this.webhookConfigId = webhookConfigId }

        fun build() = WebhookConfigUpdateParams(webhookConfigId, body.toMap())
    }

    override fun toString() = "WebhookConfigUpdateParams{webhookConfigId=$webhookConfigId, body=$body}"
}
