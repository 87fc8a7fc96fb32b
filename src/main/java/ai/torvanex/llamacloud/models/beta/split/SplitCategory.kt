/*
 * Models one split category as a required name and an optional description, built either by
 * Jackson from JSON or by the Builder. validate reads both accessors once and then remembers
 * success in a private flag, so later calls return at once.
 */
package ai.torvanex.llamacloud.models.beta.split

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.checkRequired
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Optional

/** A category that a split gives to pages: its name, and what its pages are about. */
class SplitCategory
@JsonCreator
private constructor(
    @JsonProperty("name") private val name: JsonField<String>,
    @JsonProperty("description") private val description: JsonField<String>,
) {

    fun name(): String = name.getRequired("name")

    fun description(): Optional<String> = description.getOptional("description")

    @JsonProperty("name") fun _name(): JsonField<String> = name

    @JsonProperty("description") fun _description(): JsonField<String> = description

    // Set only after both accessors return in validate, so a validate that fails leaves it false
    // and the next call checks again.
    private var validated: Boolean = false

    fun validate(): SplitCategory = apply {
        if (validated) {
            return@apply
        }

        name()
        description()
        validated = true
    }

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var name: String? = null
        private var description: String? = null

        fun name(name: String) = apply { this.name = name }

        /**
         * Takes null, which lets a caller clear a description set earlier on the same builder.
         */
        fun description(description: String?) = apply { this.description = description }

        fun build() = SplitCategory(JsonField.of(checkRequired("name", name)), JsonField.ofNullable(description))
    }

    override fun toString() = "SplitCategory{name=$name, description=$description}"
}
