/*
 * Models a split job read from JSON, keeping each field as a JsonField until it is read. id,
 * status and categories are read as required and the rest as optional. validate reads every field
 * once and passes nested values on for their own checks. The Builder can start from an existing
 * job through toBuilder; it keeps categories as a mutable list and turns it back into a field in
 * build. The two aliases at the end make the same type serve as the create and get responses.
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

/** A split job: its file, categories, status, and result once completed. */
class SplitListResponse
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

    fun categories(): List<SplitCategory> = categories.getRequired("categories")

    fun splittingStrategy(): Optional<SplittingStrategy> = splittingStrategy.getOptional("splitting_strategy")

    fun result(): Optional<SplitResultResponse> = result.getOptional("result")

    fun errorMessage(): Optional<String> = errorMessage.getOptional("error_message")

    fun toBuilder() = Builder().from(this)

    private var validated: Boolean = false

    // The flag is set last, so a throw from any accessor or nested check leaves it false and the
    // next call repeats everything. After one success, later calls return at once.
    fun validate(): SplitListResponse = apply {
        if (validated) {
            return@apply
        }

        id()
        status()
        fileId()
        categories().forEach { it.validate() }
        // Optional nested values are passed on only when present, so a missing strategy or result
        // is not an error here.
        splittingStrategy().ifPresent { SplitListResponseValidateClosure1x3(it) }
        result().ifPresent { SplitListResponseValidateClosure1x2(it) }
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
         * Unlike the other fields, categories is held as a nullable mutable list instead of a
         * JsonField. null means it was never set, and build wraps it through JsonField.ofNullable.
         */
        private var categories: MutableList<SplitCategory>? = null
        private var splittingStrategy: JsonField<SplittingStrategy> = JsonValue.MISSING
        private var result: JsonField<SplitResultResponse> = JsonValue.MISSING
        private var errorMessage: JsonField<String> = JsonValue.MISSING

        internal fun from(response: SplitListResponse) = apply {
            id = response.id
            status = response.status
            fileId = response.fileId
            // When known() on the categories field gives null, the list stays null. Otherwise the
            // value goes through SplitListResponseBuilderFromClosure1x1 to become the builder's
            // list. The other six fields are taken as they stand.
            categories = response.categories.known()?.let(SplitListResponseBuilderFromClosure1x1)
            splittingStrategy = response.splittingStrategy
            result = response.result
            errorMessage = response.errorMessage
        }

        fun categories(categories: List<SplitCategory>) = apply {
            this.categories = SplitListResponseBuilderCategoriesClosure1x1(categories)
        }

        /**
         * When the list is set, it goes through SplitListResponseBuilderBuildClosure; when it is
         * not, the field comes from JsonField.ofNullable of null. The other six fields go in as
         * set, and each is MISSING if never set.
         */
        fun build() =
            SplitListResponse(
                id, status, fileId, JsonField.ofNullable(categories?.let(SplitListResponseBuilderBuildClosure)),
                splittingStrategy, result, errorMessage,
            )
    }

    override fun toString() =
        "SplitListResponse{id=$id, status=$status, fileId=$fileId, categories=$categories, " +
            "splittingStrategy=$splittingStrategy, result=$result, errorMessage=$errorMessage}"

    /** How pages that fit no category were split. */
    class SplittingStrategy
    @JsonCreator
    private constructor(
        @JsonProperty("allow_uncategorized") private val allowUncategorized: JsonField<AllowUncategorized>
    ) {

        fun allowUncategorized(): Optional<AllowUncategorized> = allowUncategorized.getOptional("allow_uncategorized")

        private var validated: Boolean = false

        // Follows the same once-only pattern as SplitListResponse.validate. The flag is set only
        // after the allowUncategorized value, when present, has been passed on.
        fun validate(): SplittingStrategy = apply {
            if (validated) {
                return@apply
            }

            allowUncategorized().ifPresent { SplitListResponseSplittingStrategyValidateClosure1x1(it) }
            validated = true
        }

        override fun toString() = "SplittingStrategy{allowUncategorized=$allowUncategorized}"

        /** What becomes of pages that fit no category: a segment of their own, the nearest category, or none. */
        class AllowUncategorized @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, KNOWN) {

            companion object {
                /**
                 * These are the values handed to StringEnum along with the value. of accepts any
                 * string, including one outside this set, and the three constants below are built
                 * with it.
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

/** The split job that was started. */
typealias SplitCreateResponse = SplitListResponse

/** The split job with the given ID. */
typealias SplitGetResponse = SplitListResponse
