/*
 * Models the items a parsed page is made of: text, headings, code, images, links, tables, lists,
 * headers and footers. Each item carries a "type" property, an optional "md" string and an
 * optional list of BBox values. Jackson builds every item through its private @JsonCreator
 * constructor, and only ListItem and FooterItem also offer builders. Headers and footers hold
 * FooterItem.Item unions, and lists hold ListItem.Item unions, which can hold further lists. Each
 * validate reads every accessor and validates nested boxes and items, while each item's validity
 * looks at the type alone.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.StringEnum
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import java.util.Optional

/** Where an item sits on its page, in points from the top left corner. */
class BBox
/**
 * All four numbers are required doubles. Nothing here checks their signs, or that w and h are
 * positive.
 */
@JsonCreator
private constructor(
    @JsonProperty("x") private val x: JsonField<Double>,
    @JsonProperty("y") private val y: JsonField<Double>,
    @JsonProperty("w") private val w: JsonField<Double>,
    @JsonProperty("h") private val h: JsonField<Double>,
) {
    fun x(): Double = x.getRequired("x")

    fun y(): Double = y.getRequired("y")

    fun w(): Double = w.getRequired("w")

    fun h(): Double = h.getRequired("h")

    // Reading each accessor is the whole check: a BBox has no nested parts and keeps no validated
    // flag.
    fun validate() = apply {
        x()
        y()
        w()
        h()
    }

    override fun toString() = "BBox{x=$x, y=$y, w=$w, h=$h}"
}

/** A paragraph or line of text. */
class TextItem
@JsonCreator
private constructor(
    @JsonProperty("type") private val type: JsonField<Type>,
    @JsonProperty("value") private val value: JsonField<String>,
    @JsonProperty("md") private val md: JsonField<String>,
    @JsonProperty("bbox") private val bbox: JsonField<List<BBox>>,
) {
    // Required. TextItem.Type has no companion and a private constructor, so only Jackson can make
    // one, and TextItem has no builder either.
    fun type(): Type = type.getRequired("type")

    fun value(): String = value.getRequired("value")

    fun md(): Optional<String> = md.getOptional("md")

    fun bbox(): Optional<List<BBox>> = bbox.getOptional("bbox")

    // Validates the type and the boxes directly: type().validate(), then BBox.validate on each box
    // when the list is present.
    fun validate() = apply {
        type().validate()
        value()
        md()
        bbox().ifPresent { it.forEach(BBox::validate) }
    }

    // Checks only the type, leaving value, md and bbox to validate.
    internal fun validity() = validityOf { type().validate() }

    override fun toString() = "TextItem{value=$value, md=$md, bbox=$bbox}"

    // Known set is just "text". This Type has no of() and no constants.
    class Type @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, setOf("text"))
}

/** A heading, of a level from 1 (the highest) down. */
class HeadingItem
@JsonCreator
private constructor(
    @JsonProperty("type") private val type: JsonField<Type>,
    @JsonProperty("level") private val level: JsonField<Long>,
    @JsonProperty("value") private val value: JsonField<String>,
    @JsonProperty("md") private val md: JsonField<String>,
    @JsonProperty("bbox") private val bbox: JsonField<List<BBox>>,
) {
    fun type(): Type = type.getRequired("type")

    // Required Long, with no range check here, so 0 or a negative level passes through unchanged.
    fun level(): Long = level.getRequired("level")

    fun value(): String = value.getRequired("value")

    fun md(): Optional<String> = md.getOptional("md")

    fun bbox(): Optional<List<BBox>> = bbox.getOptional("bbox")

    // Runs the type check, reads level, value and md, and checks the boxes only when present.
    fun validate() = apply {
        HeadingItemValidateClosure1x2(type())
        level()
        value()
        md()
        bbox().ifPresent(HeadingItemValidateClosure1x1)
    }

    internal fun validity() = validityOf { type().validate() }

    override fun toString() = "HeadingItem{level=$level, value=$value, md=$md, bbox=$bbox}"

    // Known set is just "heading".
    class Type @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, setOf("heading"))
}

