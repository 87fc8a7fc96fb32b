/*
 * Models the forms a parse returns as a tree. A Form holds parts, and each part, like a section's
 * item, a field's value item or a cell's item, is a union holding a FormField, FormSection or
 * FormTable, so forms can nest to any depth. Unions have private constructors and are made by
 * their Jackson deserializers; accept reads them by picking the visitor method from the held
 * value's runtime class. Records read required properties through getRequired and optional ones
 * through getOptional, and validate reads each one and calls validate on nested parts. Builders
 * keep lists as plain nullable lists and wrap them in JsonField only in build.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.StringEnum
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import java.util.Optional

/** A form found on a page: its fields, sections and tables. */
class Form
/**
 * Jackson calls this constructor with the "json" property; outside Jackson, Builder.build is the
 * only way to make a Form.
 */
@JsonCreator
private constructor(@JsonProperty("json") private val json: JsonField<List<Json>>) {

    fun json(): List<Json> = json.getRequired("json")

    // Goes through Builder.from, so the new builder starts with this form's parts and can be
    // changed without touching this form.
    fun toBuilder() = Builder().from(this)

    // Calls validate on every part each time. No flag is kept, so repeated calls walk the whole
    // tree again.
    fun validate() = apply { json().forEach { it.validate() } }

    override fun toString() = "Form{json=$json}"

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var json: List<Json>? = null

        /**
         * When getOptional yields an empty Optional, map is skipped and orElse(null) leaves json
         * null, which build later turns into an empty list.
         */
        internal fun from(form: Form) = apply { json = form.json.getOptional("json").map(FormBuilderFromMutableCopy).orElse(null) }

        /**
         * Replaces any list set earlier or copied in by from().
         */
        fun json(json: List<Json>) = apply { this.json = FormBuilderJsonMutableCopy(json) }

        /**
         * A list that was never set becomes an empty list, so a built Form always has json
         * present: builder().build() is a form with zero parts.
         */
        fun build() = Form(JsonField.of(ImmutableFormJsonList(json ?: emptyList())))
    }

    /** A part of a form: a field, a section or a table. */
    @JsonDeserialize(using = Json.Deserializer::class)
    class Json private constructor(value: Any) : Union(value) {

        fun field(): Optional<FormField> = variant()

        fun section(): Optional<FormSection> = variant()

        fun table(): Optional<FormTable> = variant()

        /**
         * Shares visitPart with FormField.ValueItem and FormSection.Item. The visitor's methods
         * are passed as bound references, so an override of unknown on the visitor is the one that
         * runs.
         */
        fun <T> accept(visitor: Visitor<T>): T = visitPart(value, visitor::visitField, visitor::visitSection, visitor::visitTable, visitor::unknown)

        /**
         * Returns this part for chaining. validity() below is the internal counterpart, and the
         * deserializer is handed a lambda over it.
         */
        fun validate() = apply { accept(FormJsonValidateVisitor()) }

        internal fun validity() = accept(FormJsonValidityVisitor())

        /**
         * Implementations must handle all three variants. unknown has a default body, so it only
         * needs overriding to treat an unmatched value differently.
         */
        interface Visitor<out T> {
            fun visitField(field: FormField): T

            fun visitSection(section: FormSection): T

            fun visitTable(table: FormTable): T

            // json is null when the held value is not a JsonValue, because visitPart casts with
            // as?. The label names this union to unknownValue.
            fun unknown(json: JsonValue?): T = unknownValue("Form.Json", json)
        }

        /**
         * The three type references come in field, section, table order, the same order as the
         * accessors and as visitPart's checks.
         */
        internal class Deserializer :
            UnionDeserializer<Json>(::Json, { it.validity() }, FormJsonFieldTypeRef(), FormJsonSectionTypeRef(), FormJsonTableTypeRef())
    }
}

/** Calls the visit of the form part [value] holds. */
private fun <T> visitPart(
    value: Any,
    field: (FormField) -> T,
    section: (FormSection) -> T,
    table: (FormTable) -> T,
    unknown: (JsonValue?) -> T,
): T =
    when (value) {
        is FormField -> field(value)
        is FormSection -> section(value)
        is FormTable -> table(value)
        else -> unknown(value as? JsonValue)
    }

