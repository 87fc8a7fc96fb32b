/*
 * Models a data source as read from the API. The id, name, source_type and component fields are
 * required and project_id is optional. check runs each accessor once and validates the component,
 * while validity hands all five raw fields to known. Unlike a data sink's, this component is only
 * a free-form field map, and Component.of builds one by converting a plain map keyed by the API's
 * names.
 */
package ai.torvanex.llamacloud.models.datasources

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.models.*
import com.fasterxml.jackson.annotation.*
import com.fasterxml.jackson.annotation.JsonCreator.Mode.DELEGATING
import java.util.Optional

class DataSource @JsonCreator private constructor(
    @JsonProperty("id") private val id: JsonField<String>,
    @JsonProperty("name") private val name: JsonField<String>,
    @JsonProperty("source_type") private val sourceType: JsonField<String>,
    @JsonProperty("component") private val component: JsonField<Component>,
    @JsonProperty("project_id") private val projectId: JsonField<String>,
) : Model() {
    fun id(): String = id.getRequired("id")

    fun name(): String = name.getRequired("name")

    fun sourceType(): String = sourceType.getRequired("source_type")

    fun component(): Component = component.getRequired("component")

    fun projectId(): Optional<String> = projectId.getOptional("project_id")

    override fun check() {
        id(); name(); sourceType(); component().validate(); projectId()
    }

    override fun validity() = known(id, name, sourceType, component, projectId)

    /** Fields by the API's names (`class_name`, ...). */
    class Component @JsonCreator(mode = DELEGATING) private constructor(fields: Map<String, JsonValue>) : FreeForm(fields) {
        companion object {
            @JvmStatic fun of(fields: Map<String, Any?>) = convert(fields, Component::class.java)
        }
    }
}
