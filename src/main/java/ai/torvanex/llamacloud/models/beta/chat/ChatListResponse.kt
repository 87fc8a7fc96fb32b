/*
 * Models one chat session as it appears in a list, with a nested JobMetadata object. Jackson
 * builds both classes through their @JsonCreator constructors, and the accessors read the private
 * JsonFields on demand. validate reads each accessor and caches success. The Builders rebuild
 * instances, with from copying an existing one, which is what toBuilder relies on.
 */
package ai.torvanex.llamacloud.models.beta.chat

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.KnownValue
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Optional

/** A chat session, as listed. */
class ChatListResponse
@JsonCreator
private constructor(
    @JsonProperty("id") private val id: JsonField<String>,
    @JsonProperty("index_ids") private val indexIds: JsonField<List<String>>,
    @JsonProperty("job_metadata") private val jobMetadata: JsonField<JobMetadata>,
) {

    fun id(): String = id.getRequired("id")

    fun indexIds(): Optional<List<String>> = indexIds.getOptional("index_ids")

    fun jobMetadata(): Optional<JobMetadata> = jobMetadata.getOptional("job_metadata")

    fun toBuilder() = Builder().from(this)

    // Becomes true only once every read in validate has returned. A throw on the way leaves it
    // false, so the checks run again next time.
    private var validated: Boolean = false

    fun validate(): ChatListResponse = apply {
        if (validated) {
            return@apply
        }

        id()
        indexIds()
        // A missing job_metadata is skipped. A present one is passed to
        // ChatListResponseValidateClosure1x1.
        jobMetadata().ifPresent { ChatListResponseValidateClosure1x1(it) }
        validated = true
    }

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        /**
         * Defaults to JsonValue.MISSING, so build succeeds without an id, and id() is where
         * getRequired reads it.
         */
        private var id: JsonField<String> = JsonValue.MISSING
        private var indexIds: List<String>? = null
        private var jobMetadata: JsonField<JobMetadata> = JsonValue.MISSING

        fun from(response: ChatListResponse) = apply {
            id = response.id
            // Only a KnownValue list is carried over, through
            // ChatListResponseBuilderFromClosure1x1. For any other state the builder holds null,
            // and build yields JsonField.ofNullable(null).
            indexIds = (response.indexIds as? KnownValue)?.value?.let(ChatListResponseBuilderFromClosure1x1)
            jobMetadata = response.jobMetadata
        }

        fun id(id: String) = apply { this.id = JsonField.of(id) }

        fun indexIds(indexIds: List<String>) = apply { this.indexIds = ChatListResponseBuilderIndexIdsClosure1x1(indexIds) }

        fun jobMetadata(jobMetadata: JobMetadata) = apply { this.jobMetadata = JsonField.of(jobMetadata) }

        /**
         * id and jobMetadata pass through as they are. Only indexIds is wrapped here, and a null
         * list becomes JsonField.ofNullable(null).
         */
        fun build() =
            ChatListResponse(
                id,
                JsonField.ofNullable(indexIds?.let(ChatListResponseBuilderBuildClosure)),
                jobMetadata,
            )
    }

    override fun toString() = "ChatListResponse{id=$id, indexIds=$indexIds, jobMetadata=$jobMetadata}"

    /** What the session exports its results to. */
    class JobMetadata
    @JsonCreator
    private constructor(@JsonProperty("export_config_ids") private val exportConfigIds: JsonField<List<String>>) {

        fun exportConfigIds(): Optional<List<String>> = exportConfigIds.getOptional("export_config_ids")

        // Has no validated flag, so every call reads export_config_ids again.
        fun validate(): JobMetadata = apply { exportConfigIds() }

        companion object {
            @JvmStatic fun builder() = Builder()
        }

        class Builder internal constructor() {
            private var exportConfigIds: List<String>? = null

            /**
             * Copies export_config_ids only when it is a KnownValue. Otherwise the builder keeps
             * null, and build produces JsonField.ofNullable(null).
             */
            fun from(jobMetadata: JobMetadata) = apply {
                exportConfigIds = (jobMetadata.exportConfigIds as? KnownValue)?.value
                    ?.let(ChatListResponseJobMetadataBuilderFromClosure1x1)
            }

            fun exportConfigIds(exportConfigIds: List<String>) = apply {
                this.exportConfigIds = ChatListResponseJobMetadataBuilderExportConfigIdsClosure1x1(exportConfigIds)
            }

            fun build() =
                JobMetadata(JsonField.ofNullable(exportConfigIds?.let(ChatListResponseJobMetadataBuilderBuildClosure)))
        }

        override fun toString() = "JobMetadata{exportConfigIds=$exportConfigIds}"
    }
}