/** A field of a form: its key and value, and the items the value is made of. */
class FormField
@JsonCreator
private constructor(
    @JsonProperty("type") private val type: JsonField<Type>,
    @JsonProperty("key") private val key: JsonField<String>,
    @JsonProperty("value") private val value: JsonField<Value>,
    @JsonProperty("value_items") private val valueItems: JsonField<List<ValueItem>>,
    @JsonProperty("bbox") private val bbox: JsonField<List<BBox>>,
) {
    // Required. A field made by Builder always has it, since the builder starts from Type.FIELD
    // and has no setter for type.
    fun type(): Type = type.getRequired("type")

    fun key(): String = key.getRequired("key")

    // value and valueItems are independent: a field may have neither, either or both, and nothing
    // here ties them together.
    fun value(): Optional<Value> = value.getOptional("value")

    // value_items reuses the field, section and table union, so a field's value can hold whole
    // sections or tables.
    fun valueItems(): Optional<List<ValueItem>> = valueItems.getOptional("value_items")

    fun bbox(): Optional<List<BBox>> = bbox.getOptional("bbox")

    fun toBuilder() = Builder().from(this)

    // Reads the required key and passes type and each present optional part to its check. Absent
    // optional parts are skipped through ifPresent, so a field with only type and key never
    // touches value, value_items or bbox here.
    fun validate() = apply {
        FormFieldValidateType(type())
        key()
        value().ifPresent(FormFieldValidateValue)
        valueItems().ifPresent(FormFieldValidateValueItems)
        bbox().ifPresent(FormFieldValidateBboxes)
    }

    // Looks only at the type, while validate reads every property.
    internal fun validity() = validityOf { type().validate() }

    override fun toString() = "FormField{key=$key, value=$value, valueItems=$valueItems, bbox=$bbox}"

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        /**
         * For example, builder().key("Name").build() yields type field and key Name, with value
         * left as JsonValue.MISSING and both lists null.
         */
        private var type: JsonField<Type> = JsonField.of(Type.FIELD)
        /**
         * build does not check key, so a field built without key() is still created, and its key()
         * then asks getRequired for a value that was never set.
         */
        private var key: JsonField<String> = JsonValue.MISSING
        private var value: JsonField<Value> = JsonValue.MISSING
        /**
         * Lists are plain lists here and are wrapped only in build. There a null list goes to
         * JsonField.ofNullable instead of becoming an empty list, unlike the required lists of
         * Form, FormSection and FormTable.
         */
        private var valueItems: List<ValueItem>? = null
        private var bbox: List<BBox>? = null

        /**
         * type, key and value are copied as the same JsonField objects, so whatever the source
         * field held carries over unread. Only the two lists are unpacked through getOptional.
         */
        internal fun from(field: FormField) = apply {
            type = field.type
            key = field.key
            value = field.value
            valueItems = field.valueItems.getOptional("value_items").map(FormFieldBuilderFromValueItemMutableCopy).orElse(null)
            bbox = field.bbox.getOptional("bbox").map(FormFieldBuilderFromBboxMutableCopy).orElse(null)
        }

        fun key(key: String) = apply { this.key = JsonField.of(key) }

        fun value(value: Value) = apply { this.value = JsonField.of(value) }

        fun valueItems(valueItems: List<ValueItem>) = apply { this.valueItems = FormFieldBuilderValueItemsMutableCopy(valueItems) }

        fun bbox(bbox: List<BBox>) = apply { this.bbox = FormFieldBuilderBboxMutableCopy(bbox) }

        fun build() =
            FormField(
                type,
                key,
                value,
                JsonField.ofNullable(valueItems?.let(ImmutableValueItemList)),
                JsonField.ofNullable(bbox?.let(ImmutableBBoxList)),
            )
    }

    /** The value of a field: a string or a boolean. */
    @JsonDeserialize(using = Value.Deserializer::class)
    class Value private constructor(value: Any) : Union(value) {

        fun string(): Optional<String> = variant()

        fun bool(): Optional<Boolean> = variant()

        /**
         * Dispatches on the held value's runtime class: a String goes to visitString, a Boolean to
         * visitBool, and anything else goes to unknown with unknownJson() rather than with a cast
         * as in visitPart.
         */
        fun <T> accept(visitor: Visitor<T>): T =
            when (value) {
                is String -> visitor.visitString(value)
                is Boolean -> visitor.visitBool(value)
                else -> visitor.unknown(unknownJson())
            }

        fun validate() = apply { accept(FormFieldValueValidateVisitor()) }

        internal fun validity() = accept(FormFieldValueValidityVisitor())

        interface Visitor<out T> {
            fun visitString(string: String): T

            fun visitBool(bool: Boolean): T

            // Default reply for a value that is neither a string nor a boolean, labelled
            // "FormField.Value".
            fun unknown(json: JsonValue?): T = unknownValue("FormField.Value", json)
        }

        /**
         * Takes FormFieldValueBestMatchKey where the part unions take a validity() lambda, then
         * one type reference each for string and boolean.
         */
        internal class Deserializer :
            UnionDeserializer<Value>(::Value, FormFieldValueBestMatchKey, FormFieldValueStringTypeRef(), FormFieldValueBooleanTypeRef())
    }

    /** An item that a field's value is made of: a field, a section or a table. */
    @JsonDeserialize(using = ValueItem.Deserializer::class)
    class ValueItem private constructor(value: Any) : Union(value) {

        fun field(): Optional<FormField> = variant()

        fun section(): Optional<FormSection> = variant()

        fun table(): Optional<FormTable> = variant()

        /**
         * Shares visitPart with Form.Json, so the same field, section, table order applies, and a
         * held value that is not a JsonValue reaches unknown as null.
         */
        fun <T> accept(visitor: Visitor<T>): T = visitPart(value, visitor::visitField, visitor::visitSection, visitor::visitTable, visitor::unknown)

        fun validate() = apply { accept(FormFieldValueItemValidateVisitor()) }

        internal fun validity() = accept(FormFieldValueItemValidityVisitor())

        interface Visitor<out T> {
            fun visitField(field: FormField): T

            fun visitSection(section: FormSection): T

            fun visitTable(table: FormTable): T

            // Labelled "FormField.ValueItem" so that unknownValue can tell it apart from the other
            // unions.
            fun unknown(json: JsonValue?): T = unknownValue("FormField.ValueItem", json)
        }

        /**
         * Type references come in the same field, section, table order as the accessors.
         */
        internal class Deserializer :
            UnionDeserializer<ValueItem>(
                ::ValueItem,
                { it.validity() },
                FormFieldValueItemFieldTypeRef(),
                FormFieldValueItemSectionTypeRef(),
                FormFieldValueItemTableTypeRef(),
            )
    }

    // A StringEnum whose known set is just "field". of() wraps any string as given, whether or not
    // it is in that set.
    class Type @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, setOf("field")) {
        companion object {
            @JvmStatic fun of(value: String) = Type(JsonField.of(value))

            /**
             * The value every new FormField.Builder starts with.
             */
            @JvmField val FIELD = of("field")
        }
    }
}

