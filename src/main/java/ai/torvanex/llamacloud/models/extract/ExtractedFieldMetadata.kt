/*
 * Holds where extracted fields were found at three levels, each optional: the document, a list of
 * pages and a list of rows. Each level is a free-form map, so the typed surface stops at the
 * lists. toBuilder() loads an instance back into a builder with mutable lists, and build() passes
 * those lists through closures into JsonField.ofNullable. validate() checks each present level and
 * remembers success.
 */
package ai.torvanex.llamacloud.models.extract

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.models.FreeForm
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Optional

/** Where the extracted fields were found: in the document, on each page, or in each table row. */
class ExtractedFieldMetadata
@JsonCreator
private constructor(
    @JsonProperty("document_metadata") private val documentMetadata: JsonField<DocumentMetadata>,
    @JsonProperty("page_metadata") private val pageMetadata: JsonField<List<PageMetadata>>,
    @JsonProperty("row_metadata") private val rowMetadata: JsonField<List<RowMetadata>>,
) {

    fun documentMetadata(): Optional<DocumentMetadata> = documentMetadata.getOptional("document_metadata")

    fun pageMetadata(): Optional<List<PageMetadata>> = pageMetadata.getOptional("page_metadata")

    fun rowMetadata(): Optional<List<RowMetadata>> = rowMetadata.getOptional("row_metadata")

    fun toBuilder() = Builder().from(this)

    // Set only after all present levels pass, so a failed run is retried on the next call.
    private var validated: Boolean = false

    fun validate(): ExtractedFieldMetadata = apply {
        if (validated) {
            return@apply
        }

        // Each level is checked only when present, so an empty instance, such as one built from a
        // fresh builder, passes at once.
        documentMetadata().ifPresent { ExtractedFieldMetadataValidateClosure1x1(it) }
        pageMetadata().ifPresent { ExtractedFieldMetadataValidateClosure1x2(it) }
        rowMetadata().ifPresent { ExtractedFieldMetadataValidateClosure1x3(it) }
        validated = true
    }

    override fun toString() =
        "ExtractedFieldMetadata{documentMetadata=$documentMetadata, pageMetadata=$pageMetadata, rowMetadata=$rowMetadata}"

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var documentMetadata: DocumentMetadata? = null
        /**
         * Stays null until a setter or from() fills it, and build() keeps null as null.
         */
        private var pageMetadata: MutableList<PageMetadata>? = null
        private var rowMetadata: MutableList<RowMetadata>? = null

        /**
         * Used by toBuilder(). The document metadata is taken over as the same object, and a
         * missing list stays null rather than becoming empty.
         */
        internal fun from(metadata: ExtractedFieldMetadata) = apply {
            documentMetadata = metadata.documentMetadata().orElse(null)
            pageMetadata = metadata.pageMetadata().orElse(null)?.let(ExtractedFieldMetadataBuilderFromClosure1x1)
            rowMetadata = metadata.rowMetadata().orElse(null)?.let(ExtractedFieldMetadataBuilderFromClosure1x2)
        }

        fun documentMetadata(documentMetadata: DocumentMetadata) = apply { this.documentMetadata = documentMetadata }

        /**
         * Replaces any list set before or loaded by from() instead of adding to it.
         */
        fun pageMetadata(pageMetadata: List<PageMetadata>) = apply {
            this.pageMetadata = ExtractedFieldMetadataBuilderPageMetadataClosure1x1(pageMetadata)
        }

        fun rowMetadata(rowMetadata: List<RowMetadata>) = apply {
            this.rowMetadata = ExtractedFieldMetadataBuilderRowMetadataClosure1x1(rowMetadata)
        }

        /**
         * Never fails, because every field is optional: a builder with nothing set yields an
         * instance with all three levels unset.
         */
        fun build() =
            ExtractedFieldMetadata(
                JsonField.ofNullable(documentMetadata),
                JsonField.ofNullable(pageMetadata?.let(ExtractedFieldMetadataBuilderBuildClosure)),
                JsonField.ofNullable(rowMetadata?.let(ExtractedFieldMetadataBuilderBuildClosure2)),
            )
    }

    /** For each field of the document, where it was found. */
    class DocumentMetadata @JsonCreator(mode = JsonCreator.Mode.DELEGATING) constructor(properties: Map<String, JsonValue>) : FreeForm(properties)

    /** For one page, where each of its fields was found. */
    class PageMetadata @JsonCreator(mode = JsonCreator.Mode.DELEGATING) constructor(properties: Map<String, JsonValue>) : FreeForm(properties)

    /** For one table row, where each of its fields was found. */
    class RowMetadata @JsonCreator(mode = JsonCreator.Mode.DELEGATING) constructor(properties: Map<String, JsonValue>) : FreeForm(properties)
}
