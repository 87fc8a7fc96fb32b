/*
 * Builds the request for updating a data sink. The id is held apart, while name and component go
 * into a map keyed by the API's field names, which _body converts into a typed Body. Only setters
 * that were called leave keys in the map. build takes a copy through toMap, so later builder calls
 * do not change params that are already built. Component mirrors the data sink's union, with its
 * own visitors, its own type references and a factory for the free-form case.
 */
package ai.torvanex.llamacloud.models.datasinks

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.models.*
import com.fasterxml.jackson.annotation.*
import com.fasterxml.jackson.annotation.JsonCreator.Mode.DELEGATING
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import java.util.Optional

class DataSinkUpdateParams private constructor(private val dataSinkId: String?, private val fields: Map<String, Any?>) {
    fun dataSinkId(): Optional<String> = Optional.ofNullable(dataSinkId)

    internal fun _body(): Body = convert(fields, Body::class.java)

    /**
     * Starts a fresh builder with the same id and copies every stored field entry into it.
     */
    fun toBuilder() = Builder().dataSinkId(dataSinkId).also { it.fields.putAll(fields) }

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var dataSinkId: String? = null
        internal val fields = mutableMapOf<String, Any?>()

        fun dataSinkId(dataSinkId: String?) = apply { this.dataSinkId = dataSinkId }

        fun name(name: String) = apply { fields["name"] = name }

        fun component(component: Component) = apply { fields["component"] = component }

        /**
         * If neither name nor component was set, the params carry an empty field map.
         */
        fun build() = DataSinkUpdateParams(dataSinkId, fields.toMap())
    }

    class Body @JsonCreator private constructor(
        @JsonProperty("name") private val name: JsonField<String>,
        @JsonProperty("component") private val component: JsonField<Component>,
    ) : Model() {
        /**
         * Both fields are optional here, unlike on DataSink, and the component is validated only
         * when it is present.
         */
        override fun check() {
            name.getOptional("name")
            component.getOptional("component").ifPresent(bodyValidateLambda())
        }

        override fun validity() = known(name, component)
    }

    @JsonDeserialize(using = Component.Deserializer::class)
    class Component private constructor(value: Any) : Union(value) {
        /**
         * Dispatches through the same visit extension as DataSink's Component.
         */
        fun <T> accept(visitor: Visitor<T>): T = visitor.visit(value())

        override fun check() {
            accept(ComponentValidateVisitor())
        }

        override fun validity() = accept(ComponentValidityVisitor())

        interface Visitor<out T> : VectorStoreVisitor<UnionMember0, T>

        class UnionMember0 @JsonCreator(mode = DELEGATING) private constructor(fields: Map<String, JsonValue>) : FreeForm(fields)

        companion object {
            /** A component of any kind, by the API's names of its fields (`class_name`, ...). */
            @JvmStatic fun ofUnionMember0(fields: Map<String, Any?>) = Component(convert(fields, UnionMember0::class.java))
        }

        /**
         * Lists the best-matches lambda and one type reference for the free-form member and for
         * each of the seven store types.
         */
        class Deserializer : UnionDeserializer<Component>(
            Component::class.java,
            ::Component,
            deserializerBestMatchesLambda(),
            UnionMember0TypeReference(),
            CloudPineconeVectorStoreTypeReference(),
            CloudPostgresVectorStoreTypeReference(),
            CloudQdrantVectorStoreTypeReference(),
            CloudAzureAiSearchVectorStoreTypeReference(),
            CloudMongoDBAtlasVectorSearchTypeReference(),
            CloudMilvusVectorStoreTypeReference(),
            CloudAstraDbVectorStoreTypeReference(),
        )
    }
}