/** A section of a form, with its title and the fields, sections and tables in it. */
class FormSection
@JsonCreator
private constructor(
    @JsonProperty("type") private val type: JsonField<Type>,
    @JsonProperty("title") private val title: JsonField<String>,
    @JsonProperty("items") private val items: JsonField<List<Item>>,
) {
    fun type(): Type = type.getRequired("type")

    // A section may have no title, while items is required. builder().build() gives a section of
    // type section with no title and an empty items list.
    fun title(): Optional<String> = title.getOptional("title")

    fun items(): List<Item> = items.getRequired("items")

    fun toBuilder() = Builder().from(this)

    // Runs the type check, reads the optional title and calls validate on each item, so nested
    // sections and tables inside the items are reached through their union.
    fun validate() = apply {
        FormSectionValidateClosure1x2(type())
        title()
        items().forEach { it.validate() }
    }

    // Only the type is looked at here; title and items are left to validate.
    internal fun validity() = validityOf { type().validate() }

    override fun toString() = "FormSection{title=$title, items=$items}"

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        /**
         * Defaults to Type.SECTION, and Builder has no setter, so only from() can change it.
         */
        private var type: JsonField<Type> = JsonField.of(Type.SECTION)
        private var title: JsonField<String> = JsonValue.MISSING
        private var items: List<Item>? = null

        /**
         * type and title are copied as the source's JsonField objects; items goes through
         * getOptional and becomes null when that yields an empty Optional.
         */
        internal fun from(section: FormSection) = apply {
            type = section.type
            title = section.title
            items = section.items.getOptional("items").map(FormSectionBuilderFromClosure1x1).orElse(null)
        }

        fun title(title: String) = apply { this.title = JsonField.of(title) }

        fun items(items: List<Item>) = apply { this.items = FormSectionBuilderItemsClosure1x1(items) }

        /**
         * Unset items become an empty list, so a built section always has items present.
         */
        fun build() = FormSection(type, title, JsonField.of(FormSectionBuilderBuildClosure(items ?: emptyList())))
    }

    /** A part of a section: a field, a section or a table. */
    @JsonDeserialize(using = Item.Deserializer::class)
    class Item private constructor(value: Any) : Union(value) {

        fun field(): Optional<FormField> = variant()

        fun section(): Optional<FormSection> = variant()

        fun table(): Optional<FormTable> = variant()

        /**
         * Same shared dispatch as Form.Json and FormField.ValueItem.
         */
        fun <T> accept(visitor: Visitor<T>): T = visitPart(value, visitor::visitField, visitor::visitSection, visitor::visitTable, visitor::unknown)

        fun validate() = apply { accept(FormSectionItemValidateClosure1x1()) }

        internal fun validity() = accept(FormSectionItemValidityClosure())

        interface Visitor<out T> {
            fun visitField(field: FormField): T

            fun visitSection(section: FormSection): T

            fun visitTable(table: FormTable): T

            // Labelled "FormSection.Item" for unknownValue.
            fun unknown(json: JsonValue?): T = unknownValue("FormSection.Item", json)
        }

        /**
         * The three type references follow the field, section, table order of the accessors.
         */
        internal class Deserializer :
            UnionDeserializer<Item>(
                ::Item,
                { it.validity() },
                FormSectionItemDeserializerDeserializeInlinedJacksonTypeRefClosure(),
                FormSectionItemDeserializerDeserializeInlinedJacksonTypeRefClosure2(),
                FormSectionItemDeserializerDeserializeInlinedJacksonTypeRefClosure3(),
            )
    }

    // Known set is just "section". of() does not check the string against it.
    class Type @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, setOf("section")) {
        companion object {
            @JvmStatic fun of(value: String) = Type(JsonField.of(value))

            @JvmField val SECTION = of("section")
        }
    }
}

