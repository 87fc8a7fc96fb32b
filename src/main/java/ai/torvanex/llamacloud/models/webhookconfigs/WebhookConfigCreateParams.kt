/*
 * Holds a create request's body, filled in through the shared field setters. build copies the map
 * with toMap, so later changes to the builder leave a built instance alone.
 */
package ai.torvanex.llamacloud.models.webhookconfigs

/** Creates a webhook configuration. */
class WebhookConfigCreateParams private constructor(private val body: Map<String, Any>) {

    internal fun _body(): Map<String, Any> = body

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() : WebhookConfigFieldsBuilder<Builder>() {
        fun build() = WebhookConfigCreateParams(body.toMap())
    }

    override fun toString() = "WebhookConfigCreateParams{body=$body}"
}
