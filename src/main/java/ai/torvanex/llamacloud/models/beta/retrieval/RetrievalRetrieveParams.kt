/*
 * Builds the request that retrieves the passages of an index that best match a query. The Builder
 * keeps six JsonFields that start as MISSING, and build() wraps them as they are into a Body that
 * Jackson writes through its field annotations. Only index_id and query are read as required, in
 * Body.validate(). StaticFilters filters by parsed directory file ID, whose value is one string or
 * a list of strings, read by a custom Deserializer that tries both shapes. CustomFilters and
 * Rerank are free-form JSON objects built from maps.
 */
package ai.torvanex.llamacloud.models.beta.retrieval

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.toImmutable
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.beta.indexes.JsonObject
import ai.torvanex.llamacloud.models.beta.indexes.jsonProperties
import ai.torvanex.llamacloud.models.configurations.readOrNull
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

/** Retrieves the passages of an index's files that best match a query. */
class RetrievalRetrieveParams private constructor(private val body: Body) {

    fun _body(): Body = body

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        /**
         * Each field stays MISSING until its setter runs, and build() does no checks, so a request
         * without indexId or query is still built; only Body.validate() reads them as required.
         */
        private var indexId: JsonField<String> = JsonValue.MISSING
        private var query: JsonField<String> = JsonValue.MISSING
        private var topK: JsonField<Long> = JsonValue.MISSING
        private var staticFilters: JsonField<StaticFilters> = JsonValue.MISSING
        private var customFilters: JsonField<CustomFilters> = JsonValue.MISSING
        private var rerank: JsonField<Rerank> = JsonValue.MISSING

        fun indexId(indexId: String) = apply { this.indexId = JsonField.of(indexId) }

        fun query(query: String) = apply { this.query = JsonField.of(query) }

        /** How many passages to return at most. */
        fun topK(topK: Long) = apply { this.topK = JsonField.of(topK) }

        fun staticFilters(staticFilters: StaticFilters) = apply { this.staticFilters = JsonField.of(staticFilters) }

        fun customFilters(customFilters: CustomFilters) = apply { this.customFilters = JsonField.of(customFilters) }

        fun rerank(rerank: Rerank) = apply { this.rerank = JsonField.of(rerank) }

