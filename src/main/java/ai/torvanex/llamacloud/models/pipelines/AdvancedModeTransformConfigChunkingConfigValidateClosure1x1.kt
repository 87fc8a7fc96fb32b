/*
 * Validates a ChunkingConfig by visiting whichever variant it holds and passing that variant to
 * its own validate(). The visitor returns Unit, so any failure can only come from the variant's
 * validate() itself.
 */
package ai.torvanex.llamacloud.models.pipelines

class AdvancedModeTransformConfigChunkingConfigValidateClosure1x1
/**
 * The internal constructor limits creation to this module. The class does not override unknown,
 * unlike the validity visitor, so unrecognised variants get the Visitor's default handling.
 */
internal constructor() :
    AdvancedModeTransformConfig.ChunkingConfig.Visitor<Unit> {

    override fun visitNone(none: AdvancedModeTransformConfig.ChunkingConfig.NoneChunkingConfig) {
        none.validate()
    }

    override fun visitCharacter(
        character: AdvancedModeTransformConfig.ChunkingConfig.CharacterChunkingConfig
    ) {
        character.validate()
    }

    override fun visitToken(
        token: AdvancedModeTransformConfig.ChunkingConfig.TokenChunkingConfig
    ) {
        token.validate()
    }

    override fun visitSentence(
        sentence: AdvancedModeTransformConfig.ChunkingConfig.SentenceChunkingConfig
    ) {
        sentence.validate()
    }

    override fun visitSemantic(
        semantic: AdvancedModeTransformConfig.ChunkingConfig.SemanticChunkingConfig
    ) {
        semantic.validate()
    }
}
