/*
 * Reads the JSON of a split job returned by a cancel call, with Jackson filling the private
 * constructor's JsonFields. Accessors split into required fields (id, status, categories) and
 * optional ones. validate() reads each field once, validates each category, and hands the strategy
 * and the result to their closures when present. It then caches success in a flag. toBuilder()
 * copies the fields into a Builder, whose build() rewraps the categories list as a field.
 */
package ai.torvanex.llamacloud.models.split

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.StringEnum
import ai.torvanex.llamacloud.models.beta.split.SplitCategory
import ai.torvanex.llamacloud.models.beta.split.SplitResultResponse
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Optional

/** A split job as cancelling it left it: its file, categories, status, and result once completed. */
class SplitCancelResponse
@JsonCreator
private constructor(
    @JsonProperty("id") private val id: JsonField<String>,
    @JsonProperty("status") private val status: JsonField<String>,
    @JsonProperty("file_id") private val fileId: JsonField<String>,
    @JsonProperty("categories") private val categories: JsonField<List<SplitCategory>>,
    @JsonProperty("splitting_strategy") private val splittingStrategy: JsonField<SplittingStrategy>,
    @JsonProperty("result") private val result: JsonField<SplitResultResponse>,
    @JsonProperty("error_message") private val errorMessage: JsonField<String>,
) {

    fun id(): String = id.getRequired("id")

    /** `pending`, `completed`, `failed` or `cancelled`. */
    fun status(): String = status.getRequired("status")

    fun fileId(): Optional<String> = fileId.getOptional("file_id")

    // categories is required, unlike the file id, strategy, result and error message.
    fun categories(): List<SplitCategory> = categories.getRequired("categories")

    fun splittingStrategy(): Optional<SplittingStrategy> = splittingStrategy.getOptional("splitting_strategy")

    fun result(): Optional<SplitResultResponse> = result.getOptional("result")

    fun errorMessage(): Optional<String> = errorMessage.getOptional("error_message")

    fun toBuilder() = Builder().from(this)

    // Set only at the end of validate(), so if any check throws, the flag stays false and the next
    // call repeats every check.
    private var validated: Boolean = false

    fun validate(): SplitCancelResponse = apply {
        if (validated) {
            return@apply
        }

        // The accessors are called only for the checks in getRequired and getOptional; their
        // values are discarded.
        id()
        status()
        fileId()
        // Each category runs its own validate(); an empty list passes with no calls.
        categories().forEach { it.validate() }
        splittingStrategy().ifPresent { SplitCancelResponseValidateClosure1x3(it) }
        result().ifPresent { SplitCancelResponseValidateClosure1x2(it) }
        errorMessage()
        validated = true
    }

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var id: JsonField<String> = JsonValue.MISSING
        private var status: JsonField<String> = JsonValue.MISSING
        private var fileId: JsonField<String> = JsonValue.MISSING
        /**
         * Held as a plain nullable list rather than a JsonField, so build() has to wrap it again.
         */
        private var categories: List<SplitCategory>? = null
        private var splittingStrategy: JsonField<SplittingStrategy> = JsonValue.MISSING
        private var result: JsonField<SplitResultResponse> = JsonValue.MISSING
        private var errorMessage: JsonField<String> = JsonValue.MISSING

        internal fun from(response: SplitCancelResponse) = apply {
            id = response.id
            status = response.status
            fileId = response.fileId
            // known() yields a value only for a KnownValue, so a categories field without one
            // becomes null here. build() then passes JsonField.ofNullable(null). When there is a
            // list, it goes through SplitCancelResponseBuilderFromClosure1x1.
            categories = response.categories.known()?.let(SplitCancelResponseBuilderFromClosure1x1)
            splittingStrategy = response.splittingStrategy
            result = response.result
            errorMessage = response.errorMessage
        }

        fun categories(categories: List<SplitCategory>) = apply {
            this.categories = SplitCancelResponseBuilderCategoriesClosure1x1(categories)
        }

        /**
         * All fields except categories pass through untouched. categories goes through
         * SplitCancelResponseBuilderBuildClosure only when it is non-null.
         */
        fun build() =
            SplitCancelResponse(
                id, status, fileId, JsonField.ofNullable(categories?.let(SplitCancelResponseBuilderBuildClosure)),
                splittingStrategy, result, errorMessage,
            )
    }

    override fun toString() =
        "SplitCancelResponse{id=$id, status=$status, fileId=$fileId, categories=$categories, " +
            "splittingStrategy=$splittingStrategy, result=$result, errorMessage=$errorMessage}"

    /** How pages that fit no category were split. */
    class SplittingStrategy
    @JsonCreator
    private constructor(
        @JsonProperty("allow_uncategorized") private val allowUncategorized: JsonField<AllowUncategorized>
    ) {

        fun allowUncategorized(): Optional<AllowUncategorized> = allowUncategorized.getOptional("allow_uncategorized")

        private var validated: Boolean = false

        // Uses the same once-only caching as the outer validate(). Only a present
        // allow_uncategorized reaches SplitCancelResponseSplittingStrategyValidateClosure1x1.
        fun validate(): SplittingStrategy = apply {
            if (validated) {
                return@apply
            }

            allowUncategorized().ifPresent { SplitCancelResponseSplittingStrategyValidateClosure1x1(it) }
            validated = true
        }

        override fun toString() = "SplittingStrategy{allowUncategorized=$allowUncategorized}"

        /** What becomes of pages that fit no category: a segment of their own, the nearest category, or none. */
        class AllowUncategorized @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, KNOWN) {

            companion object {
                /**
                 * The set of values handed to StringEnum as known. of() wraps any string,
                 * including ones outside this set.
                 */
                private val KNOWN = setOf("include", "forbid", "omit")

                @JvmStatic fun of(value: String) = AllowUncategorized(JsonField.of(value))

                @JvmField val INCLUDE = of("include")

                @JvmField val FORBID = of("forbid")

                @JvmField val OMIT = of("omit")
            }
        }
    }
}
