/*
 * Holds the JSON models of parse-job responses. ParsingJob keeps the five fields that the create
 * and cancel responses share, and each subclass binds its own Usage and UserMetadata types through
 * a Jackson creator. The list-page and versions responses wrap other payloads. Accessors read
 * their JsonField on each call, and validate() runs those reads up front so that a failing getter
 * shows up there instead of on a later access.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.JsonValue
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Optional

/** A parse job: its id, its status and, where it failed, why. */
abstract class ParsingJob<U : JsonObject, M : JsonObject> internal constructor(
    private val id: JsonField<String>,
    private val status: JsonField<String>,
    private val errorMessage: JsonField<String>,
    private val usage: JsonField<U>,
    private val userMetadata: JsonField<M>,
) {
    /**
     * Id and status are read with getRequired, and the other three fields with getOptional. Each
     * call passes the field's wire name.
     */
    fun id(): String = id.getRequired("id")

    /** The status as the API names it: PENDING, SUCCESS, CANCELLED, ... */
    fun status(): String = status.getRequired("status")

    fun errorMessage(): Optional<String> = errorMessage.getOptional("error_message")

    fun usage(): Optional<U> = usage.getOptional("usage")

    fun userMetadata(): Optional<M> = userMetadata.getOptional("user_metadata")

    /**
     * This flag is set only after every check in validateJob has passed, so a validation that
     * failed runs again in full on the next call.
     */
    private var validated: Boolean = false

    /**
     * Calls each accessor for its check, then hands any usage and metadata that are present to the
     * subclass's validators. The required fields are checked first, so a missing id fails before
     * usage is looked at. Once the flag is set, later calls return at once without reading
     * anything.
     */
    internal fun validateJob(validateUsage: (U) -> Unit, validateUserMetadata: (M) -> Unit) {
        if (validated) {
            return
        }

        id()
        status()
        errorMessage()
        usage().ifPresent(validateUsage)
        userMetadata().ifPresent(validateUserMetadata)
        validated = true
    }

    /**
     * Prints the stored JsonField values, not the accessors, so building this string never goes
     * through getRequired.
     */
    override fun toString() =
        "${javaClass.simpleName}{id=$id, status=$status, errorMessage=$errorMessage, usage=$usage, userMetadata=$userMetadata}"
}

/** The job that was started. */
class ParsingCreateResponse
@JsonCreator
private constructor(
    @JsonProperty("id") id: JsonField<String>,
    @JsonProperty("status") status: JsonField<String>,
    @JsonProperty("error_message") errorMessage: JsonField<String>,
    @JsonProperty("usage") usage: JsonField<Usage>,
    @JsonProperty("user_metadata") userMetadata: JsonField<UserMetadata>,
) : ParsingJob<ParsingCreateResponse.Usage, ParsingCreateResponse.UserMetadata>(id, status, errorMessage, usage, userMetadata) {

    // Returns this response after validateJob, which gets ParsingCreateResponseValidateClosure1x1
    // for usage and ParsingCreateResponseValidateClosure1x2 for user metadata.
    fun validate() = apply { validateJob(ParsingCreateResponseValidateClosure1x1, ParsingCreateResponseValidateClosure1x2) }

    /** What the job used, as the API counts it. */
    class Usage @JsonCreator(mode = JsonCreator.Mode.DELEGATING) private constructor(json: JsonValue) : JsonObject(json)

    /** The metadata the job was created with. */
    class UserMetadata @JsonCreator(mode = JsonCreator.Mode.DELEGATING) private constructor(json: JsonValue) : JsonObject(json)
}

/** The job that was cancelled. */
class ParsingCancelResponse
@JsonCreator
private constructor(
    @JsonProperty("id") id: JsonField<String>,
    @JsonProperty("status") status: JsonField<String>,
    @JsonProperty("error_message") errorMessage: JsonField<String>,
    @JsonProperty("usage") usage: JsonField<Usage>,
    @JsonProperty("user_metadata") userMetadata: JsonField<UserMetadata>,
) : ParsingJob<ParsingCancelResponse.Usage, ParsingCancelResponse.UserMetadata>(id, status, errorMessage, usage, userMetadata) {

    // Works like the create response but passes ParsingCancelResponseValidateClosure1x1 and
    // ParsingCancelResponseValidateClosure1x2.
    fun validate() = apply { validateJob(ParsingCancelResponseValidateClosure1x1, ParsingCancelResponseValidateClosure1x2) }

    /** What the job used, as the API counts it. */
    class Usage @JsonCreator(mode = JsonCreator.Mode.DELEGATING) private constructor(json: JsonValue) : JsonObject(json)

    /** The metadata the job was created with. */
    class UserMetadata @JsonCreator(mode = JsonCreator.Mode.DELEGATING) private constructor(json: JsonValue) : JsonObject(json)
}

/** One page of parse jobs, and the token of the next page where there is one. */
class ParsingListPageResponse
@JsonCreator
private constructor(
    @JsonProperty("items") private val items: JsonField<List<ParsingGetResponse.Job>>,
    @JsonProperty("next_page_token") private val nextPageToken: JsonField<String>,
    @JsonProperty("total_size") private val totalSize: JsonField<Long>,
) {
    // Items are required, while nextPageToken and totalSize are optional.
    fun items(): List<ParsingGetResponse.Job> = items.getRequired("items")

    fun nextPageToken(): Optional<String> = nextPageToken.getOptional("next_page_token")

    fun totalSize(): Optional<Long> = totalSize.getOptional("total_size")

    // Keeps no validated flag, so every call validates each job again through
    // ParsingGetResponse.Job.validate and rereads the two optional fields. An empty items list
    // passes.
    fun validate() = apply {
        items().forEach { it.validate() }
        nextPageToken()
        totalSize()
    }

    override fun toString() = "ParsingListPageResponse{items=$items, nextPageToken=$nextPageToken, totalSize=$totalSize}"
}

/** The parser versions that the service offers. */
class ParsingListVersionsResponse @JsonCreator private constructor(@JsonProperty("versions") private val versions: JsonField<List<String>>) {

    fun versions(): List<String> = versions.getRequired("versions")

    /**
     * Checks only that the versions list can be read. The strings inside it are not checked.
     */
    fun validate() = apply { versions() }

    override fun toString() = "ParsingListVersionsResponse{versions=$versions}"
}
