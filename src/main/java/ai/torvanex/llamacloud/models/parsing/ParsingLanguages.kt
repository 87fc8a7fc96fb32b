/*
 * Wraps a language code as a StringEnum, built from the given JsonField and the KNOWN set of 54
 * codes. of() accepts any string, and four constants cover en, de, fr and es.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.StringEnum
import com.fasterxml.jackson.annotation.JsonCreator

/** A language of a document's text, as an ISO 639 code, that OCR and parsing read. */
class ParsingLanguages @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, KNOWN) {

    companion object {
        private val KNOWN = setOf(
            "af", "ar", "az", "be", "bg", "bn", "bs", "ch_sim", "ch_tra", "cs", "cy", "da", "de", "en", "es",
            "et", "fa", "fr", "ga", "hi", "hr", "hu", "id", "is", "it", "ja", "ko", "la", "lt", "lv", "mn",
            "ms", "mt", "ne", "nl", "no", "pl", "pt", "ro", "ru", "sk", "sl", "sq", "sv", "sw", "ta", "te",
            "th", "tl", "tr", "uk", "ur", "uz", "vi",
        )

        /**
         * Takes any string, including codes outside KNOWN, so a caller can pass a code that the
         * set does not list.
         */
        @JvmStatic fun of(value: String) = ParsingLanguages(JsonField.of(value))

        @JvmField val EN = of("en")

        @JvmField val DE = of("de")

        @JvmField val FR = of("fr")

        @JvmField val ES = of("es")
    }
}
