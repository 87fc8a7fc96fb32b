/*
 * Models a saved webhook configuration read from JSON, keeping each field as a JsonField until it
 * is read. Only id and webhook_url are required. Name, events, headers, output format and the two
 * timestamps are optional. validate reads every field once and remembers that it passed.
 */
package ai.torvanex.llamacloud.models.webhookconfigs

import ai.torvanex.llamacloud.core.JsonField
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.time.OffsetDateTime
import java.util.Optional

/** A saved webhook configuration: where the events of jobs are sent, which events, and how. */
class WebhookConfigResponse
@JsonCreator
private constructor(
    @JsonProperty("id") private val id: JsonField<String>,
    @JsonProperty("name") private val name: JsonField<String>,
    @JsonProperty("webhook_url") private val webhookUrl: JsonField<String>,
    @JsonProperty("webhook_events") private val webhookEvents: JsonField<List<String>>,
    @JsonProperty("webhook_headers") private val webhookHeaders: JsonField<Map<String, String>>,
    @JsonProperty("webhook_output_format") private val webhookOutputFormat: JsonField<String>,
    @JsonProperty("created_at") private val createdAt: JsonField<OffsetDateTime>,
    @JsonProperty("updated_at") private val updatedAt: JsonField<OffsetDateTime>,
) {

    fun id(): String = id.getRequired("id")

    fun name(): Optional<String> = name.getOptional("name")

    fun webhookUrl(): String = webhookUrl.getRequired("webhook_url")

    fun webhookEvents(): Optional<List<String>> = webhookEvents.getOptional("webhook_events")

    fun webhookHeaders(): Optional<Map<String, String>> = webhookHeaders.getOptional("webhook_headers")

    fun webhookOutputFormat(): Optional<String> = webhookOutputFormat.getOptional("webhook_output_format")

    fun createdAt(): Optional<OffsetDateTime> = createdAt.getOptional("created_at")

    fun updatedAt(): Optional<OffsetDateTime> = updatedAt.getOptional("updated_at")

    private var validated: Boolean = false

    // Fields are read in declaration order, and the flag is set only at the end. A throw from a
    // required read such as webhook_url therefore leaves the flag false, and a later call repeats
    // the check.
    fun validate(): WebhookConfigResponse = apply {
        if (validated) return@apply
        id()
        name()
        webhookUrl()
        webhookEvents()
        webhookHeaders()
        webhookOutputFormat()
        createdAt()
        updatedAt()
        validated = true
    }

    override fun toString() =
        "WebhookConfigResponse{id=$id, name=$name, webhookUrl=$webhookUrl, webhookEvents=$webhookEvents, " +
            "webhookHeaders=$webhookHeaders, webhookOutputFormat=$webhookOutputFormat, createdAt=$createdAt, updatedAt=$updatedAt}"
}
