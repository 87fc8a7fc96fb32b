/*
 * Models a pipeline's advanced transform settings as JSON-backed values: a fixed mode tag, an
 * optional chunking config and an optional segmentation config. Each config is a union over
 * several concrete configs, which are told apart by their own mode string. Instances come either
 * from Jackson, through the @JsonCreator constructors and the union Deserializers, or from the of
 * and ofX factories, which fill in the matching Mode constant themselves. check() walks from the
 * outer config down into whichever variant a union holds, and validity() reports on the same
 * fields through tagged or a visitor. Callers pick a variant either with the Optional accessors or
 * with accept and a Visitor.
 */
package ai.torvanex.llamacloud.models.pipelines

import ai.torvanex.llamacloud.core.*
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import java.util.Optional

/** How a pipeline cuts documents into nodes: its chunking and segmentation. */
class AdvancedModeTransformConfig @JsonCreator private constructor(
    @JsonProperty("mode") private val mode: JsonField<Mode>,
    @JsonProperty("chunking_config") private val chunkingConfig: JsonField<ChunkingConfig>,
    @JsonProperty("segmentation_config") private val segmentationConfig: JsonField<SegmentationConfig>,
) : PipelineModel() {
    /**
     * The mode is read through getRequired. The two configs below are read through getOptional and
     * returned as Optional.
     */
    fun mode(): Mode = mode.getRequired("mode")

    fun chunkingConfig(): Optional<ChunkingConfig> = chunkingConfig.getOptional("chunking_config")

    fun segmentationConfig(): Optional<SegmentationConfig> = segmentationConfig.getOptional("segmentation_config")

    /**
     * The mode is checked first, then each config only when it is present, so an absent chunking
     * or segmentation config is not checked at all.
     */
    override fun check() {
        mode().let(ModeValidator)
        chunkingConfig().ifPresent(ChunkingConfigValidator)
        segmentationConfig().ifPresent(SegmentationConfigValidator)
    }

    /**
     * Works on the raw JsonFields rather than the getters, so the mode is not read through
     * getRequired here.
     */
    override fun validity() = tagged(mode, chunkingConfig, segmentationConfig)

    companion object {
        // @JvmOverloads lets Java callers pass no config, one or both. The mode is always
        // ADVANCED, and a null config becomes an absent field through ofNullable. For example,
        // of(ChunkingConfig.ofNone()) has a chunking config and no segmentation config.
        @JvmStatic @JvmOverloads
        fun of(chunkingConfig: ChunkingConfig? = null, segmentationConfig: SegmentationConfig? = null) =
            AdvancedModeTransformConfig(JsonField.of(Mode.ADVANCED), JsonField.ofNullable(chunkingConfig), JsonField.ofNullable(segmentationConfig))
    }

    /**
     * The only known value is "advanced", but of accepts any string, so Mode.of("basic") can still
     * be built and held.
     */
    class Mode @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, setOf("advanced")) {
        companion object {
            @JvmStatic fun of(value: String) = Mode(JsonField.of(value))

            @JvmField val ADVANCED = of("advanced")
        }
    }

    /** How text is cut into chunks, of the kind its `mode` names. */
    @JsonDeserialize(using = ChunkingConfig.Deserializer::class)
    class ChunkingConfig private constructor(value: Any?, json: JsonValue?) : PipelineUnion(value, json) {
        /**
         * Each accessor casts the held value with as?, so at most one of the five is non-empty,
         * and all five are empty when only raw JSON is held.
         */
        fun none(): Optional<NoneChunkingConfig> = Optional.ofNullable(value as? NoneChunkingConfig)

        fun character(): Optional<CharacterChunkingConfig> = Optional.ofNullable(value as? CharacterChunkingConfig)

        fun token(): Optional<TokenChunkingConfig> = Optional.ofNullable(value as? TokenChunkingConfig)

        fun sentence(): Optional<SentenceChunkingConfig> = Optional.ofNullable(value as? SentenceChunkingConfig)

        fun semantic(): Optional<SemanticChunkingConfig> = Optional.ofNullable(value as? SemanticChunkingConfig)

        /**
         * Dispatches on the runtime class of the held value, in the order listed. A value of none
         * of the five classes goes to unknown with the stored json. For example,
         * ofToken(TokenChunkingConfig.of(512)) reaches visitToken.
         */
        fun <T> accept(visitor: Visitor<T>): T =
            when (value) {
                is NoneChunkingConfig -> visitor.visitNone(value)
                is CharacterChunkingConfig -> visitor.visitCharacter(value)
                is TokenChunkingConfig -> visitor.visitToken(value)
                is SentenceChunkingConfig -> visitor.visitSentence(value)
                is SemanticChunkingConfig -> visitor.visitSemantic(value)
                else -> visitor.unknown(json)
            }

        /**
         * check and validity both go through accept, so a config holding only raw JSON ends at the
         * visitor's unknown in either case.
         */
        override fun check() = accept(AdvancedModeTransformConfigChunkingConfigValidateClosure1x1())

        override fun validity() = accept(AdvancedModeTransformConfigChunkingConfigValidityClosure())

        companion object {
            // Builds the None variant with its mode already set to NONE. Factory-built unions pass
            // null json, since their value is a known variant.
            @JvmStatic fun ofNone() = ChunkingConfig(NoneChunkingConfig(JsonField.of(NoneChunkingConfig.Mode.NONE)), null)

            @JvmStatic fun ofCharacter(character: CharacterChunkingConfig) = ChunkingConfig(character, null)

            @JvmStatic fun ofToken(token: TokenChunkingConfig) = ChunkingConfig(token, null)

            @JvmStatic fun ofSentence(sentence: SentenceChunkingConfig) = ChunkingConfig(sentence, null)

            @JvmStatic fun ofSemantic(semantic: SemanticChunkingConfig) = ChunkingConfig(semantic, null)
        }

        /**
         * Only unknown has a default, so an implementation must handle all five known chunking
         * kinds.
         */
        interface Visitor<out T> {
            fun visitNone(none: NoneChunkingConfig): T

            fun visitCharacter(character: CharacterChunkingConfig): T

            fun visitToken(token: TokenChunkingConfig): T

            fun visitSentence(sentence: SentenceChunkingConfig): T

            fun visitSemantic(semantic: SemanticChunkingConfig): T

            /** A chunking config of a kind this version does not know; throws unless overridden. */
            fun unknown(json: JsonValue?): T = unknownKind("ChunkingConfig", json)
        }

        /**
         * Receives the target class, the constructor that wraps a read value, one closure and five
         * type references, as many as the chunking variants.
         */
        internal class Deserializer : UnionDeserializer<ChunkingConfig>(
            ChunkingConfig::class.java,
            ::ChunkingConfig,
            AdvancedModeTransformConfigChunkingConfigDeserializerDeserializeBestMatchesClosure6,
            AdvancedModeTransformConfigChunkingConfigDeserializerDeserializeInlinedJacksonTypeRefClosure(),
            AdvancedModeTransformConfigChunkingConfigDeserializerDeserializeInlinedJacksonTypeRefClosure2(),
            AdvancedModeTransformConfigChunkingConfigDeserializerDeserializeInlinedJacksonTypeRefClosure3(),
            AdvancedModeTransformConfigChunkingConfigDeserializerDeserializeInlinedJacksonTypeRefClosure4(),
            AdvancedModeTransformConfigChunkingConfigDeserializerDeserializeInlinedJacksonTypeRefClosure5(),
        )

        /** No chunking: each segment is one node. */
        class NoneChunkingConfig @JsonCreator internal constructor(@JsonProperty("mode") private val mode: JsonField<Mode>) : PipelineModel() {
            /**
             * The mode is the only field, so a None config carries no sizes.
             */
            fun mode(): Mode = mode.getRequired("mode")

            override fun check() = mode().let(AdvancedModeTransformConfigChunkingConfigNoneChunkingConfigValidateClosure1x1)

            override fun validity() = tagged(mode)

            /**
             * The only known value is "none".
             */
            class Mode @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, setOf("none")) {
                companion object {
                    @JvmStatic fun of(value: String) = Mode(JsonField.of(value))

                    @JvmField val NONE = of("none")
                }
            }
        }

        /** Chunks of at most [chunkSize] characters. */
        class CharacterChunkingConfig @JsonCreator private constructor(
            @JsonProperty("mode") private val mode: JsonField<Mode>,
            @JsonProperty("chunk_size") private val chunkSize: JsonField<Long>,
            @JsonProperty("chunk_overlap") private val chunkOverlap: JsonField<Long>,
        ) : PipelineModel() {
            fun mode(): Mode = mode.getRequired("mode")

            /**
             * Both chunk_size and chunk_overlap are optional. With of() and no arguments neither
             * is set, and both getters are empty.
             */
            fun chunkSize(): Optional<Long> = chunkSize.getOptional("chunk_size")

            fun chunkOverlap(): Optional<Long> = chunkOverlap.getOptional("chunk_overlap")

            /**
             * The size and overlap getters are called only for what reading each field does; their
             * values are dropped.
             */
            override fun check() {
                mode().let(AdvancedModeTransformConfigChunkingConfigCharacterChunkingConfigValidateClosure1x1)
                chunkSize()
                chunkOverlap()
            }

            override fun validity() = tagged(mode, chunkSize, chunkOverlap)

            companion object {
                // For example, of(1000, 200) sets mode CHARACTER, chunk_size 1000 and
                // chunk_overlap 200, while of(1000) leaves the overlap absent.
                @JvmStatic @JvmOverloads
                fun of(chunkSize: Long? = null, chunkOverlap: Long? = null) =
                    CharacterChunkingConfig(JsonField.of(Mode.CHARACTER), JsonField.ofNullable(chunkSize), JsonField.ofNullable(chunkOverlap))
            }

            class Mode @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, setOf("character")) {
                companion object {
                    @JvmStatic fun of(value: String) = Mode(JsonField.of(value))

                    @JvmField val CHARACTER = of("character")
                }
            }
        }

        /** Chunks of at most [chunkSize] tokens, cut at [separator]. */
        class TokenChunkingConfig @JsonCreator private constructor(
            @JsonProperty("mode") private val mode: JsonField<Mode>,
            @JsonProperty("chunk_size") private val chunkSize: JsonField<Long>,
            @JsonProperty("chunk_overlap") private val chunkOverlap: JsonField<Long>,
            @JsonProperty("separator") private val separator: JsonField<String>,
        ) : PipelineModel() {
            fun mode(): Mode = mode.getRequired("mode")

            fun chunkSize(): Optional<Long> = chunkSize.getOptional("chunk_size")

            fun chunkOverlap(): Optional<Long> = chunkOverlap.getOptional("chunk_overlap")

            /**
             * The separator is a plain string with no set of known values.
             */
            fun separator(): Optional<String> = separator.getOptional("separator")

            /**
             * Follows the same pattern as the character config, with the separator read as a
             * fourth field and its value dropped.
             */
            override fun check() {
                mode().let(AdvancedModeTransformConfigChunkingConfigTokenChunkingConfigValidateClosure1x1)
                chunkSize()
                chunkOverlap()
                separator()
            }

            override fun validity() = tagged(mode, chunkSize, chunkOverlap, separator)

            companion object {
                // For example, of(512, 50, " ") gives mode TOKEN, a size of 512, an overlap of 50
                // and a space as separator. Java callers can stop after any leading argument.
                @JvmStatic @JvmOverloads
                fun of(chunkSize: Long? = null, chunkOverlap: Long? = null, separator: String? = null) =
                    TokenChunkingConfig(JsonField.of(Mode.TOKEN), JsonField.ofNullable(chunkSize), JsonField.ofNullable(chunkOverlap), JsonField.ofNullable(separator))
            }

            class Mode @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, setOf("token")) {
                companion object {
                    @JvmStatic fun of(value: String) = Mode(JsonField.of(value))

                    @JvmField val TOKEN = of("token")
                }
            }
        }

        /** Chunks of whole sentences, at most [chunkSize] tokens. */
        class SentenceChunkingConfig @JsonCreator private constructor(
            @JsonProperty("mode") private val mode: JsonField<Mode>,
            @JsonProperty("chunk_size") private val chunkSize: JsonField<Long>,
            @JsonProperty("chunk_overlap") private val chunkOverlap: JsonField<Long>,
        ) : PipelineModel() {
            fun mode(): Mode = mode.getRequired("mode")

            fun chunkSize(): Optional<Long> = chunkSize.getOptional("chunk_size")

            fun chunkOverlap(): Optional<Long> = chunkOverlap.getOptional("chunk_overlap")

            override fun check() {
                mode().let(AdvancedModeTransformConfigChunkingConfigSentenceChunkingConfigValidateClosure1x1)
                chunkSize()
                chunkOverlap()
            }

            override fun validity() = tagged(mode, chunkSize, chunkOverlap)

            companion object {
                // Only the size and overlap can be set; of(256) leaves the overlap absent.
                @JvmStatic @JvmOverloads
                fun of(chunkSize: Long? = null, chunkOverlap: Long? = null) =
                    SentenceChunkingConfig(JsonField.of(Mode.SENTENCE), JsonField.ofNullable(chunkSize), JsonField.ofNullable(chunkOverlap))
            }

            class Mode @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, setOf("sentence")) {
                companion object {
                    @JvmStatic fun of(value: String) = Mode(JsonField.of(value))

                    @JvmField val SENTENCE = of("sentence")
                }
            }
        }

        /** Chunks cut where the meaning changes, past the given percentile of distance between sentences. */
        class SemanticChunkingConfig @JsonCreator private constructor(
            @JsonProperty("mode") private val mode: JsonField<Mode>,
            @JsonProperty("breakpoint_percentile_threshold") private val breakpointPercentileThreshold: JsonField<Long>,
            @JsonProperty("buffer_size") private val bufferSize: JsonField<Long>,
        ) : PipelineModel() {
            fun mode(): Mode = mode.getRequired("mode")

            /**
             * The threshold is read as a Long, so it is a whole number such as 95.
             */
            fun breakpointPercentileThreshold(): Optional<Long> = breakpointPercentileThreshold.getOptional("breakpoint_percentile_threshold")

            /**
             * buffer_size is optional and, like the threshold, is absent unless it is passed to
             * of().
             */
            fun bufferSize(): Optional<Long> = bufferSize.getOptional("buffer_size")

            override fun check() {
                mode().let(AdvancedModeTransformConfigChunkingConfigSemanticChunkingConfigValidateClosure1x1)
                breakpointPercentileThreshold()
                bufferSize()
            }

            override fun validity() = tagged(mode, breakpointPercentileThreshold, bufferSize)

            companion object {
                // For example, of(95, 1) sets mode SEMANTIC, a threshold of 95 and a buffer size
                // of 1.
                @JvmStatic @JvmOverloads
                fun of(breakpointPercentileThreshold: Long? = null, bufferSize: Long? = null) =
                    SemanticChunkingConfig(JsonField.of(Mode.SEMANTIC), JsonField.ofNullable(breakpointPercentileThreshold), JsonField.ofNullable(bufferSize))
            }

            /**
             * The only known value is "semantic".
             */
            class Mode @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, setOf("semantic")) {
                companion object {
                    @JvmStatic fun of(value: String) = Mode(JsonField.of(value))

                    @JvmField val SEMANTIC = of("semantic")
                }
            }
        }
    }

    /** How documents are cut into segments before chunking, of the kind its `mode` names. */
    @JsonDeserialize(using = SegmentationConfig.Deserializer::class)
    class SegmentationConfig private constructor(value: Any?, json: JsonValue?) : PipelineUnion(value, json) {
        /**
         * As with ChunkingConfig, at most one of these three accessors is non-empty.
         */
        fun none(): Optional<NoneSegmentationConfig> = Optional.ofNullable(value as? NoneSegmentationConfig)

        fun page(): Optional<PageSegmentationConfig> = Optional.ofNullable(value as? PageSegmentationConfig)

        fun element(): Optional<ElementSegmentationConfig> = Optional.ofNullable(value as? ElementSegmentationConfig)

        /**
         * Dispatch order is none, page, element. Anything else, including a value held only as
         * json, goes to unknown.
         */
        fun <T> accept(visitor: Visitor<T>): T =
            when (value) {
                is NoneSegmentationConfig -> visitor.visitNone(value)
                is PageSegmentationConfig -> visitor.visitPage(value)
                is ElementSegmentationConfig -> visitor.visitElement(value)
                else -> visitor.unknown(json)
            }

        /**
         * check and validity both route through accept, with a new visitor created on each call.
         */
        override fun check() = accept(ValidateSegmentationVisitor())

        override fun validity() = accept(SegmentationValidityVisitor())

        companion object {
            // Each factory builds its variant with the matching Mode constant and null json.
            @JvmStatic fun ofNone() = SegmentationConfig(NoneSegmentationConfig(JsonField.of(NoneSegmentationConfig.Mode.NONE)), null)

            // Page is the only segmentation kind with a setting. ofPage() leaves page_separator
            // absent, and ofPage("\n---\n") sets it.
            @JvmStatic @JvmOverloads
            fun ofPage(pageSeparator: String? = null) =
                SegmentationConfig(PageSegmentationConfig(JsonField.of(PageSegmentationConfig.Mode.PAGE), JsonField.ofNullable(pageSeparator)), null)

            @JvmStatic fun ofElement() = SegmentationConfig(ElementSegmentationConfig(JsonField.of(ElementSegmentationConfig.Mode.ELEMENT)), null)
        }

        /**
         * Only unknown has a default, so an implementation must handle all three known
         * segmentation kinds.
         */
        interface Visitor<out T> {
            fun visitNone(none: NoneSegmentationConfig): T

            fun visitPage(page: PageSegmentationConfig): T

            fun visitElement(element: ElementSegmentationConfig): T

            /** A segmentation config of a kind this version does not know; throws unless overridden. */
            fun unknown(json: JsonValue?): T = unknownKind("SegmentationConfig", json)
        }

        /**
         * Has the same layout as the chunking deserializer, with three type references for the
         * three variants.
         */
        internal class Deserializer : UnionDeserializer<SegmentationConfig>(
            SegmentationConfig::class.java,
            ::SegmentationConfig,
            AdvancedModeTransformConfigSegmentationConfigDeserializerDeserializeBestMatchesClosure4,
            AdvancedModeTransformConfigSegmentationConfigDeserializerDeserializeInlinedJacksonTypeRefClosure(),
            AdvancedModeTransformConfigSegmentationConfigDeserializerDeserializeInlinedJacksonTypeRefClosure2(),
            AdvancedModeTransformConfigSegmentationConfigDeserializerDeserializeInlinedJacksonTypeRefClosure3(),
        )

        /** No segmentation: each document is one segment. */
        class NoneSegmentationConfig @JsonCreator internal constructor(@JsonProperty("mode") private val mode: JsonField<Mode>) : PipelineModel() {
            fun mode(): Mode = mode.getRequired("mode")

            override fun check() = mode().let(AdvancedModeTransformConfigSegmentationConfigNoneSegmentationConfigValidateClosure1x1)

            override fun validity() = tagged(mode)

            /**
             * This class shares the value "none" with the chunking None mode, but the two Mode
             * constants are of different classes.
             */
            class Mode @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, setOf("none")) {
                companion object {
                    @JvmStatic fun of(value: String) = Mode(JsonField.of(value))

                    @JvmField val NONE = of("none")
                }
            }
        }

        /** A segment per page, pages being cut at [pageSeparator]. */
        class PageSegmentationConfig @JsonCreator internal constructor(
            @JsonProperty("mode") private val mode: JsonField<Mode>,
            @JsonProperty("page_separator") private val pageSeparator: JsonField<String>,
        ) : PipelineModel() {
            fun mode(): Mode = mode.getRequired("mode")

            /**
             * Returned as an Optional, read through getOptional like the chunking sizes.
             */
            fun pageSeparator(): Optional<String> = pageSeparator.getOptional("page_separator")

            /**
             * Reads the mode and then the page separator, dropping the separator's value.
             */
            override fun check() {
                mode().let(AdvancedModeTransformConfigSegmentationConfigPageSegmentationConfigValidateClosure1x1)
                pageSeparator()
            }

            override fun validity() = tagged(mode, pageSeparator)

            class Mode @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, setOf("page")) {
                companion object {
                    @JvmStatic fun of(value: String) = Mode(JsonField.of(value))

                    @JvmField val PAGE = of("page")
                }
            }
        }

        /** A segment per element of the document's layout. */
        class ElementSegmentationConfig @JsonCreator internal constructor(@JsonProperty("mode") private val mode: JsonField<Mode>) : PipelineModel() {
            fun mode(): Mode = mode.getRequired("mode")

            override fun check() = mode().let(AdvancedModeTransformConfigSegmentationConfigElementSegmentationConfigValidateClosure1x1)

            override fun validity() = tagged(mode)

            /**
             * The only known value is "element".
             */
            class Mode @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, setOf("element")) {
                companion object {
                    @JvmStatic fun of(value: String) = Mode(JsonField.of(value))

                    @JvmField val ELEMENT = of("element")
                }
            }
        }
    }
}
