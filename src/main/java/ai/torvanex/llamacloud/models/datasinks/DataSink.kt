/*
 * Models a data sink as read from the API. The id, name and component fields are required and
 * project_id is optional. The component is a union that holds one of seven vector store types or a
 * free-form field map. check runs every accessor once and then validates the component, while
 * validity hands all four raw fields to known. The component's Deserializer supplies the Component
 * class, its constructor, a best-matches closure and eight type references. VectorStoreVisitor and
 * its visit extension route the stored value back out to typed callbacks.
 */
package ai.torvanex.llamacloud.models.datasinks

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.*
import com.fasterxml.jackson.annotation.*
import com.fasterxml.jackson.annotation.JsonCreator.Mode.DELEGATING
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import java.util.Optional

class DataSink @JsonCreator private constructor(
    @JsonProperty("id") private val id: JsonField<String>,
    @JsonProperty("name") private val name: JsonField<String>,
    @JsonProperty("component") private val component: JsonField<Component>,
    @JsonProperty("project_id") private val projectId: JsonField<String>,
) : Model() {
    fun id(): String = id.getRequired("id")

    fun name(): String = name.getRequired("name")

    fun component(): Component = component.getRequired("component")

    fun projectId(): Optional<String> = projectId.getOptional("project_id")

    /**
     * Each accessor is called only for its effect on its field. The results are dropped, and only
     * the component goes on to its own validate.
     */
    override fun check() {
        id(); name(); component().validate(); projectId()
    }

    override fun validity() = known(id, name, component, projectId)

    @JsonDeserialize(using = Component.Deserializer::class)
    class Component private constructor(value: Any) : Union(value) {
        // Delegates to the shared visit extension, which picks the callback by the runtime type of
        // the stored value.
        fun <T> accept(visitor: Visitor<T>): T = visitor.visit(value())

        override fun check() {
            accept(DataSinkComponentValidateClosure1x1())
        }

        override fun validity() = accept(DataSinkComponentValidityClosure())

        // Fixing U to UnionMember0 means the free-form case reaches visitUnionMember0 as this
        // class's own member type.
        interface Visitor<out T> : VectorStoreVisitor<UnionMember0, T>

        class UnionMember0 @JsonCreator(mode = DELEGATING) private constructor(fields: Map<String, JsonValue>) : FreeForm(fields)

        class Deserializer : UnionDeserializer<Component>(
            Component::class.java,
            ::Component,
            DataSinkComponentDeserializerDeserializeBestMatchesClosure9,
            DataSinkComponentDeserializerDeserializeInlinedJacksonTypeRefClosure(),
            DataSinkComponentDeserializerDeserializeInlinedJacksonTypeRefClosure2(),
            DataSinkComponentDeserializerDeserializeInlinedJacksonTypeRefClosure3(),
            DataSinkComponentDeserializerDeserializeInlinedJacksonTypeRefClosure4(),
            DataSinkComponentDeserializerDeserializeInlinedJacksonTypeRefClosure5(),
            DataSinkComponentDeserializerDeserializeInlinedJacksonTypeRefClosure6(),
            DataSinkComponentDeserializerDeserializeInlinedJacksonTypeRefClosure7(),
            DataSinkComponentDeserializerDeserializeInlinedJacksonTypeRefClosure8(),
        )
    }
}

/** [U] is the free-form kind. */
interface VectorStoreVisitor<in U, out T> {
    fun visitUnionMember0(unionMember0: U): T

    fun visitCloudPineconeVectorStore(store: CloudPineconeVectorStore): T

    fun visitCloudPostgresVectorStore(store: CloudPostgresVectorStore): T

    fun visitCloudQdrantVectorStore(store: CloudQdrantVectorStore): T

    fun visitCloudAzureAiSearchVectorStore(store: CloudAzureAiSearchVectorStore): T

    fun visitCloudMongoDBAtlasVectorSearch(store: CloudMongoDBAtlasVectorSearch): T

    fun visitCloudMilvusVectorStore(store: CloudMilvusVectorStore): T

    fun visitCloudAstraDbVectorStore(store: CloudAstraDbVectorStore): T

    /**
     * This default handles values that matched no known shape: it throws with the JSON in the
     * message. A visitor that must tolerate such values has to override it.
     */
    fun unknown(json: JsonValue?): T = throw LlamaCloudInvalidDataException("Unknown Component: $json")
}

/**
 * Order matters here. The seven store types are tested first, and a raw JsonValue is caught before
 * the else branch, which would otherwise cast it and pass it to visitUnionMember0.
 */
@Suppress("UNCHECKED_CAST")
internal fun <U, T> VectorStoreVisitor<U, T>.visit(value: Any): T =
    when (value) {
        is CloudPineconeVectorStore -> visitCloudPineconeVectorStore(value)
        is CloudPostgresVectorStore -> visitCloudPostgresVectorStore(value)
        is CloudQdrantVectorStore -> visitCloudQdrantVectorStore(value)
        is CloudAzureAiSearchVectorStore -> visitCloudAzureAiSearchVectorStore(value)
        is CloudMongoDBAtlasVectorSearch -> visitCloudMongoDBAtlasVectorSearch(value)
        is CloudMilvusVectorStore -> visitCloudMilvusVectorStore(value)
        is CloudAstraDbVectorStore -> visitCloudAstraDbVectorStore(value)
        is JsonValue -> unknown(value)
        else -> visitUnionMember0(value as U)
    }
