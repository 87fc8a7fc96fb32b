/*
 * Defines two data-source kinds whose second field is an optional nested model, along with the
 * models nested in them. Their check runs checkKind, then the required string getter, then hands
 * the optional value to a closure when it is present; an absent optional is skipped without error.
 * Their validity counts both fields, so a matching `class_name` gives a score from 1 to 3.
 */
package ai.torvanex.llamacloud.models

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.JsonValue
import com.fasterxml.jackson.annotation.*
import com.fasterxml.jackson.annotation.JsonCreator.Mode.DELEGATING
import java.util.Optional

class CloudConfluenceDataSource @JsonCreator private constructor(
    @JsonProperty("server_url") private val serverUrl: JsonField<String>,
    @JsonProperty("failure_handling") private val failureHandling: JsonField<FailureHandlingConfig>,
) : Kind("CloudConfluenceDataSource") {
    fun serverUrl(): String = serverUrl.getRequired("server_url")

    fun failureHandling(): Optional<FailureHandlingConfig> = failureHandling.getOptional("failure_handling")

    override fun check() {
        checkKind(); serverUrl()
        // Because of ifPresent, an absent `failure_handling` never fails the check; only a present
        // one reaches CloudConfluenceDataSourceValidateClosure1x1.
        failureHandling().ifPresent(CloudConfluenceDataSourceValidateClosure1x1)
    }

    override fun validity() = kindValidity(serverUrl, failureHandling)
}

/** What a data source does when listing its documents fails. */
class FailureHandlingConfig @JsonCreator private constructor(
    @JsonProperty("skip_list_failures") private val skipListFailures: JsonField<Boolean>,
) : Model() {
    fun skipListFailures(): Optional<Boolean> = skipListFailures.getOptional("skip_list_failures")

    override fun check() { skipListFailures() }

    /**
     * This is not a Kind, so there is no `class_name` test; its score is 0 or 1, depending only on
     * skip_list_failures.
     */
    override fun validity() = known(skipListFailures)
}

class CloudGoogleDriveDataSource @JsonCreator private constructor(
    @JsonProperty("folder_id") private val folderId: JsonField<String>,
    @JsonProperty("service_account_key") private val serviceAccountKey: JsonField<ServiceAccountKey>,
) : Kind("CloudGoogleDriveDataSource") {
    fun folderId(): String = folderId.getRequired("folder_id")

    fun serviceAccountKey(): Optional<ServiceAccountKey> = serviceAccountKey.getOptional("service_account_key")

    override fun check() {
        checkKind(); folderId()
        serviceAccountKey().ifPresent(CloudGoogleDriveDataSourceValidateClosure1x1)
    }

    /**
     * The key adds to the score only by whether its JsonField is a KnownValue. Its contents are
     * free-form and are not inspected.
     */
    override fun validity() = kindValidity(folderId, serviceAccountKey)

    /** The key of the service account that reads the folder. */
    class ServiceAccountKey @JsonCreator(mode = DELEGATING) private constructor(fields: Map<String, JsonValue>) : FreeForm(fields)
}
