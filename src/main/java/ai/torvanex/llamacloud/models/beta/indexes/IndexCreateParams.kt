/*
 * Builds the request that creates an index. The outer Builder forwards each setter to an inner
 * Body.Builder, and build() turns that into a Body. toBuilder() copies a built Body back into a
 * new builder, so a request can be changed and rebuilt. Body holds each property as a JsonField
 * written by Jackson through its field annotations; Product is a string enum and VectorTarget a
 * free-form JSON object.
 */
package ai.torvanex.llamacloud.models.beta.indexes

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.StringEnum
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Optional

/** Creates an index over uploaded files. */
class IndexCreateParams private constructor(private val body: Body) {

    fun _body(): Body = body

    /**
     * Starts a new builder and copies this Body into its inner Body.Builder through from, so
     * setters on the copy build a new Body and never change this one.
     */
    fun toBuilder() = Builder().also { it.body.from(body) }

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        internal val body = Body.Builder()

        fun name(name: String) = apply { body.name(name) }

        fun fileIds(fileIds: List<String>) = apply { body.fileIds(fileIds) }

        fun products(products: List<Product>) = apply { body.products(products) }

        fun storeAttachments(storeAttachments: List<String>) = apply { body.storeAttachments(storeAttachments) }

        fun vectorTarget(vectorTarget: VectorTarget) = apply { body.vectorTarget(vectorTarget) }

        fun build() = IndexCreateParams(body.build())
    }

    /** The JSON body of the request. */
    class Body
    private constructor(
        @field:JsonProperty("name") private val name: JsonField<String>,
        @field:JsonProperty("file_ids") private val fileIds: JsonField<List<String>>,
        @field:JsonProperty("products") private val products: JsonField<List<Product>>,
        @field:JsonProperty("store_attachments")
        private val storeAttachments: JsonField<List<String>>,
        @field:JsonProperty("vector_target")
        private val vectorTarget: JsonField<VectorTarget>,
    ) {

        fun name(): String = name.getRequired("name")

        fun fileIds(): Optional<List<String>> = fileIds.getOptional("file_ids")

        fun products(): Optional<List<Product>> = products.getOptional("products")

        fun storeAttachments(): Optional<List<String>> = storeAttachments.getOptional("store_attachments")

        fun vectorTarget(): Optional<VectorTarget> = vectorTarget.getOptional("vector_target")

        // Has no validated flag, so each call reads every property again; products and
        // vectorTarget are handed to their nested checks only when present.
        fun validate(): Body = apply {
            name()
            fileIds()
            storeAttachments()
            products().ifPresent { IndexCreateParamsBodyValidateClosure1x1(it) }
            vectorTarget().ifPresent { IndexCreateParamsBodyValidateClosure1x2(it) }
        }

        class Builder internal constructor() {
            /**
             * name and vectorTarget start as MISSING and reach Body as that marker when never set,
             * while the three lists stay null here and are wrapped only in build().
             */
            private var name: JsonField<String> = JsonValue.MISSING
            private var fileIds: List<String>? = null
            private var products: List<Product>? = null
            private var storeAttachments: List<String>? = null
            private var vectorTarget: JsonField<VectorTarget> = JsonValue.MISSING

            /**
             * Copies name and vectorTarget as the JsonField itself, so a MISSING name stays
             * MISSING; the lists are read through their Optional getters, so an absent list comes
             * back as null.
             */
            internal fun from(body: Body) = apply {
                name = body.name
                fileIds = body.fileIds().map { IndexCreateParamsBodyBuilderFromClosure1x2(it) }.orElse(null)
                products = body.products().map { IndexCreateParamsBodyBuilderFromClosure1x1(it) }.orElse(null)
                storeAttachments = body.storeAttachments().map { IndexCreateParamsBodyBuilderFromClosure1x2(it) }.orElse(null)
                vectorTarget = body.vectorTarget
            }

            fun name(name: String) = apply { this.name = JsonField.of(name) }

            /**
             * toList copies the list, so a later change to the caller's list does not reach the
             * request.
             */
            fun fileIds(fileIds: List<String>) = apply { this.fileIds = fileIds.toList() }

            fun products(products: List<Product>) = apply {
                this.products = IndexCreateParamsBodyBuilderProductsClosure1x1(products)
            }

            fun storeAttachments(storeAttachments: List<String>) = apply {
                this.storeAttachments = IndexCreateParamsBodyBuilderStoreAttachmentsClosure1x1(storeAttachments)
            }

            fun vectorTarget(vectorTarget: VectorTarget) = apply { this.vectorTarget = JsonField.of(vectorTarget) }

            /**
             * Each list goes through its closure only when it is non-null; a null list is given to
             * JsonField.ofNullable as null. The builder's state is left as is, so build() can be
             * called again.
             */
            fun build() =
                Body(
                    name,
                    JsonField.ofNullable(fileIds?.let(IndexCreateParamsBodyBuilderBuildClosure2)),
                    JsonField.ofNullable(products?.let(IndexCreateParamsBodyBuilderBuildClosure)),
                    JsonField.ofNullable(storeAttachments?.let(IndexCreateParamsBodyBuilderBuildClosure2)),
                    vectorTarget,
                )
        }
    }

    /** A product whose output of each file the index holds. */
    class Product @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, KNOWN) {

        /**
         * KNOWN is handed to StringEnum together with every value; of wraps any string, including
         * one outside these four.
         */
        companion object {
            private val KNOWN = setOf("parse", "extract", "classify", "split")

            @JvmStatic fun of(value: String) = Product(JsonField.of(value))

            @JvmField val PARSE = of("parse")

            @JvmField val EXTRACT = of("extract")

            @JvmField val CLASSIFY = of("classify")

            @JvmField val SPLIT = of("split")
        }
    }

    /** Where the index's vectors are kept, as the API describes it. */
    class VectorTarget
    /**
     * In delegating mode Jackson passes the whole JSON object as the map, so keys of any name are
     * kept; of converts plain Kotlin values with jsonProperties, which maps each one through
     * JsonValue.from.
     */
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    private constructor(properties: Map<String, JsonValue>) : JsonObject(properties) {

        companion object {
            @JvmStatic fun of(properties: Map<String, Any?>) = VectorTarget(jsonProperties(properties))
        }
    }
}
