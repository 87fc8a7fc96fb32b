package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.Enum
import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonValue

/** Enum for representing the different available page error handling modes. */
class FailPageMode @JsonCreator private constructor(private val value: JsonField<String>) : Enum {

    /**
     * Returns this class instance's raw value.
     *
     * This is usually only useful if this instance was deserialized from data that doesn't match
     * any known member, and you want to know that value. For example, if the SDK is on an older
     * version than the API, then the API may respond with new members that the SDK is unable to
     * match to a known member.
     */
    @JsonValue fun _value(): JsonField<String> = value

    companion object {

        /**
         * Accepts any string; nothing is checked until validate, known or isValid runs.
         */
        @JvmStatic fun of(value: String) = FailPageMode(JsonField.of(value))

        /**
         * The when branches below match these constants by equals, which compares wrapped values
         * rather than identity.
         */
        @JvmField val BLANK_PAGE = of("blank_page")

        @JvmField val ERROR_MESSAGE = of("error_message")

        @JvmField val RAW_TEXT = of("raw_text")
    }

    /** An enum containing [FailPageMode]'s known values. */
    enum class Known {
        BLANK_PAGE,
        ERROR_MESSAGE,
        RAW_TEXT,
    }

    /**
     * An enum containing [FailPageMode]'s known values, as well as an [_UNKNOWN] member.
     *
     * An instance of [FailPageMode] can contain an unknown value in a couple of cases:
     * - It was deserialized from data that doesn't match any known member. For example, if the SDK
     *   is on an older version than the API, then the API may respond with new members that the SDK
     *   is unable to match to a known member.
     * - `FailPageMode` was constructed with an arbitrary value that isn't recognized by this SDK
     *   version.
     */
    enum class Value {
        BLANK_PAGE,
        ERROR_MESSAGE,
        RAW_TEXT,
        /**
         * An enum member indicating that [FailPageMode] was instantiated with an unknown value.
         */
        _UNKNOWN,
    }

    /**
     * Returns an enum member corresponding to this class instance's value, or [Value._UNKNOWN] if
     * the class was instantiated with an unknown value.
     *
     * Use the [known] method instead if you're certain the value is always known or if you want to
     * throw for the unknown case.
     */
    fun value(): Value =
        when (this) {
            // Any instance whose wrapped value equals this constant's maps here, not only the
            // constant itself.
            BLANK_PAGE -> Value.BLANK_PAGE
            ERROR_MESSAGE -> Value.ERROR_MESSAGE
            RAW_TEXT -> Value.RAW_TEXT
            else -> Value._UNKNOWN
        }

    /**
     * Returns an enum member corresponding to this class instance's value.
     *
     * Use the [value] method instead if you're uncertain the value is always known and don't want
     * to throw for the unknown case.
     *
     * @throws LlamaCloudInvalidDataException if this class instance's value is a not a known
     *   member.
     */
    fun known(): Known =
        when (this) {
            BLANK_PAGE -> Known.BLANK_PAGE
            ERROR_MESSAGE -> Known.ERROR_MESSAGE
            RAW_TEXT -> Known.RAW_TEXT
            else -> throw LlamaCloudInvalidDataException("Unknown FailPageMode: $value")
        }

    /**
     * Returns this class instance's primitive wire representation.
     *
     * This differs from the [toString] method because that method is primarily for debugging and
     * generally doesn't throw.
     *
     * @throws LlamaCloudInvalidDataException if this class instance's value does not have the
     *   expected primitive type.
     */
    fun asString(): String = _value().asString().orElseThrow {
        // Thrown when the wire value is present but not a string, such as a number.
        LlamaCloudInvalidDataException("Value is not a String")
    }

    /**
     * Only success is cached, so a failed validate leaves this false and every later call throws
     * again.
     */
    private var validated: Boolean = false

    fun validate(): FailPageMode = apply {
        if (validated) {
            return@apply
        }

        // Called only so that an unknown value throws; the returned member is unused.
        known()
        validated = true
    }

    /**
     * Only LlamaCloudInvalidDataException becomes false; any other exception still propagates.
     */
    fun isValid(): Boolean =
        try {
            validate()
            true
        } catch (e: LlamaCloudInvalidDataException) {
            false
        }

    /**
     * Returns a score indicating how many valid values are contained in this object recursively.
     *
     * Used for best match union deserialization.
     */
    @JvmSynthetic
    internal fun validity(): Int = if (value() == Value._UNKNOWN) 0 else 1

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // Equality ignores the validated flag, so a validated and an unvalidated instance with the
        // same value are equal.
        return /* spotless:off */ other is FailPageMode && value == other.value /* spotless:on */
    }

    /**
     * Hashes only the wrapped value, matching equals.
     */
    override fun hashCode(): Int = value.hashCode()

    override fun toString() = value.toString()
}
