/*
 * Models the response for fetching a parse job and whatever result sections were asked for: text,
 * markdown, items, metadata, forms and image metadata. Jackson fills each section through a
 * private @JsonCreator constructor, and every property is held as a JsonField that is unwrapped
 * only when its accessor calls getRequired or getOptional. Pages that can either succeed or fail
 * are Union subclasses, and callers branch on them through accept and a Visitor. validate() walks
 * the tree top-down, from the response to each section, its pages and their items, and records
 * success so repeated calls do nothing. Each section has a Builder that is reached only through
 * builder() or toBuilder(), and build() uses an empty list for any list that was never set.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.JsonValue
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import java.util.Optional

/** A parse job, and its result in the forms that the request asked for. */
class ParsingGetResponse
/**
 * Only Jackson calls this constructor, and each argument stays wrapped until an accessor below
 * reads it.
 */
@JsonCreator
private constructor(
    @JsonProperty("job") private val job: JsonField<Job>,
    @JsonProperty("text") private val text: JsonField<Text>,
    @JsonProperty("markdown") private val markdown: JsonField<Markdown>,
    @JsonProperty("items") private val items: JsonField<Items>,
    @JsonProperty("metadata") private val metadata: JsonField<Metadata>,
    @JsonProperty("forms") private val forms: JsonField<Forms>,
    @JsonProperty("images_content_metadata") private val imagesContentMetadata: JsonField<ImagesContentMetadata>,
) {
    // job is the only top-level section read with getRequired, and all the others go through
    // getOptional, which matches validate: job is checked unconditionally and the rest only if
    // present.
    fun job(): Job = job.getRequired("job")

    fun text(): Optional<Text> = text.getOptional("text")

    fun markdown(): Optional<Markdown> = markdown.getOptional("markdown")

    fun items(): Optional<Items> = items.getOptional("items")

    fun metadata(): Optional<Metadata> = metadata.getOptional("metadata")

    fun forms(): Optional<Forms> = forms.getOptional("forms")

    fun imagesContentMetadata(): Optional<ImagesContentMetadata> = imagesContentMetadata.getOptional("images_content_metadata")

    // Starts false and becomes true only after one call to validate has run all of its checks.
    private var validated: Boolean = false

    // Returns this so the call can be chained. After one call succeeds, later calls return at once
    // without running the checks again.
    fun validate(): ParsingGetResponse = apply {
        if (validated) {
            return@apply
        }

        // Each accessor is called for its getRequired or getOptional check, and each present
        // section then validates its own pages. An absent optional section is skipped by
        // ifPresent.
        job().validate()
        text().ifPresent { it.validate() }
        markdown().ifPresent { it.validate() }
        items().ifPresent { it.validate() }
        metadata().ifPresent { it.validate() }
        forms().ifPresent(ParsingGetResponseValidateClosure1x1)
        imagesContentMetadata().ifPresent(ParsingGetResponseValidateClosure1x2)
        // This is set only at the end, so if any earlier step throws, the flag stays false and the
        // next call repeats every check.
        validated = true
    }

    // Prints the JsonField wrappers directly and calls no accessor. This means the response can be
    // printed even when a required field such as job is absent.
    override fun toString() =
        "ParsingGetResponse{job=$job, text=$text, markdown=$markdown, items=$items, metadata=$metadata, forms=$forms, " +
            "imagesContentMetadata=$imagesContentMetadata}"

    /** The job: its id, status and, where it failed, why. */
    class Job
    // Passes the raw fields up to ParsingJob and binds its type parameters to the nested Usage and
    // UserMetadata classes.
    @JsonCreator
    private constructor(
        @JsonProperty("id") id: JsonField<String>,
        @JsonProperty("status") status: JsonField<String>,
        @JsonProperty("error_message") errorMessage: JsonField<String>,
        @JsonProperty("usage") usage: JsonField<Usage>,
        @JsonProperty("user_metadata") userMetadata: JsonField<UserMetadata>,
    ) : ParsingJob<Job.Usage, Job.UserMetadata>(id, status, errorMessage, usage, userMetadata) {

        // Delegates to validateJob, which is inherited from ParsingJob, with two closure objects,
        // and returns this.
        fun validate() = apply { validateJob(ParsingGetResponseJobValidateClosure1x1, ParsingGetResponseJobValidateClosure1x2) }

        /** What the job used, as the API counts it. */
        class Usage @JsonCreator(mode = JsonCreator.Mode.DELEGATING) private constructor(json: JsonValue) : JsonObject(json)

        /** The metadata the job was created with. */
        class UserMetadata @JsonCreator(mode = JsonCreator.Mode.DELEGATING) private constructor(json: JsonValue) : JsonObject(json)
    }

    /** The plain text of each page. */
    class Text @JsonCreator private constructor(@JsonProperty("pages") private val pages: JsonField<List<Page>>) {

        /**
         * pages is required here, although the whole Text section is optional on the response.
         */
        fun pages(): List<Page> = pages.getRequired("pages")

        fun toBuilder() = Builder().from(this)

        fun validate() = apply { pages().forEach { it.validate() } }

        override fun toString() = "Text{pages=$pages}"

        companion object {
            @JvmStatic fun builder() = Builder()
        }

        /**
         * The internal constructor means callers get a Builder only through builder() or
         * toBuilder().
         */
        class Builder internal constructor() {
            /**
             * null means pages was never set, and build() then falls back to an empty list.
             */
            private var pages: MutableList<Page>? = null

            /**
             * Copies the pages only if the field is present. If it is absent, pages stays null, as
             * it would in a fresh builder.
             */
            internal fun from(text: Text) = apply { pages = text.pages.getOptional("pages").map(ParsingGetResponseTextBuilderFromClosure1x1).orElse(null) }

            fun pages(pages: List<Page>) = apply { this.pages = ParsingGetResponseTextBuilderPagesClosure1x1(pages) }

            /**
             * A builder that never received pages still builds a Text: emptyList() goes through
             * the build closure and is wrapped with JsonField.of, so the field is not left
             * missing.
             */
            fun build() = Text(JsonField.of(ParsingGetResponseTextBuilderBuildClosure(pages ?: emptyList())))
        }

        /** The text of one page. */
        class Page
        @JsonCreator
        private constructor(
            @JsonProperty("page_number") private val pageNumber: JsonField<Long>,
            @JsonProperty("text") private val text: JsonField<String>,
        ) {
            // Both the page number and the text are required for every page.
            fun pageNumber(): Long = pageNumber.getRequired("page_number")

            fun text(): String = text.getRequired("text")

            // Calls both getters only to run their required-field checks, and discards the values.
            fun validate() = apply {
                pageNumber()
                text()
            }

            override fun toString() = "Page{pageNumber=$pageNumber, text=$text}"
        }
    }

    /** The markdown of each page, or why a page could not be read. */
    class Markdown @JsonCreator private constructor(@JsonProperty("pages") private val pages: JsonField<List<Page>>) {

        /**
         * Every entry is a Page union, so one list can mix successful and failed pages.
         */
        fun pages(): List<Page> = pages.getRequired("pages")

        fun toBuilder() = Builder().from(this)

        fun validate() = apply { pages().forEach { it.validate() } }

        override fun toString() = "Markdown{pages=$pages}"

        companion object {
            @JvmStatic fun builder() = Builder()
        }

        class Builder internal constructor() {
            private var pages: MutableList<Page>? = null

            /**
             * As with Text, an absent pages field leaves the builder as if pages had never been
             * set.
             */
            internal fun from(markdown: Markdown) = apply {
                pages = markdown.pages.getOptional("pages").map(ParsingGetResponseMarkdownBuilderFromClosure1x1).orElse(null)
            }

            fun pages(pages: List<Page>) = apply { this.pages = ParsingGetResponseMarkdownBuilderPagesClosure1x1(pages) }

            /**
             * Falls back to an empty list when pages was never set, so Markdown.builder().build()
             * yields a section with zero pages.
             */
            fun build() = Markdown(JsonField.of(ParsingGetResponseMarkdownBuilderBuildClosure(pages ?: emptyList())))
        }

        /** A page's markdown, or the failure to read the page. */
        @JsonDeserialize(using = Page.Deserializer::class)
        class Page private constructor(value: Any) : Union(value) {

            /**
             * Both variant accessors call the same generic variant(), and each one's declared
             * Optional type tells them apart.
             */
            fun markdownResult(): Optional<MarkdownResultPage> = variant()

            fun failedMarkdown(): Optional<FailedMarkdownPage> = variant()

            /**
             * Dispatches on the runtime class of the wrapped value. A value that is neither
             * MarkdownResultPage nor FailedMarkdownPage goes to visitor.unknown with
             * unknownJson().
             */
            fun <T> accept(visitor: Visitor<T>): T =
                when (value) {
                    is MarkdownResultPage -> visitor.visitMarkdownResult(value)
                    is FailedMarkdownPage -> visitor.visitFailedMarkdown(value)
                    else -> visitor.unknown(unknownJson())
                }

            /**
             * Runs the validating visitor for its side effects and ignores its result, then
             * returns this.
             */
            fun validate() = apply { accept(ParsingGetResponseMarkdownPageValidateClosure1x1()) }

            /**
             * Used during deserialization, unlike validate, which callers invoke.
             */
            internal fun validity() = accept(ParsingGetResponseMarkdownPageValidityClosure())

            /**
             * Callers must handle both page kinds. unknown has a default, so implementing it is
             * optional.
             */
            interface Visitor<out T> {
                fun visitMarkdownResult(markdownResult: MarkdownResultPage): T

                fun visitFailedMarkdown(failedMarkdown: FailedMarkdownPage): T

                // The default passes the label "Markdown.Page" to unknownValue together with the
                // raw JSON.
                fun unknown(json: JsonValue?): T = unknownValue("Markdown.Page", json)
            }

            /**
             * Gives UnionDeserializer the Page constructor, a best-match closure and one type
             * reference for each of the two page kinds.
             */
            internal class Deserializer :
                UnionDeserializer<Page>(
                    ::Page,
                    ParsingGetResponseMarkdownPageDeserializerDeserializeBestMatchesClosure3,
                    ParsingGetResponseMarkdownPageDeserializerDeserializeInlinedJacksonTypeRefClosure(),
                    ParsingGetResponseMarkdownPageDeserializerDeserializeInlinedJacksonTypeRefClosure2(),
                )

            /** The markdown of one page. */
            class MarkdownResultPage
            @JsonCreator
            private constructor(
                @JsonProperty("page_number") private val pageNumber: JsonField<Long>,
                @JsonProperty("markdown") private val markdown: JsonField<String>,
            ) {
                fun pageNumber(): Long = pageNumber.getRequired("page_number")

                fun markdown(): String = markdown.getRequired("markdown")

                // Checks that page_number and markdown are both present, and uses neither value.
                fun validate() = apply {
                    pageNumber()
                    markdown()
                }

                // Wraps validate() in validityOf, so the rules for validity and for validation are
                // the same for this page.
                internal fun validity() = validityOf { validate() }

                override fun toString() = "MarkdownResultPage{pageNumber=$pageNumber, markdown=$markdown}"
            }

            /** A page whose markdown could not be made. */
            class FailedMarkdownPage @JsonCreator private constructor(
                @JsonProperty("page_number") pageNumber: JsonField<Long>,
                @JsonProperty("error") error: JsonField<String>,
            ) : FailedPage(pageNumber, error)
        }
    }

    /** The items of each page (headings, texts, tables, lists, ...), or why a page could not be read. */
    class Items @JsonCreator private constructor(@JsonProperty("pages") private val pages: JsonField<List<Page>>) {

        /**
         * Each entry is a union of StructuredResultPage and FailedStructuredPage.
         */
        fun pages(): List<Page> = pages.getRequired("pages")

        fun toBuilder() = Builder().from(this)

        fun validate() = apply { pages().forEach { it.validate() } }

        override fun toString() = "Items{pages=$pages}"

        companion object {
            @JvmStatic fun builder() = Builder()
        }

        class Builder internal constructor() {
            /**
             * Unlike the Text and Markdown builders, this one holds a read-only List, and its
             * closures are instances created at the call site with ().
             */
            private var pages: List<Page>? = null

            internal fun from(items: Items) = apply {
                pages = items.pages.getOptional("pages").map(ParsingGetResponseItemsBuilderFromClosure1x1()).orElse(null)
            }

            fun pages(pages: List<Page>) = apply { this.pages = ParsingGetResponseItemsBuilderPagesClosure1x1()(pages) }

            fun build() = Items(JsonField.of(ParsingGetResponseItemsBuilderBuildClosure()(pages ?: emptyList())))
        }

        /** A page's items, or the failure to read the page. */
        @JsonDeserialize(using = Page.Deserializer::class)
        class Page private constructor(value: Any) : Union(value) {

            /**
             * Returns the page as a StructuredResultPage if it is one. failedStructured below does
             * the same for the failure kind.
             */
            fun structuredResult(): Optional<StructuredResultPage> = variant()

            fun failedStructured(): Optional<FailedStructuredPage> = variant()

            /**
             * Checks StructuredResultPage first and FailedStructuredPage second. Any other value
             * goes to unknown.
             */
            fun <T> accept(visitor: Visitor<T>): T =
                when (value) {
                    is StructuredResultPage -> visitor.visitStructuredResult(value)
                    is FailedStructuredPage -> visitor.visitFailedStructured(value)
                    else -> visitor.unknown(unknownJson())
                }

            /**
             * Validates whichever variant is wrapped, through a visitor instance, and returns
             * this.
             */
            fun validate() = apply { accept(ParsingGetResponseItemsPageValidateClosure1x1()) }

            internal fun validity() = accept(ParsingGetResponseItemsPageValidityClosure())

            interface Visitor<out T> {
                fun visitStructuredResult(structuredResult: StructuredResultPage): T

                fun visitFailedStructured(failedStructured: FailedStructuredPage): T

                fun unknown(json: JsonValue?): T = unknownValue("Items.Page", json)
            }

            /**
             * The two type references are given in the same order as accept checks the variants.
             */
            internal class Deserializer :
                UnionDeserializer<Page>(
                    ::Page,
                    ParsingGetResponseItemsPageDeserializerDeserializeBestMatchesClosure3(),
                    ParsingGetResponseItemsPageDeserializerDeserializeInlinedJacksonTypeRefClosure(),
                    ParsingGetResponseItemsPageDeserializerDeserializeInlinedJacksonTypeRefClosure2(),
                )

            /** The items of one page, and the revisions made to them. */
            class StructuredResultPage
            /**
             * page_number and items are required, and revisions is optional.
             */
            @JsonCreator
            private constructor(
                @JsonProperty("page_number") private val pageNumber: JsonField<Long>,
                @JsonProperty("items") private val items: JsonField<List<Item>>,
                @JsonProperty("revisions") private val revisions: JsonField<List<Revision>>,
            ) {
                fun pageNumber(): Long = pageNumber.getRequired("page_number")

                fun items(): List<Item> = items.getRequired("items")

                fun revisions(): Optional<List<Revision>> = revisions.getOptional("revisions")

                fun toBuilder() = Builder().from(this)

                // Validates every item in turn. Revisions are checked only when the field is
                // present.
                fun validate() = apply {
                    pageNumber()
                    items().forEach { it.validate() }
                    revisions().ifPresent(ParsingGetResponseItemsPageStructuredResultPageValidateClosure1x3)
                }

                // Lighter than validate: this checks only that page_number and the items field can
                // be read. It does not check each item or the revisions.
                internal fun validity() = validityOf { pageNumber().also { items() } }

                override fun toString() = "StructuredResultPage{pageNumber=$pageNumber, items=$items, revisions=$revisions}"

                companion object {
                    @JvmStatic fun builder() = Builder()
                }

                // Fields start empty. pageNumber starts as JsonValue.MISSING, so a page built
                // without calling pageNumber(Long) keeps a missing page number, and pageNumber()
                // on the result goes through getRequired.
                class Builder internal constructor() {
                    private var pageNumber: JsonField<Long> = JsonValue.MISSING
                    private var items: MutableList<Item>? = null
                    private var revisions: MutableList<Revision>? = null

                    /**
                     * pageNumber is copied as the JsonField itself, so a missing or raw value
                     * carries over unchanged.
                     */
                    internal fun from(page: StructuredResultPage) = apply {
                        pageNumber = page.pageNumber
                        // Absent items or revisions become null here, the same state as a builder
                        // that was never given them.
                        items = page.items.getOptional("items").map(FromItemsMutable()).orElse(null)
                        revisions = page.revisions.getOptional("revisions").map(FromRevisionsMutable()).orElse(null)
                    }

                    fun pageNumber(pageNumber: Long) = apply { this.pageNumber = JsonField.of(pageNumber) }

                    /**
                     * Converts the given list with BuilderItemsMutable and replaces any list set
                     * earlier.
                     */
                    fun items(items: List<Item>) = apply { this.items = BuilderItemsMutable()(items) }

                    fun revisions(revisions: List<Revision>) = apply { this.revisions = BuilderRevisionsMutable()(revisions) }

                    /**
                     * items falls back to an empty list if never set. revisions instead stays null
                     * and is handed to JsonField.ofNullable, so it is not replaced with an empty
                     * list.
                     */
                    fun build() =
                        StructuredResultPage(
                            pageNumber,
                            JsonField.of(BuildItemsImmutable()(items ?: mutableListOf())),
                            JsonField.ofNullable(revisions?.let { BuildRevisionsImmutable()(it) }),
                        )
                }

                /** An item of a page, of one of the kinds below. */
                @JsonDeserialize(using = Item.Deserializer::class)
                class Item private constructor(value: Any) : Union(value) {

                    /**
                     * Each of the nine accessors calls variant(). Which kind is present depends on
                     * the wrapped value's runtime class.
                     */
                    fun code(): Optional<CodeItem> = variant()

                    fun header(): Optional<HeaderItem> = variant()

                    fun footer(): Optional<FooterItem> = variant()

                    fun heading(): Optional<HeadingItem> = variant()

                    fun image(): Optional<ImageItem> = variant()

                    fun link(): Optional<LinkItem> = variant()

                    fun list(): Optional<ListItem> = variant()

                    fun table(): Optional<TableItem> = variant()

                    fun text(): Optional<TextItem> = variant()

                    /**
                     * Checks the nine item classes in this order and calls the matching visit
                     * method. Anything else goes to unknown.
                     */
                    fun <T> accept(visitor: Visitor<T>): T =
                        when (value) {
                            is CodeItem -> visitor.visitCode(value)
                            is HeaderItem -> visitor.visitHeader(value)
                            is FooterItem -> visitor.visitFooter(value)
                            is HeadingItem -> visitor.visitHeading(value)
                            is ImageItem -> visitor.visitImage(value)
                            is LinkItem -> visitor.visitLink(value)
                            is ListItem -> visitor.visitList(value)
                            is TableItem -> visitor.visitTable(value)
                            is TextItem -> visitor.visitText(value)
                            else -> visitor.unknown(unknownJson())
                        }

                    /**
                     * Validates the wrapped item through ValidateItemVisitor and returns this.
                     */
                    fun validate() = apply { accept(ValidateItemVisitor()) }

                    /**
                     * Used by the Deserializer below, which passes it in as a lambda.
                     */
                    internal fun validity() = accept(ItemValidityVisitor())

                    /**
                     * An implementation must cover all nine item kinds. Only unknown has a
                     * default.
                     */
                    interface Visitor<out T> {
                        fun visitCode(code: CodeItem): T

                        fun visitHeader(header: HeaderItem): T

                        fun visitFooter(footer: FooterItem): T

                        fun visitHeading(heading: HeadingItem): T

                        fun visitImage(image: ImageItem): T

                        fun visitLink(link: LinkItem): T

                        fun visitList(list: ListItem): T

                        fun visitTable(table: TableItem): T

                        fun visitText(text: TextItem): T

                        // The default label here is "item", while the page unions use names such
                        // as "Items.Page".
                        fun unknown(json: JsonValue?): T = unknownValue("item", json)
                    }

                    /**
                     * Instead of a closure object, this passes a lambda that calls validity() on
                     * an Item. The nine type references follow the same order as accept.
                     */
                    internal class Deserializer :
                        UnionDeserializer<Item>(
                            ::Item,
                            { it.validity() },
                            CodeItemTypeReference(),
                            HeaderItemTypeReference(),
                            FooterItemTypeReference(),
                            HeadingItemTypeReference(),
                            ImageItemTypeReference(),
                            LinkItemTypeReference(),
                            ListItemTypeReference(),
                            TableItemTypeReference(),
                            TextItemTypeReference(),
                        )
                }

                /** A revision of a page's items: the new text, and the spans of the text it replaced. */
                class Revision
                // text is optional, and target_spans is required.
                @JsonCreator
                private constructor(
                    @JsonProperty("text") private val text: JsonField<String>,
                    @JsonProperty("target_spans") private val targetSpans: JsonField<List<TargetSpan>>,
                ) {
                    fun text(): Optional<String> = text.getOptional("text")

                    fun targetSpans(): List<TargetSpan> = targetSpans.getRequired("target_spans")

                    fun toBuilder() = Builder().from(this)

                    // Reads text for its optional check, then checks the target spans through
                    // ValidateTargetSpans.
                    fun validate() = apply {
                        text()
                        ValidateTargetSpans()(targetSpans())
                    }

                    override fun toString() = "Revision{text=$text, targetSpans=$targetSpans}"

                    companion object {
                        @JvmStatic fun builder() = Builder()
                    }

                    class Builder internal constructor() {
                        /**
                         * Starts as JsonValue.MISSING, which is also what from() copies when the
                         * source revision has no text.
                         */
                        private var text: JsonField<String> = JsonValue.MISSING
                        private var targetSpans: MutableList<TargetSpan>? = null

                        internal fun from(revision: Revision) = apply {
                            text = revision.text
                            targetSpans = revision.targetSpans.getOptional("target_spans").map(FromTargetSpansMutable()).orElse(null)
                        }

                        fun text(text: String) = apply { this.text = JsonField.of(text) }

                        fun targetSpans(targetSpans: List<TargetSpan>) = apply { this.targetSpans = BuilderTargetSpansMutable()(targetSpans) }

                        /**
                         * text is passed through unchanged, so it can still be missing.
                         * targetSpans falls back to an empty list.
                         */
                        fun build() = Revision(text, JsonField.of(BuildTargetSpansImmutable()(targetSpans ?: mutableListOf())))
                    }

                    /** A span of the text that a revision replaced. */
                    class TargetSpan @JsonCreator(mode = JsonCreator.Mode.DELEGATING) private constructor(json: JsonValue) : JsonObject(json)
                }
            }

            /** A page whose items could not be read. */
            class FailedStructuredPage @JsonCreator private constructor(
                @JsonProperty("page_number") pageNumber: JsonField<Long>,
                @JsonProperty("error") error: JsonField<String>,
            ) : FailedPage(pageNumber, error)
        }
    }

    /** What is known of each page. */
    class Metadata @JsonCreator private constructor(@JsonProperty("pages") private val pages: JsonField<List<Page>>) {

        /**
         * One entry per page. Unlike the other sections, these pages are plain objects, not
         * unions.
         */
        fun pages(): List<Page> = pages.getRequired("pages")

        fun toBuilder() = Builder().from(this)

        fun validate() = apply { pages().forEach { it.validate() } }

        override fun toString() = "Metadata{pages=$pages}"

        companion object {
            @JvmStatic fun builder() = Builder()
        }

        class Builder internal constructor() {
            private var pages: MutableList<Page>? = null

            internal fun from(metadata: Metadata) = apply {
                pages = metadata.pages.getOptional("pages").map(ParsingGetResponseMetadataBuilderFromClosure1x1).orElse(null)
            }

            fun pages(pages: List<Page>) = apply { this.pages = ParsingGetResponseMetadataBuilderPagesClosure1x1(pages) }

            /**
             * With no pages set, this builds a Metadata holding an empty page list.
             */
            fun build() = Metadata(JsonField.of(ParsingGetResponseMetadataBuilderBuildClosure(pages ?: emptyList())))
        }

        /** The metadata of one page. */
        class Page
        @JsonCreator
        private constructor(
            @JsonProperty("page_number") private val pageNumber: JsonField<Long>,
            @JsonProperty("success") private val success: JsonField<Boolean>,
        ) {
            // page_number is required on each page, and success is optional.
            fun pageNumber(): Long = pageNumber.getRequired("page_number")

            fun success(): Optional<Boolean> = success.getOptional("success")

            // Both calls only check the fields, so an absent success field passes validation.
            fun validate() = apply {
                pageNumber()
                success()
            }

            override fun toString() = "Page{pageNumber=$pageNumber, success=$success}"
        }
    }

    /** The forms found on each page, or why a page could not be read. */
    class Forms @JsonCreator private constructor(@JsonProperty("pages") private val pages: JsonField<List<Page>>) {

        /**
         * Each entry is a union of FormsResultPage and FailedFormsPage.
         */
        fun pages(): List<Page> = pages.getRequired("pages")

        fun toBuilder() = Builder().from(this)

        fun validate() = apply { pages().forEach { it.validate() } }

        override fun toString() = "Forms{pages=$pages}"

        companion object {
            @JvmStatic fun builder() = Builder()
        }

        class Builder internal constructor() {
            private var pages: List<Page>? = null

            internal fun from(forms: Forms) = apply {
                pages = forms.pages.getOptional("pages").map(ParsingGetResponseFormsBuilderFromClosure1x1()).orElse(null)
            }

            fun pages(pages: List<Page>) = apply { this.pages = ParsingGetResponseFormsBuilderPagesClosure1x1()(pages) }

            /**
             * Uses an empty list when pages was never set.
             */
            fun build() = Forms(JsonField.of(ParsingGetResponseFormsBuilderBuildClosure()(pages ?: emptyList())))
        }

        /** A page's forms, or the failure to read the page. */
        @JsonDeserialize(using = Page.Deserializer::class)
        class Page private constructor(value: Any) : Union(value) {

            /**
             * Same pattern as the other page unions: each accessor's declared Optional type
             * selects the variant.
             */
            fun formsResult(): Optional<FormsResultPage> = variant()

            fun failedForms(): Optional<FailedFormsPage> = variant()

            /**
             * Checks FormsResultPage first and FailedFormsPage second. Anything else goes to
             * unknown with the raw JSON.
             */
            fun <T> accept(visitor: Visitor<T>): T =
                when (value) {
                    is FormsResultPage -> visitor.visitFormsResult(value)
                    is FailedFormsPage -> visitor.visitFailedForms(value)
                    else -> visitor.unknown(unknownJson())
                }

            /**
             * Validates through a visitor and returns this.
             */
            fun validate() = apply { accept(ParsingGetResponseFormsPageValidateClosure1x1()) }

            internal fun validity() = accept(ParsingGetResponseFormsPageValidityClosure())

            interface Visitor<out T> {
                fun visitFormsResult(formsResult: FormsResultPage): T

                fun visitFailedForms(failedForms: FailedFormsPage): T

                fun unknown(json: JsonValue?): T = unknownValue("Forms.Page", json)
            }

            /**
             * One type reference per page kind, in the same order as accept.
             */
            internal class Deserializer :
                UnionDeserializer<Page>(
                    ::Page,
                    ParsingGetResponseFormsPageDeserializerDeserializeBestMatchesClosure3(),
                    ParsingGetResponseFormsPageDeserializerDeserializeInlinedJacksonTypeRefClosure(),
                    ParsingGetResponseFormsPageDeserializerDeserializeInlinedJacksonTypeRefClosure2(),
                )

            /** The forms of one page. */
            class FormsResultPage
            @JsonCreator
            private constructor(
                @JsonProperty("page_number") private val pageNumber: JsonField<Long>,
                @JsonProperty("forms") private val forms: JsonField<List<Form>>,
            ) {
                // page_number and forms are both required.
                fun pageNumber(): Long = pageNumber.getRequired("page_number")

                fun forms(): List<Form> = forms.getRequired("forms")

                fun toBuilder() = Builder().from(this)

                // Unlike validity below, this validates each form on the page.
                fun validate() = apply {
                    pageNumber()
                    forms().forEach { it.validate() }
                }

                // Checks only that page_number and the forms field can be read.
                internal fun validity() = validityOf { pageNumber().also { forms() } }

                override fun toString() = "FormsResultPage{pageNumber=$pageNumber, forms=$forms}"

                companion object {
                    @JvmStatic fun builder() = Builder()
                }

                class Builder internal constructor() {
                    /**
                     * A FormsResultPage built without pageNumber(Long) keeps this missing value.
                     */
                    private var pageNumber: JsonField<Long> = JsonValue.MISSING
                    private var forms: List<Form>? = null

                    internal fun from(page: FormsResultPage) = apply {
                        pageNumber = page.pageNumber
                        forms = page.forms.getOptional("forms").map(ParsingGetResponseFormsPageFormsResultPageBuilderFromClosure1x1()).orElse(null)
                    }

                    fun pageNumber(pageNumber: Long) = apply { this.pageNumber = JsonField.of(pageNumber) }

                    fun forms(forms: List<Form>) = apply { this.forms = ParsingGetResponseFormsPageFormsResultPageBuilderFormsClosure1x1()(forms) }

                    /**
                     * pageNumber passes through as a JsonField, and forms falls back to an empty
                     * list.
                     */
                    fun build() = FormsResultPage(pageNumber, JsonField.of(ParsingGetResponseFormsPageFormsResultPageBuilderBuildClosure()(forms ?: emptyList())))
                }
            }

            /** A page whose forms could not be read. */
            class FailedFormsPage @JsonCreator private constructor(
                @JsonProperty("page_number") pageNumber: JsonField<Long>,
                @JsonProperty("error") error: JsonField<String>,
            ) : FailedPage(pageNumber, error)
        }
    }

    /** The images found in the document, with where they are and what they show. */
    class ImagesContentMetadata @JsonCreator private constructor(@JsonProperty("images") private val images: JsonField<List<Image>>) {

        /**
         * images is required within this section, although the section itself is optional on the
         * response.
         */
        fun images(): List<Image> = images.getRequired("images")

        fun toBuilder() = Builder().from(this)

        fun validate() = apply { images().forEach { it.validate() } }

        override fun toString() = "ImagesContentMetadata{images=$images}"

        companion object {
            @JvmStatic fun builder() = Builder()
        }

        class Builder internal constructor() {
            private var images: List<Image>? = null

            internal fun from(metadata: ImagesContentMetadata) = apply {
                images = metadata.images.getOptional("images").map(ParsingGetResponseImagesContentMetadataBuilderFromClosure1x1()).orElse(null)
            }

            fun images(images: List<Image>) = apply { this.images = ParsingGetResponseImagesContentMetadataBuilderImagesClosure1x1()(images) }

            /**
             * Uses an empty list when images was never set.
             */
            fun build() = ImagesContentMetadata(JsonField.of(ParsingGetResponseImagesContentMetadataBuilderBuildClosure()(images ?: emptyList())))
        }

        /** One image: its file name and page, where it is and what it shows. */
        class Image
        @JsonCreator
        private constructor(
            @JsonProperty("filename") private val filename: JsonField<String>,
            @JsonProperty("page_number") private val pageNumber: JsonField<Long>,
            @JsonProperty("bbox") private val bbox: JsonField<Bbox>,
            @JsonProperty("category") private val category: JsonField<Category>,
        ) {
            // filename is the only required field of an image. page_number, bbox and category are
            // optional.
            fun filename(): String = filename.getRequired("filename")

            fun pageNumber(): Optional<Long> = pageNumber.getOptional("page_number")

            fun bbox(): Optional<Bbox> = bbox.getOptional("bbox")

            fun category(): Optional<Category> = category.getOptional("category")

            // bbox and category are validated through their closures only when present.
            fun validate() = apply {
                filename()
                pageNumber()
                bbox().ifPresent(ParsingGetResponseImagesContentMetadataImageValidateClosure1x1())
                category().ifPresent(ParsingGetResponseImagesContentMetadataImageValidateClosure1x2())
            }

            override fun toString() = "Image{filename=$filename, pageNumber=$pageNumber, bbox=$bbox, category=$category}"

            /** Where the image sits on its page. */
            class Bbox @JsonCreator(mode = JsonCreator.Mode.DELEGATING) private constructor(json: JsonValue) : JsonObject(json)

            /** What the image shows, as the API names it. */
            class Category @JsonCreator(mode = JsonCreator.Mode.DELEGATING) private constructor(json: JsonValue) : JsonObject(json)
        }
    }
}

/** A page that could not be read: its number, and why. */
abstract class FailedPage internal constructor(private val pageNumber: JsonField<Long>, private val error: JsonField<String>) {

    /**
     * Shared by FailedMarkdownPage, FailedStructuredPage and FailedFormsPage. Its internal
     * constructor keeps subclasses inside this module.
     */
    fun pageNumber(): Long = pageNumber.getRequired("page_number")

    fun error(): String = error.getRequired("error")

    /**
     * Both fields are required, so a failed page with no error message does not pass validation.
     */
    fun validate() = apply {
        pageNumber()
        error()
    }

    /**
     * Same checks as validate, run through validityOf for use in deserialization.
     */
    internal fun validity() = validityOf { validate() }

    /**
     * Uses the runtime class name, so a FailedFormsPage with page 3 and error "x" prints as
     * FailedFormsPage{pageNumber=3, error=x}, assuming JsonField prints its bare value.
     */
    override fun toString() = "${javaClass.simpleName}{pageNumber=$pageNumber, error=$error}"
}
