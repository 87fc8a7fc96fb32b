/*
 * Defines the data-source kinds of a union that each carry a single required string field and are
 * told apart by their `class_name`. Each check runs checkKind before reading the field, so a wrong
 * `class_name` is reported before a missing field. Each validity is 0 when `class_name` differs
 * from the kind. Otherwise it is 1, plus 1 more if the field holds a KnownValue, so a matching
 * object with its field known scores 2.
 */
package ai.torvanex.llamacloud.models

import ai.torvanex.llamacloud.core.JsonField
import com.fasterxml.jackson.annotation.*

/** The files of an S3 bucket. */
class CloudS3DataSource @JsonCreator private constructor(@JsonProperty("bucket") private val bucket: JsonField<String>) : Kind("CloudS3DataSource") {
    fun bucket() = bucket.getRequired("bucket")

    // Reading bucket() only makes getRequired run on the field; the returned value is discarded.
    override fun check() { checkKind(); bucket() }

    // Example: `{"class_name":"CloudS3DataSource","bucket":"b"}` scores 1 + 1 = 2 when bucket is a
    // KnownValue. The same JSON with `class_name` "CloudBoxDataSource" scores 0 here.
    override fun validity() = kindValidity(bucket)
}

/** The blobs of an Azure storage container. */
class CloudAzStorageBlobDataSource @JsonCreator private constructor(@JsonProperty("container_name") private val containerName: JsonField<String>) : Kind("CloudAzStorageBlobDataSource") {
    fun containerName() = containerName.getRequired("container_name")

    override fun check() { checkKind(); containerName() }

    override fun validity() = kindValidity(containerName)
}

/** The files of a user's OneDrive. */
class CloudOneDriveDataSource @JsonCreator private constructor(@JsonProperty("user_principal_name") private val userPrincipalName: JsonField<String>) : Kind("CloudOneDriveDataSource") {
    fun userPrincipalName() = userPrincipalName.getRequired("user_principal_name")

    override fun check() { checkKind(); userPrincipalName() }

    override fun validity() = kindValidity(userPrincipalName)
}

/** The files of a SharePoint site. */
class CloudSharepointDataSource @JsonCreator private constructor(@JsonProperty("site_name") private val siteName: JsonField<String>) : Kind("CloudSharepointDataSource") {
    fun siteName() = siteName.getRequired("site_name")

    override fun check() { checkKind(); siteName() }

    override fun validity() = kindValidity(siteName)
}

/** The messages of Slack channels, by their ids. */
class CloudSlackDataSource @JsonCreator private constructor(@JsonProperty("channel_ids") private val channelIds: JsonField<String>) : Kind("CloudSlackDataSource") {
    fun channelIds() = channelIds.getRequired("channel_ids")

    override fun check() { checkKind(); channelIds() }

    override fun validity() = kindValidity(channelIds)
}

/** Notion pages, by their ids. */
class CloudNotionPageDataSource @JsonCreator private constructor(@JsonProperty("page_ids") private val pageIds: JsonField<String>) : Kind("CloudNotionPageDataSource") {
    fun pageIds() = pageIds.getRequired("page_ids")

    override fun check() { checkKind(); pageIds() }

    override fun validity() = kindValidity(pageIds)
}

/** The Jira issues that a query finds. */
class CloudJiraDataSource @JsonCreator private constructor(@JsonProperty("query") private val query: JsonField<String>) : Kind("CloudJiraDataSource") {
    /**
     * CloudJiraDataSource and CloudJiraDataSourceV2 share the `query` field, so in union scoring
     * only `class_name` separates them. Each scores 0 on the other's `class_name`.
     */
    fun query() = query.getRequired("query")

    override fun check() { checkKind(); query() }

    override fun validity() = kindValidity(query)
}

/** The Jira issues that a query finds, through Jira's second API. */
class CloudJiraDataSourceV2 @JsonCreator private constructor(@JsonProperty("query") private val query: JsonField<String>) : Kind("CloudJiraDataSourceV2") {
    fun query() = query.getRequired("query")

    override fun check() { checkKind(); query() }

    override fun validity() = kindValidity(query)
}

/** The files of a Box folder. */
class CloudBoxDataSource @JsonCreator private constructor(@JsonProperty("folder_id") private val folderId: JsonField<String>) : Kind("CloudBoxDataSource") {
    fun folderId() = folderId.getRequired("folder_id")

    override fun check() { checkKind(); folderId() }

    override fun validity() = kindValidity(folderId)
}