/** A block of code. */
class CodeItem
@JsonCreator
private constructor(
    @JsonProperty("type") private val type: JsonField<Type>,
    @JsonProperty("value") private val value: JsonField<String>,
    @JsonProperty("md") private val md: JsonField<String>,
    @JsonProperty("bbox") private val bbox: JsonField<List<BBox>>,
) {
    fun type(): Type = type.getRequired("type")

    fun value(): String = value.getRequired("value")

    fun md(): Optional<String> = md.getOptional("md")

    fun bbox(): Optional<List<BBox>> = bbox.getOptional("bbox")

    // Same steps as HeadingItem.validate without a level: type check, required value, optional md,
    // then any boxes.
    fun validate() = apply {
        CodeItemValidateType(type())
        value()
        md()
        bbox().ifPresent(CodeItemValidateBboxes)
    }

    internal fun validity() = validityOf { type().validate() }

    override fun toString() = "CodeItem{value=$value, md=$md, bbox=$bbox}"

    // Known set is just "code".
    class Type @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, setOf("code"))
}

/** An image, with its URL and caption where there are any. */
class ImageItem
@JsonCreator
private constructor(
    @JsonProperty("type") private val type: JsonField<Type>,
    @JsonProperty("url") private val url: JsonField<String>,
    @JsonProperty("caption") private val caption: JsonField<String>,
    @JsonProperty("md") private val md: JsonField<String>,
    @JsonProperty("bbox") private val bbox: JsonField<List<BBox>>,
) {
    fun type(): Type = type.getRequired("type")

    // url and caption are both optional, so an image may carry neither and still be valid by these
    // reads.
    fun url(): Optional<String> = url.getOptional("url")

    fun caption(): Optional<String> = caption.getOptional("caption")

    fun md(): Optional<String> = md.getOptional("md")

    fun bbox(): Optional<List<BBox>> = bbox.getOptional("bbox")

    // Runs the type check, reads the three optional strings and checks the boxes when present.
    fun validate() = apply {
        ImageItemValidateClosure1x2(type())
        url()
        caption()
        md()
        bbox().ifPresent(ImageItemValidateClosure1x1)
    }

    internal fun validity() = validityOf { type().validate() }

    override fun toString() = "ImageItem{url=$url, caption=$caption, md=$md, bbox=$bbox}"

    class Type @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, setOf("image"))
}

/** A link: its text and where it points. */
class LinkItem
@JsonCreator
private constructor(
    @JsonProperty("type") private val type: JsonField<Type>,
    @JsonProperty("text") private val text: JsonField<String>,
    @JsonProperty("url") private val url: JsonField<String>,
    @JsonProperty("md") private val md: JsonField<String>,
    @JsonProperty("bbox") private val bbox: JsonField<List<BBox>>,
) {
    fun type(): Type = type.getRequired("type")

    // text and url are both required here, unlike ImageItem, whose url is optional.
    fun text(): String = text.getRequired("text")

    fun url(): String = url.getRequired("url")

    fun md(): Optional<String> = md.getOptional("md")

    fun bbox(): Optional<List<BBox>> = bbox.getOptional("bbox")

    fun validate() = apply {
        LinkItemValidateClosure1x2(type())
        text()
        url()
        md()
        bbox().ifPresent(LinkItemValidateClosure1x1)
    }

    internal fun validity() = validityOf { type().validate() }

    override fun toString() = "LinkItem{text=$text, url=$url, md=$md, bbox=$bbox}"

    // Known set is just "link".
    class Type @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, setOf("link"))
}

/** A table, as rows of cell texts. */
class TableItem
@JsonCreator
private constructor(
    @JsonProperty("type") private val type: JsonField<Type>,
    @JsonProperty("rows") private val rows: JsonField<List<List<String>>>,
    @JsonProperty("md") private val md: JsonField<String>,
    @JsonProperty("bbox") private val bbox: JsonField<List<BBox>>,
) {
    fun type(): Type = type.getRequired("type")

    // Unlike FormTable, cells are plain strings and there is no list of column names. Rows may
    // differ in length, since nothing compares them.
    fun rows(): List<List<String>> = rows.getRequired("rows")

    fun md(): Optional<String> = md.getOptional("md")

    fun bbox(): Optional<List<BBox>> = bbox.getOptional("bbox")

    // rows() is read, but the strings in it get no further check.
    fun validate() = apply {
        type().validate()
        rows()
        md()
        bbox().ifPresent { it.forEach(BBox::validate) }
    }

    internal fun validity() = validityOf { type().validate() }

    override fun toString() = "TableItem{rows=$rows, md=$md, bbox=$bbox}"

    class Type @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, setOf("table"))
}