        /**
         * The builder keeps its state, so build() may be called again.
         */
        fun build() = RetrievalRetrieveParams(Body(indexId, query, topK, staticFilters, customFilters, rerank))
    }

    /** The JSON body of the request. */
    class Body
    internal constructor(
        @field:JsonProperty("index_id") private val indexId: JsonField<String>,
        @field:JsonProperty("query") private val query: JsonField<String>,
        @field:JsonProperty("top_k") private val topK: JsonField<Long>,
        @field:JsonProperty("static_filters") private val staticFilters: JsonField<StaticFilters>,
        @field:JsonProperty("custom_filters") private val customFilters: JsonField<CustomFilters>,
        @field:JsonProperty("rerank") private val rerank: JsonField<Rerank>,
    ) {

        // Reads index_id and query as required and top_k as optional, then hands the filters and
        // rerank to their checks only when present. There is no flag, so every call checks again.
        fun validate(): Body = apply {
            indexId.getRequired("index_id")
            query.getRequired("query")
            topK.getOptional("top_k")
            customFilters.getOptional("custom_filters").ifPresent { RetrievalRetrieveParamsBodyValidateClosure1x1(it) }
            rerank.getOptional("rerank").ifPresent { RetrievalRetrieveParamsBodyValidateClosure1x2(it) }
            staticFilters.getOptional("static_filters").ifPresent { RetrievalRetrieveParamsBodyValidateClosure1x3(it) }
        }
    }

    /** Filters on the fields that every passage has. */
    class StaticFilters
    /**
     * The JsonProperty on the parameter is what Jackson reads through the creator; the field one
     * is what it writes.
     */
    @JsonCreator
    private constructor(
        @JsonProperty("parsed_directory_file_id") @field:JsonProperty("parsed_directory_file_id")
        private val parsedDirectoryFileId: JsonField<ParsedDirectoryFileId>,
    ) {

        // Returns nothing; the file ID filter is checked only when present.
        fun validate() =
            parsedDirectoryFileId.getOptional("parsed_directory_file_id").ifPresent {
                RetrievalRetrieveParamsStaticFiltersValidateClosure1x1(it)
            }

        // The only way to build a StaticFilters from code, and it always sets the file ID filter.
        companion object {
            /** Keeps the passages of the files that [filter] names. */
            @JvmStatic fun parsedDirectoryFileId(filter: ParsedDirectoryFileId) = StaticFilters(JsonField.of(filter))
        }

        /** Matches the passages of one file, or of any of several files. */
        class ParsedDirectoryFileId
        @JsonCreator
        private constructor(@JsonProperty("value") @field:JsonProperty("value") private val value: JsonField<Value>) {

            fun value(): Value = value.getRequired("value")

            // value() runs first, so the required value is read before its shape is checked.
            fun validate() = value().validate()

            companion object {
                @JvmStatic fun of(value: Value) = ParsedDirectoryFileId(JsonField.of(value))
            }

            /** One file ID, or a list of them. */
            @JsonDeserialize(using = Value.Deserializer::class)
            class Value
            // Each factory sets exactly one of string and strings. The Deserializer also keeps the
            // raw JSON in _json, and sets only _json when neither shape fits.
            private constructor(
                private val string: String? = null,
                private val strings: List<String>? = null,
                private val _json: JsonValue? = null,
            ) {

                // string is tested before strings, so a Value read as a string is visited as one.
                // With neither set, unknown gets the raw JSON, and its default throws
                // LlamaCloudInvalidDataException.
                fun <T> accept(visitor: Visitor<T>): T =
                    when {
                        string != null -> visitor.visitString(string)
                        strings != null -> visitor.visitStrings(strings)
                        else -> visitor.unknown(_json)
                    }

                /** Throws unless the value is a string or a list of strings. */
                fun validate() = accept(RetrievalRetrieveParamsStaticFiltersParsedDirectoryFileIdValueValidateClosure1x1())

                internal fun validity(): Int =
                    accept(RetrievalRetrieveParamsStaticFiltersParsedDirectoryFileIdValueValidityClosure())

                // Jackson writes the Value as the string if set, else the list, else the raw JSON;
                // for example, Value.ofString("a") is written as the JSON string "a".
                @com.fasterxml.jackson.annotation.JsonValue fun _value(): Any? = string ?: strings ?: _json

                // Visitors must handle both shapes; a visitor that does not override unknown
                // throws on a value of neither shape.
                interface Visitor<out T> {
                    fun visitString(string: String): T

                    fun visitStrings(strings: List<String>): T

                    fun unknown(json: JsonValue?): T = throw LlamaCloudInvalidDataException("Unknown Value: $json")
                }

                companion object {
                    @JvmStatic fun ofString(string: String) = Value(string = string)

                    @JvmStatic fun ofStrings(strings: List<String>) = Value(strings = strings.toImmutable())
                }

                /** Reads the shape that fits the JSON best; a value of neither shape is kept as unknown. */
                class Deserializer : JsonDeserializer<Value>() {
                    /**
                     * Reads the JSON tree once and tries it, through readOrNull, first as a string
                     * and then as a list of strings. listOfNotNull drops each attempt that gives
                     * null, and maxByOrNull keeps the first of the highest by its selector, so on
                     * a tie the string reading wins. If neither attempt gives a value, the result
                     * is a Value holding only the raw JSON, which accept hands to unknown.
                     */
                    override fun deserialize(p: JsonParser, ctxt: DeserializationContext): Value {
                        val node = ctxt.readTree(p)
                        val json = JsonValue(node)
                        return listOfNotNull(
                            readOrNull(ctxt, node, RetrievalRetrieveParamsStaticFiltersParsedDirectoryFileIdValueDeserializerDeserializeInlinedJacksonTypeRefClosure())
                                ?.let { Value(string = it as String, _json = json) },
                            readOrNull(ctxt, node, RetrievalRetrieveParamsStaticFiltersParsedDirectoryFileIdValueDeserializerDeserializeInlinedJacksonTypeRefClosure2())
                                ?.let { @Suppress("UNCHECKED_CAST") Value(strings = it as List<String>, _json = json) },
                        ).maxByOrNull(RetrievalRetrieveParamsStaticFiltersParsedDirectoryFileIdValueDeserializerDeserializeBestMatchesClosure3)
                            ?: Value(_json = json)
                    }
                }
            }
        }
    }

    /** Filters on the passages' custom metadata, as the API describes them. */
    class CustomFilters
    /**
     * Delegating mode hands Jackson's whole JSON object to the constructor as the map, so keys of
     * any name are kept.
     */
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    private constructor(properties: Map<String, JsonValue>) : JsonObject(properties) {

        companion object {
            /**
             * Turns each plain value into a JsonValue through JsonValue.from, by way of
             * jsonProperties.
             */
            @JvmStatic fun of(properties: Map<String, Any?>) = CustomFilters(jsonProperties(properties))
        }
    }

    /** How the passages found are reranked, as the API describes it. */
    class Rerank
    /**
     * Read the same way as CustomFilters: the whole JSON object becomes the map.
     */
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    private constructor(properties: Map<String, JsonValue>) : JsonObject(properties) {

        companion object {
            @JvmStatic fun of(properties: Map<String, Any?>) = Rerank(jsonProperties(properties))
        }
    }
}