/** A table of a form: its column names and its rows of cells. */
class FormTable
@JsonCreator
private constructor(
    @JsonProperty("type") private val type: JsonField<Type>,
    @JsonProperty("columns") private val columns: JsonField<List<String>>,
    @JsonProperty("rows") private val rows: JsonField<List<List<Row>>>,
    @JsonProperty("bbox") private val bbox: JsonField<List<BBox>>,
) {
    fun type(): Type = type.getRequired("type")

    // Required, like rows. Nothing compares a row's length to the number of columns, so a 3-column
    // table can carry a 2-cell row.
    fun columns(): List<String> = columns.getRequired("columns")

    // Each inner list is one row, and each Row in it is one cell.
    fun rows(): List<List<Row>> = rows.getRequired("rows")

    fun bbox(): Optional<List<BBox>> = bbox.getOptional("bbox")

    fun toBuilder() = Builder().from(this)

    // Calls validate on every cell of every row. A table with zero rows only runs the type check,
    // reads columns and checks any boxes.
    fun validate() = apply {
        FormTableValidateClosure1x3(type())
        columns()
        rows().forEach { row -> row.forEach { it.validate() } }
        bbox().ifPresent(FormTableValidateClosure1x2)
    }

    // Only the type is looked at, as in FormField and FormSection.
    internal fun validity() = validityOf { type().validate() }

    override fun toString() = "FormTable{columns=$columns, rows=$rows, bbox=$bbox}"

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        /**
         * Defaults to Type.TABLE. No setter exists, so only from() replaces it.
         */
        private var type: JsonField<Type> = JsonField.of(Type.TABLE)
        private var columns: List<String>? = null
        private var rows: List<List<Row>>? = null
        private var bbox: List<BBox>? = null

        /**
         * Unlike FormField.from, all three lists go through getOptional here, so a table whose
         * columns were absent gets a null list in the builder and an empty one after build.
         */
        internal fun from(table: FormTable) = apply {
            type = table.type
            columns = table.columns.getOptional("columns").map(FormTableBuilderFromClosure1x3).orElse(null)
            rows = table.rows.getOptional("rows").map(FormTableBuilderFromClosure1x1).orElse(null)
            bbox = table.bbox.getOptional("bbox").map(FormTableBuilderFromClosure1x2).orElse(null)
        }

        fun columns(columns: List<String>) = apply { this.columns = FormTableBuilderColumnsClosure1x1(columns) }

        fun rows(rows: List<List<Row>>) = apply { this.rows = FormTableBuilderRowsClosure1x1(rows) }

        fun bbox(bbox: List<BBox>) = apply { this.bbox = FormTableBuilderBboxClosure1x1(bbox) }

        /**
         * columns and rows become empty lists when unset, and bbox goes to ofNullable(null).
         * builder().build() is therefore a table with no columns, no rows and nothing set for
         * bbox.
         */
        fun build() =
            FormTable(
                type,
                JsonField.of(FormTableBuilderBuildClosure3(columns ?: emptyList())),
                JsonField.of(FormTableBuilderBuildClosure(rows ?: emptyList())),
                JsonField.ofNullable(bbox?.let(FormTableBuilderBuildClosure2)),
            )
    }

    /** A cell of a table: a plain string, or the items it holds. */
    @JsonDeserialize(using = Row.Deserializer::class)
    class Row private constructor(value: Any) : Union(value) {

        fun string(): Optional<String> = variant()

        fun formTableCellItems(): Optional<FormTableCellItems> = variant()

        /**
         * A String cell goes to visitString and a FormTableCellItems cell to
         * visitFormTableCellItems. Any other held value reaches unknown through unknownJson().
         */
        fun <T> accept(visitor: Visitor<T>): T =
            when (value) {
                is String -> visitor.visitString(value)
                is FormTableCellItems -> visitor.visitFormTableCellItems(value)
                else -> visitor.unknown(unknownJson())
            }

        fun validate() = apply { accept(FormTableRowValidateClosure1x1()) }

        internal fun validity() = accept(FormTableRowValidityClosure())

        interface Visitor<out T> {
            fun visitString(string: String): T

            fun visitFormTableCellItems(formTableCellItems: FormTableCellItems): T

            // Labelled "FormTable.Row" for unknownValue.
            fun unknown(json: JsonValue?): T = unknownValue("FormTable.Row", json)
        }

        /**
         * Passes a best-match argument like FormField.Value rather than a validity() lambda,
         * followed by the two type references.
         */
        internal class Deserializer :
            UnionDeserializer<Row>(
                ::Row,
                FormTableRowDeserializerDeserializeBestMatchesClosure3,
                FormTableRowDeserializerDeserializeInlinedJacksonTypeRefClosure2(),
                FormTableRowDeserializerDeserializeInlinedJacksonTypeRefClosure(),
            )
    }

    // Known set is just "table". of() does not check the string against it.
    class Type @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, setOf("table")) {
        companion object {
            @JvmStatic fun of(value: String) = Type(JsonField.of(value))

            @JvmField val TABLE = of("table")
        }
    }
}

/** The items that a cell of a form's table holds. */
class FormTableCellItems
@JsonCreator
private constructor(@JsonProperty("items") private val items: JsonField<List<FormSection.Item>>) {

    // A cell's items reuse FormSection.Item, so a table cell can hold fields, sections or further
    // tables, which nest without limit.
    fun items(): List<FormSection.Item> = items.getRequired("items")

    // Calls validate on each item, and so on into any sections and tables they hold.
    fun validate() = apply { items().forEach { it.validate() } }

    // This record has no type property, so validity reads items instead.
    internal fun validity() = validityOf { items() }

    override fun toString() = "FormTableCellItems{items=$items}"
}
