/*
 * Models a tree of metadata filters used in retrieval. A MetadataFilters holds a list of Filter,
 * and each Filter is either one key comparison (MetadataFilter) or another MetadataFilters, so
 * groups nest to any depth. Filter and MetadataFilter.Value are unions: UnionDeserializer reads
 * the JSON as each candidate type, keeps the reads that succeed and picks one by score, and keeps
 * only the raw JSON when no kind fits. Callers branch on a union through accept with a Visitor, or
 * through its Optional accessors. Validation walks the tree top down.
 */
package ai.torvanex.llamacloud.models.pipelines

import ai.torvanex.llamacloud.core.*
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import java.util.Optional

/** Filters on the metadata of nodes, joined by [condition]; a filter may itself be a group of filters. */
class MetadataFilters @JsonCreator private constructor(
    @JsonProperty("filters") private val filters: JsonField<List<Filter>>,
    @JsonProperty("condition") private val condition: JsonField<Condition>,
) : PipelineModel() {
    /**
     * Unlike condition, this is read with getRequired and returned without an Optional wrapper.
     */
    fun filters(): List<Filter> = filters.getRequired("filters")

    fun condition(): Optional<Condition> = condition.getOptional("condition")

    fun toBuilder() = Builder().from(this)

    /**
     * Every Filter is validated, and a nested group recurses into its own check. An empty list
     * passes.
     */
    override fun check() {
        filters().forEach { it.validate() }
        condition().ifPresent(MetadataFiltersValidateClosure1x2)
    }

    /**
     * Scores 0, 1 or 2 by how many of filters and condition read as known values.
     */
    override fun validity() = known(filters, condition)

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    /**
     * filters stays null until filters() or from() sets it. condition starts as JsonValue.MISSING.
     */
    class Builder internal constructor() {
        private var filters: List<Filter>? = null
        private var condition: JsonField<Condition> = JsonValue.MISSING

        /**
         * filters is copied only when it was read as a KnownValue; otherwise it becomes null, and
         * build() then finds it unset.
         */
        fun from(metadataFilters: MetadataFilters) = apply {
            filters = (metadataFilters.filters as? KnownValue)?.value?.let(MetadataFiltersBuilderFromClosure1x1)
            condition = metadataFilters.condition
        }

        fun filters(filters: List<Filter>) = apply { this.filters = MetadataFiltersBuilderFiltersClosure1x1(filters) }

        fun condition(condition: Condition) = apply { this.condition = JsonField.of(condition) }

        /**
         * filters must be set before this call, and it goes through checkRequired under the name
         * "filters" before reaching its closure and JsonField.of. condition may stay MISSING.
         */
        fun build() = MetadataFilters(JsonField.of(MetadataFiltersBuilderBuildClosure(checkRequired("filters", filters))), condition)
    }

    /** How the filters are joined. */
    class Condition @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, setOf("and", "or", "not")) {
        companion object {
            /**
             * Any string makes an instance. and, or and not are the set handed to StringEnum.
             */
            @JvmStatic fun of(value: String) = Condition(JsonField.of(value))

            @JvmField val AND = of("and")

            @JvmField val OR = of("or")

            @JvmField val NOT = of("not")
        }
    }

    /** One filter on a metadata key, or a nested group of filters. */
    @JsonDeserialize(using = Filter.Deserializer::class)
    class Filter private constructor(value: Any?, json: JsonValue?) : PipelineUnion(value, json) {
        /**
         * This is empty unless the held value is a MetadataFilter. It is also empty when the union
         * holds only JSON of no known kind, because value is then null.
         */
        fun metadata(): Optional<MetadataFilter> = Optional.ofNullable(value as? MetadataFilter)

        fun metadataFilters(): Optional<MetadataFilters> = Optional.ofNullable(value as? MetadataFilters)

        /**
         * Dispatches on the runtime type of the held value. A null value goes to visitor.unknown
         * with the raw JSON, and by default that throws LlamaCloudInvalidDataException with the
         * message "Unknown Filter: " followed by the JSON.
         */
        fun <T> accept(visitor: Visitor<T>): T =
            when (value) {
                is MetadataFilter -> visitor.visitMetadata(value)
                is MetadataFilters -> visitor.visitMetadataFilters(value)
                else -> visitor.unknown(json)
            }

        /**
         * Both check() and validity() are answered by a visitor. A Filter that holds no known kind
         * therefore reaches unknown(), which throws unless that visitor overrides it.
         */
        override fun check() = accept(MetadataFiltersFilterValidateClosure1x1())

        override fun validity() = accept(MetadataFiltersFilterValidityClosure())

        companion object {
            // These factories build from code, so json is null and _json() serialises the held
            // value.
            @JvmStatic fun ofMetadata(metadata: MetadataFilter) = Filter(metadata, null)

            @JvmStatic fun ofMetadataFilters(metadataFilters: MetadataFilters) = Filter(metadataFilters, null)
        }

        interface Visitor<out T> {
            fun visitMetadata(metadata: MetadataFilter): T

            fun visitMetadataFilters(metadataFilters: MetadataFilters): T

            /** A filter of a kind this version does not know; throws unless overridden. */
            fun unknown(json: JsonValue?): T = unknownKind("Filter", json)
        }

        /**
         * The two type references are tried in order, and each successful read is scored by the
         * closure. On equal best scores maxByOrNull keeps the earlier candidate. If no read scores
         * above 0, the first read that passes isValid() wins; if none does, only the JSON is kept.
         */
        internal class Deserializer : UnionDeserializer<Filter>(
            Filter::class.java,
            ::Filter,
            MetadataFiltersFilterDeserializerDeserializeBestMatchesClosure3,
            MetadataFiltersFilterDeserializerDeserializeInlinedJacksonTypeRefClosure(),
            MetadataFiltersFilterDeserializerDeserializeInlinedJacksonTypeRefClosure2(),
        )

        /** Compares the value of a metadata [key] with [value] by [operator] (`==` if not given). */
        class MetadataFilter @JsonCreator private constructor(
            @JsonProperty("key") private val key: JsonField<String>,
            @JsonProperty("value") private val value: JsonField<Value>,
            @JsonProperty("operator") private val operator: JsonField<Operator>,
        ) : PipelineModel() {
            /**
             * key is the only required field here, read through getRequired.
             */
            fun key(): String = key.getRequired("key")

            fun value(): Optional<Value> = value.getOptional("value")

            fun operator(): Optional<Operator> = operator.getOptional("operator")

            /**
             * key() is called first, for its read alone. value and operator are checked only when
             * present.
             */
            override fun check() {
                key()
                value().ifPresent(MetadataFiltersFilterMetadataFilterValidateClosure1x1)
                operator().ifPresent(MetadataFiltersFilterMetadataFilterValidateClosure1x2)
            }

            /**
             * Scores 0 to 3 by how many of key, value and operator read as known values.
             */
            override fun validity() = known(key, value, operator)

            companion object {
                // With @JvmOverloads, Java can leave out the operator. value may be null and is
                // then passed to JsonField.ofNullable.
                @JvmStatic @JvmOverloads
                fun of(key: String, value: Value?, operator: Operator? = null) =
                    MetadataFilter(JsonField.of(key), JsonField.ofNullable(value), JsonField.ofNullable(operator))
            }

            /** A number, a string, or a list of strings, numbers or integers. */
            @JsonDeserialize(using = Value.Deserializer::class)
            class Value private constructor(value: Any?, json: JsonValue?) : PipelineUnion(value, json) {
                /**
                 * Present only when the held value is a Double. It is empty for a string or any
                 * list.
                 */
                fun number(): Optional<Double> = Optional.ofNullable(value as? Double)

                fun string(): Optional<String> = Optional.ofNullable(value as? String)

                /**
                 * The held list is cast to List<E> only when elementKind matches kind. elementKind
                 * looks at the first element alone, so that match is the whole test.
                 */
                @Suppress("UNCHECKED_CAST")
                private fun <E> list(kind: Class<E>): Optional<List<E>> =
                    Optional.ofNullable((value as? List<*>)?.takeIf { elementKind(it) == kind } as List<E>?)

                /**
                 * This is also present for an empty list, because elementKind treats an empty list
                 * as String; numberArray() and integerArray() are then empty.
                 */
                fun stringArray(): Optional<List<String>> = list(String::class.java)

                fun numberArray(): Optional<List<Double>> = list(Double::class.javaObjectType)

                fun integerArray(): Optional<List<Long>> = list(Long::class.javaObjectType)

                /**
                 * A list is judged by the class of its first element. [1.5, 2.0] gives Double, [3,
                 * 4] held as Longs gives Long, and [] gives String.
                 */
                private fun elementKind(list: List<*>) = list.firstOrNull()?.javaClass ?: String::class.java

                /**
                 * Lists dispatch on elementKind. A String first element goes to visitStringArray,
                 * a Double to visitNumberArray, and any other class to visitIntegerArray. An empty
                 * list goes to visitStringArray.
                 */
                @Suppress("UNCHECKED_CAST")
                fun <T> accept(visitor: Visitor<T>): T =
                    when (value) {
                        is Double -> visitor.visitNumber(value)
                        is String -> visitor.visitString(value)
                        is List<*> ->
                            when (elementKind(value)) {
                                String::class.java -> visitor.visitStringArray(value as List<String>)
                                Double::class.javaObjectType -> visitor.visitNumberArray(value as List<Double>)
                                else -> visitor.visitIntegerArray(value as List<Long>)
                            }
                        else -> visitor.unknown(json)
                    }

                /**
                 * A Value of no known kind reaches unknown() through accept, which throws by
                 * default.
                 */
                override fun check() = accept(MetadataFiltersFilterMetadataFilterValueValidateClosure1x1())

                override fun validity() = accept(MetadataFiltersFilterMetadataFilterValueValidityClosure())

                companion object {
                    @JvmStatic fun ofNumber(number: Double) = Value(number, null)

                    @JvmStatic fun ofString(string: String) = Value(string, null)

                    // toList() copies the caller's list, so later changes to that list do not
                    // reach the Value.
                    @JvmStatic fun ofStringArray(stringArray: List<String>) = Value(stringArray.toList(), null)

                    @JvmStatic fun ofNumberArray(numberArray: List<Double>) = Value(numberArray.toList(), null)

                    @JvmStatic fun ofIntegerArray(integerArray: List<Long>) = Value(integerArray.toList(), null)
                }

                interface Visitor<out T> {
                    fun visitNumber(number: Double): T

                    fun visitString(string: String): T

                    fun visitStringArray(stringArray: List<String>): T

                    fun visitNumberArray(numberArray: List<Double>): T

                    fun visitIntegerArray(integerArray: List<Long>): T

                    /** A value of a kind this version does not know; throws unless overridden. */
                    fun unknown(json: JsonValue?): T = unknownKind("Value", json)
                }

                /**
                 * Five type references are tried, one for each kind, and the best read is picked
                 * the same way as for Filter.
                 */
                internal class Deserializer : UnionDeserializer<Value>(
                    Value::class.java,
                    ::Value,
                    MetadataFiltersFilterMetadataFilterValueDeserializerDeserializeBestMatchesClosure6,
                    MetadataFiltersFilterMetadataFilterValueDeserializerDeserializeInlinedJacksonTypeRefClosure(),
                    MetadataFiltersFilterMetadataFilterValueDeserializerDeserializeInlinedJacksonTypeRefClosure2(),
                    MetadataFiltersFilterMetadataFilterValueDeserializerDeserializeInlinedJacksonTypeRefClosure3(),
                    MetadataFiltersFilterMetadataFilterValueDeserializerDeserializeInlinedJacksonTypeRefClosure4(),
                    MetadataFiltersFilterMetadataFilterValueDeserializerDeserializeInlinedJacksonTypeRefClosure5(),
                )
            }

            /** How a metadata value is compared with the filter's value. */
            class Operator @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, KNOWN) {
                companion object {
                    private val KNOWN = setOf(
                        "==", ">", "<", "!=", ">=", "<=", "in", "nin", "any", "all", "text_match", "text_match_insensitive", "contains", "is_empty",
                    )

                    /**
                     * Any string makes an instance. The fourteen operators in KNOWN are the set
                     * handed to StringEnum.
                     */
                    @JvmStatic fun of(value: String) = Operator(JsonField.of(value))

                    @JvmField val EQ = of("==")

                    @JvmField val GT = of(">")

                    @JvmField val LT = of("<")

                    @JvmField val NE = of("!=")

                    @JvmField val GTE = of(">=")

                    @JvmField val LTE = of("<=")

                    @JvmField val IN = of("in")

                    @JvmField val NIN = of("nin")

                    @JvmField val ANY = of("any")

                    @JvmField val ALL = of("all")

                    @JvmField val TEXT_MATCH = of("text_match")

                    @JvmField val TEXT_MATCH_INSENSITIVE = of("text_match_insensitive")

                    @JvmField val CONTAINS = of("contains")

                    @JvmField val IS_EMPTY = of("is_empty")
                }
            }
        }
    }
}
