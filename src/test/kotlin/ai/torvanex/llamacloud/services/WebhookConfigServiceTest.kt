/*
 * Checks webhook configurations through the sync client by creating, listing, retrieving and
 * updating them. The create helper fixes the name "hook" and takes the URL and events. The update
 * test shows that fields not given in an update keep their stored values.
 */
package ai.torvanex.llamacloud.services

import ai.torvanex.llamacloud.StandIn
import ai.torvanex.llamacloud.errors.LlamaCloudServiceException
import ai.torvanex.llamacloud.errors.NotFoundException
import ai.torvanex.llamacloud.models.webhookconfigs.WebhookConfigCreateParams
import ai.torvanex.llamacloud.models.webhookconfigs.WebhookConfigUpdateParams
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class WebhookConfigServiceTest {
    private val webhooks = StandIn.client().webhookConfigs()

    /**
     * The events vararg is converted to a list in the order given.
     */
    private fun create(url: String, vararg events: String) =
        webhooks.create(WebhookConfigCreateParams.builder().name("hook").webhookUrl(url).webhookEvents(events.toList()).build())

    @Test
    fun `create, list and retrieve webhook configurations`() {
        val a = create("https://a.example/hook", "parse.success")
        val b = create("https://b.example/hook", "extract.success", "extract.error")
        assertEquals(listOf("parse.success"), a.webhookEvents().get())
        assertEquals("https://b.example/hook", b.webhookUrl())
        // containsAll only requires both new ids to be among the listed configurations.
        assertTrue(webhooks.list().map { it.id() }.containsAll(listOf(a.id(), b.id())))
        val raw = webhooks.withRawResponse().retrieve(b.id())
        // The raw response exposes the HTTP status, and parse gives the same model as a plain
        // retrieve.
        assertEquals(200, raw.statusCode())
        assertEquals(listOf("extract.success", "extract.error"), raw.parse().webhookEvents().get())
        assertThrows<NotFoundException> { webhooks.retrieve("missing") }
        // A create without a webhook URL is refused with status 422.
        assertEquals(422, assertThrows<LlamaCloudServiceException> { webhooks.create(WebhookConfigCreateParams.builder().name("no url").build()) }.statusCode())
    }

    @Test
    fun `update replaces the fields that are given`() {
        val id = create("https://old.example/hook", "parse.success").id()
        val updated = webhooks.update(id, WebhookConfigUpdateParams.builder().webhookUrl("https://new.example/hook").webhookHeaders(mapOf("X-Key" to "1")).build())
        assertEquals("https://new.example/hook", updated.webhookUrl())
        assertEquals(mapOf("X-Key" to "1"), updated.webhookHeaders().get())
        // The events were not part of the update, so they keep their created value.
        assertEquals(listOf("parse.success"), webhooks.retrieve(id).webhookEvents().get())
        // An update that sets only the output format returns it in the parsed raw response.
        assertEquals("json", webhooks.withRawResponse().update(id, WebhookConfigUpdateParams.builder().webhookOutputFormat("json").build()).parse().webhookOutputFormat().get())
    }
}