/** A list, whose entries are texts or nested lists. */
class ListItem
@JsonCreator
private constructor(
    @JsonProperty("type") private val type: JsonField<Type>,
    @JsonProperty("items") private val items: JsonField<List<Item>>,
    @JsonProperty("ordered") private val ordered: JsonField<Boolean>,
    @JsonProperty("md") private val md: JsonField<String>,
    @JsonProperty("bbox") private val bbox: JsonField<List<BBox>>,
) {
    fun type(): Type = type.getRequired("type")

    // Required. Each entry is a TextItem or a nested ListItem, so lists can nest to any depth.
    fun items(): List<Item> = items.getRequired("items")

    // An absent ordered differs from false: Builder leaves it as JsonValue.MISSING unless
    // ordered() is called.
    fun ordered(): Optional<Boolean> = ordered.getOptional("ordered")

    fun md(): Optional<String> = md.getOptional("md")

    fun bbox(): Optional<List<BBox>> = bbox.getOptional("bbox")

    fun toBuilder() = Builder().from(this)

    // Calls validate on each entry, so nested lists are reached through the entry union.
    fun validate() = apply {
        ListItemValidateClosure1x3(type())
        items().forEach { it.validate() }
        ordered()
        md()
        bbox().ifPresent(ListItemValidateClosure1x2)
    }

    // Only the type is looked at, as in every item here.
    internal fun validity() = validityOf { type().validate() }

    override fun toString() = "ListItem{items=$items, ordered=$ordered, md=$md, bbox=$bbox}"

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        /**
         * Defaults to Type.LIST. Builder has no setter for type, so only from() replaces it.
         */
        private var type: JsonField<Type> = JsonField.of(Type.LIST)
        private var items: List<Item>? = null
        private var ordered: JsonField<Boolean> = JsonValue.MISSING
        private var md: JsonField<String> = JsonValue.MISSING
        private var bbox: List<BBox>? = null

        /**
         * type, ordered and md are copied as the source's JsonField objects. items and bbox go
         * through getOptional and become null when that yields an empty Optional.
         */
        internal fun from(listItem: ListItem) = apply {
            type = listItem.type
            items = listItem.items.getOptional("items").map(ListItemBuilderFromClosure1x1).orElse(null)
            ordered = listItem.ordered
            md = listItem.md
            bbox = listItem.bbox.getOptional("bbox").map(ListItemBuilderFromClosure1x2).orElse(null)
        }

        fun items(items: List<Item>) = apply { this.items = ListItemBuilderItemsClosure1x1(items) }

        fun ordered(ordered: Boolean) = apply { this.ordered = JsonField.of(ordered) }

        fun md(md: String) = apply { this.md = JsonField.of(md) }

        fun bbox(bbox: List<BBox>) = apply { this.bbox = ListItemBuilderBboxClosure1x1(bbox) }

        /**
         * For example, builder().ordered(true).build() gives type list, an empty items list,
         * ordered true, md still JsonValue.MISSING and bbox from ofNullable(null).
         */
        fun build() =
            ListItem(
                type,
                JsonField.of(ListItemBuilderBuildClosure(items ?: emptyList())),
                ordered,
                md,
                JsonField.ofNullable(bbox?.let(ListItemBuilderBuildClosure2)),
            )
    }

    /** An entry of a list: a text or a nested list. */
    @JsonDeserialize(using = Item.Deserializer::class)
    class Item private constructor(value: Any) : Union(value) {

        fun text(): Optional<TextItem> = variant()

        fun list(): Optional<ListItem> = variant()

        /**
         * A TextItem goes to visitText and a ListItem to visitList. Any other held value reaches
         * unknown through unknownJson().
         */
        fun <T> accept(visitor: Visitor<T>): T =
            when (value) {
                is TextItem -> visitor.visitText(value)
                is ListItem -> visitor.visitList(value)
                else -> visitor.unknown(unknownJson())
            }

        /**
         * Returns this entry for chaining; validity() is the internal counterpart.
         */
        fun validate() = apply { accept(ListItemItemValidateClosure1x1()) }

        internal fun validity() = accept(ListItemItemValidityClosure())

        interface Visitor<out T> {
            fun visitText(text: TextItem): T

            fun visitList(list: ListItem): T

            // Labelled "ListItem.Item" for unknownValue.
            fun unknown(json: JsonValue?): T = unknownValue("ListItem.Item", json)
        }

        /**
         * Passes a best-match argument, then the two type references in the same order as the
         * accessors, text before list.
         */
        internal class Deserializer :
            UnionDeserializer<Item>(
                ::Item,
                ListItemItemDeserializerDeserializeBestMatchesClosure3,
                ListItemItemDeserializerDeserializeInlinedJacksonTypeRefClosure(),
                ListItemItemDeserializerDeserializeInlinedJacksonTypeRefClosure2(),
            )
    }

    // Known set is just "list". of() wraps any string as given.
    class Type @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, setOf("list")) {
        companion object {
            @JvmStatic fun of(value: String) = Type(JsonField.of(value))

            @JvmField val LIST = of("list")
        }
    }
}

