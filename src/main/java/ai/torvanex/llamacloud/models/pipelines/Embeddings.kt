/*
 * Models a pipeline's embedding model as a type tag plus a component held as raw JSON, which is
 * read into the matching settings class only when asked for. openai() and
 * huggingFaceInferenceApi() each compare the stored type with their own kind and return empty on a
 * mismatch, so at most one of them has a value. The settings classes hold optional JsonFields,
 * free-form maps for kwargs, headers and cookies, a string-or-boolean token union and a pooling
 * enum with three known values. Their factories set only some fields and leave the rest MISSING.
 */
package ai.torvanex.llamacloud.models.pipelines

import ai.torvanex.llamacloud.core.*
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonCreator.Mode.DELEGATING
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import java.util.Optional

/** The embedding model of a pipeline: its `type`, and the settings of that kind of model. */
class EmbeddingConfig @JsonCreator private constructor(
    @JsonProperty("type") private val type: JsonField<Type>,
    @JsonProperty("component") private val component: JsonValue,
) : PipelineModel() {
    fun type(): Type = type.getRequired("type")

    /**
     * For example, with type OPENAI_EMBEDDING this reads the component into OpenAIEmbedding, while
     * huggingFaceInferenceApi() returns empty without reading anything.
     */
    fun openai(): Optional<OpenAIEmbedding> = component(Type.OPENAI_EMBEDDING, OpenAIEmbedding::class.java)

    fun huggingFaceInferenceApi(): Optional<HuggingFaceInferenceApiEmbedding> =
        component(Type.HUGGINGFACE_API_EMBEDDING, HuggingFaceInferenceApiEmbedding::class.java)

    /**
     * A type other than kind gives an empty result. When the type matches but the component cannot
     * be read as model, or reads as null, the call goes to unknownKind instead. The component is
     * read again on every call; nothing is cached.
     */
    private fun <T : Any> component(kind: Type, model: Class<T>): Optional<T> =
        Optional.ofNullable(if (type() != kind) null else runCatching { mapper.treeToValue(component.node, model) }.getOrNull() ?: unknownKind("component", component))

    /**
     * The type is validated first. The component is then read as OpenAI settings, or else as
     * Hugging Face settings through get(). If the type matches neither kind, both are empty and
     * get() throws NoSuchElementException.
     */
    override fun check() {
        type().validate()
        (openai().orElse(null) ?: huggingFaceInferenceApi().get()).validate()
    }

    companion object {
        /**
         * The settings are turned into a JsonValue and stored as the component, so openai() later
         * reads them back from that JSON.
         */
        @JvmStatic fun ofOpenAI(openai: OpenAIEmbedding) = EmbeddingConfig(JsonField.of(Type.OPENAI_EMBEDDING), JsonValue.from(openai))

        @JvmStatic
        fun ofHuggingFaceInferenceApi(huggingFace: HuggingFaceInferenceApiEmbedding) =
            EmbeddingConfig(JsonField.of(Type.HUGGINGFACE_API_EMBEDDING), JsonValue.from(huggingFace))
    }

    /**
     * These values are upper-case, unlike the lower-case mode strings of the pipeline configs.
     */
    class Type @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, setOf("OPENAI_EMBEDDING", "HUGGINGFACE_API_EMBEDDING")) {
        companion object {
            @JvmStatic fun of(value: String) = Type(JsonField.of(value))

            @JvmField val OPENAI_EMBEDDING = of("OPENAI_EMBEDDING")

            @JvmField val HUGGINGFACE_API_EMBEDDING = of("HUGGINGFACE_API_EMBEDDING")
        }
    }
}

/** The settings of an OpenAI embedding model. */
class OpenAIEmbedding @JsonCreator private constructor(
    @JsonProperty("model_name") private val modelName: JsonField<String>,
    @JsonProperty("embed_batch_size") private val embedBatchSize: JsonField<Long>,
    @JsonProperty("dimensions") private val dimensions: JsonField<Long>,
    @JsonProperty("additional_kwargs") private val additionalKwargs: JsonField<AdditionalKwargs>,
    @JsonProperty("default_headers") private val defaultHeaders: JsonField<DefaultHeaders>,
) : PipelineModel() {
    fun modelName(): Optional<String> = modelName.getOptional("model_name")

    fun embedBatchSize(): Optional<Long> = embedBatchSize.getOptional("embed_batch_size")

    fun dimensions(): Optional<Long> = dimensions.getOptional("dimensions")

    fun additionalKwargs(): Optional<AdditionalKwargs> = additionalKwargs.getOptional("additional_kwargs")

    fun defaultHeaders(): Optional<DefaultHeaders> = defaultHeaders.getOptional("default_headers")

    /**
     * The scalar getters are called only for what reading them does. The two maps are handed to
     * their closures only when present.
     */
    override fun check() {
        modelName()
        embedBatchSize()
        dimensions()
        additionalKwargs().ifPresent(OpenAIEmbeddingValidateClosure1x1)
        defaultHeaders().ifPresent(OpenAIEmbeddingValidateClosure1x2)
    }

    companion object {
        /**
         * Only the model name and dimensions can be set here; the batch size, kwargs and headers
         * are MISSING. For example, of(null, 256) sets only dimensions to 256.
         */
        @JvmStatic @JvmOverloads
        fun of(modelName: String? = null, dimensions: Long? = null) =
            OpenAIEmbedding(JsonField.ofNullable(modelName), JsonValue.MISSING, JsonField.ofNullable(dimensions), JsonValue.MISSING, JsonValue.MISSING)
    }

    /** Further arguments handed to the model. */
    class AdditionalKwargs @JsonCreator(mode = DELEGATING) private constructor(fields: Map<String, JsonValue>) : PipelineFreeForm(fields)

    /** Headers sent with each call of the model. */
    class DefaultHeaders @JsonCreator(mode = DELEGATING) private constructor(fields: Map<String, JsonValue>) : PipelineFreeForm(fields)
}

