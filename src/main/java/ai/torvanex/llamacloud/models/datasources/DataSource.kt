package ai.torvanex.llamacloud.models.datasources

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.models.*
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonCreator.Mode.DELEGATING
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import java.util.Optional

/** A data source: where a pipeline reads its documents from. */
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

    /** Where a data source reads from: a kind this version knows, or free-form fields. */
    @JsonDeserialize(using = Component.Deserializer::class)
    class Component private constructor(value: Any) : Union(value) {

        /** A component of free-form fields. */
        class UnionMember0 @JsonCreator(mode = DELEGATING) private constructor(fields: Map<String, JsonValue>) : FreeForm(fields)

        companion object {
            @JvmStatic fun of(source: CloudGoogleDriveDataSource) = Component(source)

            @JvmStatic fun of(source: CloudConfluenceDataSource) = Component(source)

            @JvmStatic fun ofUnionMember0(fields: Map<String, Any?>) = Component(convert(fields, UnionMember0::class.java))
        }

        class Deserializer : UnionDeserializer<Component>(
            Component::class.java,
            ::Component,
            { it.validity() },
            object : TypeReference<UnionMember0>() {},
            object : TypeReference<CloudGoogleDriveDataSource>() {},
            object : TypeReference<CloudConfluenceDataSource>() {},
        )
    }
}