/** The header of a page, holding items of the kinds a footer holds. */
class HeaderItem
@JsonCreator
private constructor(
    @JsonProperty("type") private val type: JsonField<Type>,
    @JsonProperty("items") private val items: JsonField<List<FooterItem.Item>>,
    @JsonProperty("md") private val md: JsonField<String>,
    @JsonProperty("bbox") private val bbox: JsonField<List<BBox>>,
) {
    fun type(): Type = type.getRequired("type")

    // Uses the footer's union, so a variant added to FooterItem.Item is also accepted in headers,
    // and every FooterItem.Item.Visitor serves both.
    fun items(): List<FooterItem.Item> = items.getRequired("items")

    fun md(): Optional<String> = md.getOptional("md")

    fun bbox(): Optional<List<BBox>> = bbox.getOptional("bbox")

    // Validates the type and boxes directly, as TextItem does, and calls validate on each item.
    fun validate() = apply {
        type().validate()
        items().forEach { it.validate() }
        md()
        bbox().ifPresent { it.forEach(BBox::validate) }
    }

    internal fun validity() = validityOf { type().validate() }

    override fun toString() = "HeaderItem{items=$items, md=$md, bbox=$bbox}"

    // Known set is just "header". HeaderItem has no builder.
    class Type @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, setOf("header"))
}