/** The settings of an embedding model served by the Hugging Face inference API. */
class HuggingFaceInferenceApiEmbedding @JsonCreator private constructor(
    @JsonProperty("model_name") private val modelName: JsonField<String>,
    @JsonProperty("token") private val token: JsonField<Token>,
    @JsonProperty("cookies") private val cookies: JsonField<Cookies>,
    @JsonProperty("headers") private val headers: JsonField<Headers>,
    @JsonProperty("pooling") private val pooling: JsonField<Pooling>,
) : PipelineModel() {
    fun modelName(): Optional<String> = modelName.getOptional("model_name")

    fun token(): Optional<Token> = token.getOptional("token")

    fun cookies(): Optional<Cookies> = cookies.getOptional("cookies")

    fun headers(): Optional<Headers> = headers.getOptional("headers")

    fun pooling(): Optional<Pooling> = pooling.getOptional("pooling")

    /**
     * Every field except the model name is handed to its closure, and only when present.
     */
    override fun check() {
        modelName()
        token().ifPresent(HuggingFaceInferenceApiEmbeddingValidateClosure1x1)
        cookies().ifPresent(HuggingFaceInferenceApiEmbeddingValidateClosure1x2)
        headers().ifPresent(HuggingFaceInferenceApiEmbeddingValidateClosure1x3)
        pooling().ifPresent(HuggingFaceInferenceApiEmbeddingValidateClosure1x4)
    }

    companion object {
        /**
         * Cookies and headers are left MISSING. The model name, token and pooling may be given, as
         * in of(null, Token.ofBool(true), Pooling.MEAN).
         */
        @JvmStatic @JvmOverloads
        fun of(modelName: String? = null, token: Token? = null, pooling: Pooling? = null) =
            HuggingFaceInferenceApiEmbedding(
                JsonField.ofNullable(modelName), JsonField.ofNullable(token), JsonValue.MISSING, JsonValue.MISSING, JsonField.ofNullable(pooling),
            )
    }

    /** The token of the inference API: a string, or whether to use the one saved locally. */
    @JsonDeserialize(using = Token.Deserializer::class)
    class Token private constructor(value: Any?, json: JsonValue?) : PipelineUnion(value, json) {
        /**
         * At most one of string() and bool() is non-empty, since each casts the held value with
         * as?.
         */
        fun string(): Optional<String> = Optional.ofNullable(value as? String)

        fun bool(): Optional<Boolean> = Optional.ofNullable(value as? Boolean)

        /**
         * A String goes to visitString and a Boolean to visitBool. Any other value, such as JSON
         * that is neither, goes to unknown with the stored json.
         */
        fun <T> accept(visitor: Visitor<T>): T =
            when (value) {
                is String -> visitor.visitString(value)
                is Boolean -> visitor.visitBool(value)
                else -> visitor.unknown(json)
            }

        override fun check() = accept(HuggingFaceInferenceApiEmbeddingTokenValidateClosure1x1())

        override fun validity() = accept(HuggingFaceInferenceApiEmbeddingTokenValidityClosure())

        companion object {
            // Both factories pass null json, since the value itself is known.
            @JvmStatic fun ofString(string: String) = Token(string, null)

            @JvmStatic fun ofBool(bool: Boolean) = Token(bool, null)
        }

        interface Visitor<out T> {
            fun visitString(string: String): T

            fun visitBool(bool: Boolean): T

            /** A token of a kind this version does not know; throws unless overridden. */
            fun unknown(json: JsonValue?): T = unknownKind("Token", json)
        }

        /**
         * Receives two type references, as many as the token's variants.
         */
        internal class Deserializer : UnionDeserializer<Token>(
            Token::class.java,
            ::Token,
            HuggingFaceInferenceApiEmbeddingTokenDeserializerDeserializeBestMatchesClosure3,
            HuggingFaceInferenceApiEmbeddingTokenDeserializerDeserializeInlinedJacksonTypeRefClosure(),
            HuggingFaceInferenceApiEmbeddingTokenDeserializerDeserializeInlinedJacksonTypeRefClosure2(),
        )
    }

    /** Cookies sent with each call of the API. */
    class Cookies @JsonCreator(mode = DELEGATING) private constructor(fields: Map<String, JsonValue>) : PipelineFreeForm(fields)

    /** Headers sent with each call of the API. */
    class Headers @JsonCreator(mode = DELEGATING) private constructor(fields: Map<String, JsonValue>) : PipelineFreeForm(fields)

    /** How token embeddings are pooled into one. */
    class Pooling @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, setOf("cls", "mean", "last")) {
        /**
         * The known values are only cls, mean and last, but of("max") still builds a value outside
         * that set.
         */
        companion object {
            @JvmStatic fun of(value: String) = Pooling(JsonField.of(value))

            @JvmField val CLS = of("cls")

            @JvmField val MEAN = of("mean")

            @JvmField val LAST = of("last")
        }
    }
}
