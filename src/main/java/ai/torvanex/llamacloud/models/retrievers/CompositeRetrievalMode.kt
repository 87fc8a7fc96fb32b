package ai.torvanex.llamacloud.models.retrievers

import ai.torvanex.llamacloud.core.Enum
import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonValue

class CompositeRetrievalMode
@JsonCreator
private constructor(
    private val value: JsonField<String>,
) : Enum {
  /** Returns this class instance's raw value. */
  @JsonValue fun _value(): JsonField<String> = value

  companion object {

    @JvmStatic fun of(value: String) = CompositeRetrievalMode(JsonField.of(value))

    @JvmField val FULL = of("full")

    @JvmField val ROUTING = of("routing")
  }

  /** An enum containing [CompositeRetrievalMode]'s known values. */
  enum class Known {
    FULL,
    ROUTING;
  }

  /**
   * An enum containing [CompositeRetrievalMode]'s known values, as well as an [_UNKNOWN] member.
   *
   * An instance of [CompositeRetrievalMode] can contain an unknown value in a couple of cases:
   * - It was deserialized from data that doesn't match any known member.
   * - It was constructed with an arbitrary value using the [of] method.
   */
  enum class Value {
    FULL,
    ROUTING,
    /**
     * An enum member indicating that [CompositeRetrievalMode] was instantiated with an unknown
     * value.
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
        FULL -> Value.FULL
        ROUTING -> Value.ROUTING
        else -> Value._UNKNOWN
      }

  /**
   * Returns an enum member corresponding to this class instance's value.
   *
   * Use the [value] method instead if you're uncertain the value is always known and don't want to
   * throw for the unknown case.
   *
   * @throws LlamaCloudInvalidDataException if this class instance's value is a not a known member.
   */
  fun known(): Known =
      when (this) {
        FULL -> Known.FULL
        ROUTING -> Known.ROUTING
        else ->
            throw LlamaCloudInvalidDataException("Unknown CompositeRetrievalMode: $value")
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
  fun asString(): String =
      _value().asString().orElseThrow { LlamaCloudInvalidDataException("Value is not a String") }

  private var validated: Boolean = false

  fun validate(): CompositeRetrievalMode = apply {
    if (validated) {
      return@apply
    }

    known()
    validated = true
  }

  fun isValid(): Boolean =
      try {
        validate()
        true
      } catch (e: LlamaCloudInvalidDataException) {
        false
      }

  /** Returns a score indicating how many valid values are contained in this object recursively. */
  @JvmSynthetic
  internal fun validity(): Int = if (value() == Value._UNKNOWN) 0 else 1

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    return other is CompositeRetrievalMode && value == other.value
  }

  override fun hashCode() = value.hashCode()

  override fun toString() = value.toString()
}
