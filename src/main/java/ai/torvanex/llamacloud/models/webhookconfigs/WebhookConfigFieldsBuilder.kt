/*
 * Gives the builders of create and update requests one set of setters. Each setter writes into a
 * shared body map under its JSON field name and returns the concrete builder for chaining.
 */
package ai.torvanex.llamacloud.models.webhookconfigs

/** Sets the fields of a webhook configuration that a create or an update sends. */
abstract class WebhookConfigFieldsBuilder<B : WebhookConfigFieldsBuilder<B>> internal constructor() {
    internal val body = mutableMapOf<String, Any>()

    /**
     * Casts this to the subclass type B so that chained calls keep the subclass's own methods.
     * Setting a key a second time replaces the earlier value.
     */
    @Suppress("UNCHECKED_CAST")
    private fun put(key: String, value: Any): B = (this as B).also { body[key] = value }

    fun name(name: String) = put("name", name)

    fun webhookUrl(webhookUrl: String) = put("webhook_url", webhookUrl)

    /**
     * The list is copied with toList, and headers below are copied with toMap. Changing the
     * caller's collection afterwards leaves the body as it was.
     */
    fun webhookEvents(webhookEvents: List<String>) = put("webhook_events", webhookEvents.toList())

    fun webhookHeaders(webhookHeaders: Map<String, String>) = put("webhook_headers", webhookHeaders.toMap())

    fun webhookOutputFormat(webhookOutputFormat: String) = put("webhook_output_format", webhookOutputFormat)
}
