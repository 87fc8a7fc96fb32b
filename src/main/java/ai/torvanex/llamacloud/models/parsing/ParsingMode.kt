/*
 * Wraps a parsing-mode string as a StringEnum that receives the KNOWN set. That set names eight
 * modes: five start with parse_page and three with parse_document. Each of the eight constants
 * below is made through of() from one KNOWN entry.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.StringEnum
import com.fasterxml.jackson.annotation.JsonCreator

/** How a document is parsed: page by page or whole, with or without a model. */
class ParsingMode @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, KNOWN) {

    companion object {
        private val KNOWN = setOf(
            "parse_page_without_llm", "parse_page_with_llm", "parse_page_with_lvm", "parse_page_with_agent",
            "parse_page_with_layout_agent", "parse_document_with_llm", "parse_document_with_lvm",
            "parse_document_with_agent",
        )

        /**
         * Accepts any string, so a mode outside KNOWN can still be built.
         */
        @JvmStatic fun of(value: String) = ParsingMode(JsonField.of(value))

        @JvmField val PARSE_PAGE_WITHOUT_LLM = of("parse_page_without_llm")

        @JvmField val PARSE_PAGE_WITH_LLM = of("parse_page_with_llm")

        @JvmField val PARSE_PAGE_WITH_LVM = of("parse_page_with_lvm")

        @JvmField val PARSE_PAGE_WITH_AGENT = of("parse_page_with_agent")

        @JvmField val PARSE_PAGE_WITH_LAYOUT_AGENT = of("parse_page_with_layout_agent")

        @JvmField val PARSE_DOCUMENT_WITH_LLM = of("parse_document_with_llm")

        @JvmField val PARSE_DOCUMENT_WITH_LVM = of("parse_document_with_lvm")

        @JvmField val PARSE_DOCUMENT_WITH_AGENT = of("parse_document_with_agent")
    }
}
