/*
 * Holds the spreadsheet reading options as two JSON fields, filled either by Jackson through the
 * private constructor or by the Builder. The plain accessors unwrap each field as an Optional, the
 * underscore accessors hand Jackson the raw JsonField to write back out under the same key, and
 * validate only reads both accessors.
 */
package ai.torvanex.llamacloud.models.beta.sheets

import ai.torvanex.llamacloud.core.JsonField
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Optional

/** How a spreadsheet is read: which sheets, and whether hidden cells count. */
class SheetsParsingConfig
@JsonCreator
private constructor(
    @JsonProperty("sheet_names") private val sheetNames: JsonField<List<String>>,
    @JsonProperty("include_hidden_cells") private val includeHiddenCells: JsonField<Boolean>,
) {

    fun sheetNames(): Optional<List<String>> = sheetNames.getOptional("sheet_names")

    fun includeHiddenCells(): Optional<Boolean> = includeHiddenCells.getOptional("include_hidden_cells")

    @JsonProperty("sheet_names") fun _sheetNames() = sheetNames

    @JsonProperty("include_hidden_cells") fun _includeHiddenCells() = includeHiddenCells

    // No flag remembers success, so every call reads both fields again, and whatever the accessors
    // reject is met here.
    fun validate(): SheetsParsingConfig = apply {
        sheetNames()
        includeHiddenCells()
    }

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var sheetNames: List<String>? = null
        private var includeHiddenCells: Boolean? = null

        /**
         * toList copies the list, so later changes the caller makes to its own list do not reach
         * the built config.
         */
        fun sheetNames(sheetNames: List<String>) = apply { this.sheetNames = sheetNames.toList() }

        fun includeHiddenCells(includeHiddenCells: Boolean) = apply { this.includeHiddenCells = includeHiddenCells }

        fun build() = SheetsParsingConfig(JsonField.ofNullable(sheetNames), JsonField.ofNullable(includeHiddenCells))
    }
}
