/*
 * Jackson fills both JsonFields. url() reads the required url and expiresAt() reads the optional
 * OffsetDateTime.
 */
package ai.torvanex.llamacloud.models.files

import ai.torvanex.llamacloud.core.JsonField
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.time.OffsetDateTime
import java.util.Optional

/** A URL from which a file's content can be read until it expires. */
class PresignedUrl
@JsonCreator
private constructor(
    @JsonProperty("url") private val url: JsonField<String>,
    @JsonProperty("expires_at") private val expiresAt: JsonField<OffsetDateTime>,
) {

    fun url(): String = url.getRequired("url")

    fun expiresAt(): Optional<OffsetDateTime> = expiresAt.getOptional("expires_at")

    private var validated: Boolean = false

    // The flag is set only after both accessors return, so a call that throws leaves it false and
    // the next call checks again. Once it is set, later calls return at once.
    fun validate(): PresignedUrl = apply {
        if (validated) {
            return@apply
        }

        url()
        expiresAt()
        validated = true
    }

    override fun toString() = "PresignedUrl{url=$url, expiresAt=$expiresAt}"
}