/** The footer of a page, and the items it holds. */
class FooterItem
@JsonCreator
private constructor(
    @JsonProperty("type") private val type: JsonField<Type>,
    @JsonProperty("items") private val items: JsonField<List<Item>>,
    @JsonProperty("md") private val md: JsonField<String>,
    @JsonProperty("bbox") private val bbox: JsonField<List<BBox>>,
) {
    fun type(): Type = type.getRequired("type")

    // Required. Each entry is one of the seven item kinds in FooterItem.Item.
    fun items(): List<Item> = items.getRequired("items")

    fun md(): Optional<String> = md.getOptional("md")

    fun bbox(): Optional<List<BBox>> = bbox.getOptional("bbox")

    fun toBuilder() = Builder().from(this)

    // Runs the type check, calls validate on each item, reads md and checks the boxes when
    // present.
    fun validate() = apply {
        FooterValidateType(type())
        items().forEach { it.validate() }
        md()
        bbox().ifPresent(FooterValidateBboxes)
    }

    internal fun validity() = validityOf { type().validate() }

    override fun toString() = "FooterItem{items=$items, md=$md, bbox=$bbox}"

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        /**
         * Defaults to Type.FOOTER. No setter exists, so only from() replaces it.
         */
        private var type: JsonField<Type> = JsonField.of(Type.FOOTER)
        private var items: List<Item>? = null
        private var md: JsonField<String> = JsonValue.MISSING
        private var bbox: List<BBox>? = null

        /**
         * type and md are copied as the same JsonField objects. items and bbox are unpacked
         * through getOptional and stay null when that yields an empty Optional.
         */
        internal fun from(footer: FooterItem) = apply {
            type = footer.type
            items = footer.items.getOptional("items").map(FooterBuilderFromItemsCopy).orElse(null)
            md = footer.md
            bbox = footer.bbox.getOptional("bbox").map(FooterBuilderFromBboxesCopy).orElse(null)
        }

        fun items(items: List<Item>) = apply { this.items = FooterBuilderItemsCopy(items) }

        fun md(md: String) = apply { this.md = JsonField.of(md) }

        fun bbox(bbox: List<BBox>) = apply { this.bbox = FooterBuilderBboxesCopy(bbox) }

        /**
         * Unset items become an empty list and unset bbox goes to ofNullable(null).
         * builder().build() is therefore a footer with no items and md still JsonValue.MISSING.
         */
        fun build() =
            FooterItem(
                type,
                JsonField.of(FooterBuilderItemsImmutable(items ?: emptyList())),
                md,
                JsonField.ofNullable(bbox?.let(FooterBuilderBboxesImmutable)),
            )
    }

    /** An item inside a header or footer. */
    @JsonDeserialize(using = Item.Deserializer::class)
    class Item private constructor(value: Any) : Union(value) {

        fun code(): Optional<CodeItem> = variant()

        fun heading(): Optional<HeadingItem> = variant()

        fun image(): Optional<ImageItem> = variant()

        fun link(): Optional<LinkItem> = variant()

        fun list(): Optional<ListItem> = variant()

        fun table(): Optional<TableItem> = variant()

        fun text(): Optional<TextItem> = variant()

        /**
         * The seven classes are separate final classes, so at most one check matches and their
         * order does not change the result. Any other held value reaches unknown through
         * unknownJson().
         */
        fun <T> accept(visitor: Visitor<T>): T =
            when (value) {
                is CodeItem -> visitor.visitCode(value)
                is HeadingItem -> visitor.visitHeading(value)
                is ImageItem -> visitor.visitImage(value)
                is LinkItem -> visitor.visitLink(value)
                is ListItem -> visitor.visitList(value)
                is TableItem -> visitor.visitTable(value)
                is TextItem -> visitor.visitText(value)
                else -> visitor.unknown(unknownJson())
            }

        /**
         * Returns this item for chaining. HeaderItem.validate and FooterItem.validate both come
         * through here.
         */
        fun validate() = apply { accept(FooterItemValidateVisitor()) }

        internal fun validity() = accept(FooterItemValidityVisitor())

        /**
         * Implementations must cover all seven kinds. Adding a kind adds a method here, which
         * every implementation then has to provide.
         */
        interface Visitor<out T> {
            fun visitCode(code: CodeItem): T

            fun visitHeading(heading: HeadingItem): T

            fun visitImage(image: ImageItem): T

            fun visitLink(link: LinkItem): T

            fun visitList(list: ListItem): T

            fun visitTable(table: TableItem): T

            fun visitText(text: TextItem): T

            // Labelled "FooterItem.Item" for unknownValue, for header items too.
            fun unknown(json: JsonValue?): T = unknownValue("FooterItem.Item", json)
        }

        /**
         * The seven type references follow the same order as the accessors and as accept's checks.
         */
        internal class Deserializer :
            UnionDeserializer<Item>(
                ::Item,
                { it.validity() },
                CodeItemTypeRef(),
                HeadingItemTypeRef(),
                ImageItemTypeRef(),
                LinkItemTypeRef(),
                ListItemTypeRef(),
                TableItemTypeRef(),
                TextItemTypeRef(),
            )
    }

    // Known set is just "footer". of() wraps any string as given.
    class Type @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, setOf("footer")) {
        companion object {
            @JvmStatic fun of(value: String) = Type(JsonField.of(value))

            @JvmField val FOOTER = of("footer")
        }
    }
}
