package ai.torvanex.llamacloud.core

import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import com.fasterxml.jackson.annotation.JsonValue

/** A string value of the API that may hold a member that this version does not know. */
interface Enum

/**
 * A string enum of the API: one of [known], or any other value received from a newer API.
 * Subclasses pass their known members and give `of(value)` and a constant for each member.
 */
abstract class StringEnum protected constructor(
    private val value: JsonField<String>,
    private val known: Set<String>,
) : Enum {

    @JsonValue fun _value(): JsonField<String> = value

    fun asString(): String =
        value.asString().orElseThrow { LlamaCloudInvalidDataException("Value is not a String") }

    fun isKnown(): Boolean = value.asString().map { it in known }.orElse(false)

    /** Throws unless the value is one of the known members. */
    fun validate() = apply {
        if (!isKnown()) throw LlamaCloudInvalidDataException("Unknown ${javaClass.simpleName}: $value")
    }

    fun isValid(): Boolean = isKnown()

    @JvmSynthetic internal fun validity(): Int = if (isKnown()) 1 else 0

    override fun equals(other: Any?) = other != null && other.javaClass == javaClass && value == (other as StringEnum).value

    override fun hashCode() = value.hashCode()

    override fun toString() = value.toString()
}
