/*
 * Models a project read from JSON, keeping each field as a JsonField. id and name are read as
 * required, and organization_id and is_default as optional.
 */
package ai.torvanex.llamacloud.models.v2projects

import ai.torvanex.llamacloud.core.JsonField
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Optional

/** A project: the space that files, jobs and pipelines belong to. */
class V2ProjectGetResponse
@JsonCreator
private constructor(
    @JsonProperty("id") private val id: JsonField<String>,
    @JsonProperty("name") private val name: JsonField<String>,
    @JsonProperty("organization_id") private val organizationId: JsonField<String>,
    @JsonProperty("is_default") private val isDefault: JsonField<Boolean>,
) {

    fun id(): String = id.getRequired("id")

    fun name(): String = name.getRequired("name")

    fun organizationId(): Optional<String> = organizationId.getOptional("organization_id")

    fun isDefault(): Optional<Boolean> = isDefault.getOptional("is_default")

    // There is no validated flag here, so each call reads all four fields again. A missing id or
    // name makes the required read fail on every call.
    fun validate(): V2ProjectGetResponse = apply {
        id()
        name()
        organizationId()
        isDefault()
    }
}
