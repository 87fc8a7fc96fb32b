/*
 * Turns a ChunkingConfig into an Int score by visiting its variant. Each of the five known
 * variants returns its own validity(). JSON that matches no variant gets zero.
 */
package ai.torvanex.llamacloud.models.pipelines

import ai.torvanex.llamacloud.core.JsonValue

class AdvancedModeTransformConfigChunkingConfigValidityClosure
/**
 * The internal constructor limits creation to this module. A new known variant needs a visit
 * method here, otherwise it falls through to unknown and scores zero. That zero must stay
 * comparable with the scores the known variants return.
 */
internal constructor() :
    AdvancedModeTransformConfig.ChunkingConfig.Visitor<Int> {

    override fun visitNone(none: AdvancedModeTransformConfig.ChunkingConfig.NoneChunkingConfig) =
        none.validity()

    override fun visitCharacter(
        character: AdvancedModeTransformConfig.ChunkingConfig.CharacterChunkingConfig
    ) = character.validity()

    override fun visitToken(token: AdvancedModeTransformConfig.ChunkingConfig.TokenChunkingConfig) =
        token.validity()

    override fun visitSentence(
        sentence: AdvancedModeTransformConfig.ChunkingConfig.SentenceChunkingConfig
    ) = sentence.validity()

    override fun visitSemantic(
        semantic: AdvancedModeTransformConfig.ChunkingConfig.SemanticChunkingConfig
    ) = semantic.validity()

    // Unrecognised variants score zero validity.
    override fun unknown(json: JsonValue?) = 0
}
