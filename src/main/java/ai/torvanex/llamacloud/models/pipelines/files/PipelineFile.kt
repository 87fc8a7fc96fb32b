/*
 * Models a pipeline file as read from JSON, with id and pipelineId required and the other eight
 * fields read through getOptional. check reads the scalar fields and passes each of the five
 * nested objects that is present to its own closure. Status wraps the status string as a
 * StringEnum, checked against a fixed set of five names. Listing is paged through
 * FileListPageAsync. It holds the service, the params and one page response, and asks the service
 * for the next page with the same params and the new page token.
 */
package ai.torvanex.llamacloud.models.pipelines.files

import ai.torvanex.llamacloud.core.*
import ai.torvanex.llamacloud.models.*
import ai.torvanex.llamacloud.models.pipelines.documents.DocumentGetStatusCountsResponse
import ai.torvanex.llamacloud.models.pipelines.documents.PageResponse
import ai.torvanex.llamacloud.services.async.pipelines.FileServiceAsync
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonCreator.Mode.DELEGATING
import com.fasterxml.jackson.annotation.JsonProperty
import java.time.OffsetDateTime
import java.util.Optional
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

/** A file added to a pipeline: the file, its metadata for the pipeline, and how far its ingestion went. */
class PipelineFile @JsonCreator private constructor(
    @JsonProperty("id") private val id: JsonField<String>,
    @JsonProperty("pipeline_id") private val pipelineId: JsonField<String>,
    @JsonProperty("file_id") private val fileId: JsonField<String>,
    @JsonProperty("name") private val name: JsonField<String>,
    @JsonProperty("custom_metadata") private val customMetadata: JsonField<CustomMetadata>,
    @JsonProperty("config_hash") private val configHash: JsonField<ConfigHash>,
    @JsonProperty("permission_info") private val permissionInfo: JsonField<PermissionInfo>,
    @JsonProperty("resource_info") private val resourceInfo: JsonField<ResourceInfo>,
    @JsonProperty("status") private val status: JsonField<Status>,
    @JsonProperty("created_at") private val createdAt: JsonField<OffsetDateTime>,
) : Model() {
    fun id() = id.getRequired("id")

    fun pipelineId() = pipelineId.getRequired("pipeline_id")

    fun fileId() = fileId.getOptional("file_id")

    fun name() = name.getOptional("name")

    fun customMetadata() = customMetadata.getOptional("custom_metadata")

    fun configHash() = configHash.getOptional("config_hash")

    fun permissionInfo() = permissionInfo.getOptional("permission_info")

    fun resourceInfo() = resourceInfo.getOptional("resource_info")

    fun status() = status.getOptional("status")

    fun createdAt() = createdAt.getOptional("created_at")

    override fun check() {
        id(); pipelineId(); fileId(); name(); createdAt()
        configHash().ifPresent(PipelineFileValidateClosure1x1)
        customMetadata().ifPresent(PipelineFileValidateClosure1x2)
        permissionInfo().ifPresent(PipelineFileValidateClosure1x3)
        resourceInfo().ifPresent(PipelineFileValidateClosure1x4)
        status().ifPresent(PipelineFileValidateClosure1x5)
    }

    override fun validity() = known(id, pipelineId, fileId, name, customMetadata, configHash, permissionInfo, resourceInfo, status, createdAt)

    class CustomMetadata @JsonCreator(mode = DELEGATING) private constructor(fields: Map<String, JsonValue>) : FreeForm(fields) {
        companion object {
            @JvmStatic fun of(fields: Map<String, Any?>) = convert(fields, CustomMetadata::class.java)
        }
    }

    class ConfigHash @JsonCreator(mode = DELEGATING) private constructor(fields: Map<String, JsonValue>) : FreeForm(fields)

    class PermissionInfo @JsonCreator(mode = DELEGATING) private constructor(fields: Map<String, JsonValue>) : FreeForm(fields)

    class ResourceInfo @JsonCreator(mode = DELEGATING) private constructor(fields: Map<String, JsonValue>) : FreeForm(fields)

    /**
     * Accepts any string, from JSON or from of, including names outside KNOWN; KNOWN is the set
     * passed to StringEnum alongside the value.
     */
    class Status @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, KNOWN) {
        companion object {
            /**
             * Declared before the constants below because companion properties initialize in order
             * and each constant passes KNOWN to the constructor; placed after them, KNOWN would
             * still be null when they are built.
             */
            private val KNOWN = setOf("NOT_STARTED", "IN_PROGRESS", "SUCCESS", "ERROR", "CANCELLED")

            @JvmStatic fun of(value: String) = Status(JsonField.of(value))

            @JvmField val NOT_STARTED = of("NOT_STARTED")

            @JvmField val IN_PROGRESS = of("IN_PROGRESS")

            @JvmField val SUCCESS = of("SUCCESS")

            @JvmField val ERROR = of("ERROR")

            @JvmField val CANCELLED = of("CANCELLED")
        }
    }
}

/** How many of a pipeline's files are in each ingestion status. */
typealias FileGetStatusCountsResponse = DocumentGetStatusCountsResponse

/**
 * One page of pipeline files, in the same generic page shape used for documents.
 */
typealias FileListPageResponse = PageResponse<PipelineFile>

/** One page of [FileServiceAsync.list]; [nextPage] fetches the one after it. */
class FileListPageAsync private constructor(
    private val service: FileServiceAsync,
    private val streamHandlerExecutor: Executor,
    private val params: FileListParams,
    private val response: FileListPageResponse,
) {
    fun response() = response

    fun items(): List<PipelineFile> = response.items()

    // Needs both a non-empty page and a next token, so a page that carries a token but no items
    // reports no next page and iteration ends there.
    fun hasNextPage(): Boolean = items().isNotEmpty() && response.nextPageToken().isPresent

    // Copies the original params and replaces only the page token, so every other filter carries
    // over. orElseThrow throws NoSuchElementException when the response has no token, so check
    // hasNextPage first.
    fun nextPage(): CompletableFuture<FileListPageAsync> =
        service.list(params.toBuilder().pageToken(response.nextPageToken().orElseThrow()).build())

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var service: FileServiceAsync? = null
        private var streamHandlerExecutor: Executor? = null
        private var params: FileListParams? = null
        private var response: FileListPageResponse? = null

        fun service(service: FileServiceAsync) = apply { this.service = service }

        fun streamHandlerExecutor(executor: Executor) = apply { streamHandlerExecutor = executor }

        fun params(params: FileListParams) = apply { this.params = params }

        fun response(response: FileListPageResponse) = apply { this.response = response }

        /**
         * All four parts must have been set; checkRequired is given each part's name together with
         * its value.
         */
        fun build() = FileListPageAsync(
            checkRequired("service", service), checkRequired("streamHandlerExecutor", streamHandlerExecutor),
            checkRequired("params", params), checkRequired("response", response),
        )
    }
}
