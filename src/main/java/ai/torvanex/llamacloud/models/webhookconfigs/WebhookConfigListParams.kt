package ai.torvanex.llamacloud.models.webhookconfigs

/** Lists every webhook configuration; it takes no parameters. */
class WebhookConfigListParams private constructor() {

    companion object {
        @JvmStatic fun none() = WebhookConfigListParams()
    }

    override fun toString() = "WebhookConfigListParams{}"
}
