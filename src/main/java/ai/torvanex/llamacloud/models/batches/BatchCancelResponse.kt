/*
 * Models the reply to a batch cancel and lets it be rebuilt through a Builder. Jackson fills the
 * private JsonFields through the creator, and the getters unwrap them, with the required ones
 * going through getRequired. validate walks the getters once and caches success, and the nested
 * Result and JobReference follow the same pattern.
 */
package ai.torvanex.llamacloud.models.batches

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.checkRequired
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Optional

/** The batch that was cancelled, with the job of each of its files. */
class BatchCancelResponse
@JsonCreator
private constructor(
    @JsonProperty("id") private val id: JsonField<String>,
    @JsonProperty("status") private val status: JsonField<BatchStatus>,
    @JsonProperty("results") private val results: JsonField<List<Result>>,
) {

    fun id(): String = id.getRequired("id")

    fun status(): BatchStatus = status.getRequired("status")

    fun results(): List<Result> = results.getRequired("results")

    fun toBuilder() = Builder().from(this)

    private var validated: Boolean = false

    fun validate(): BatchCancelResponse = apply {
        if (validated) {
            return@apply
        }

        id()
        status()
        BatchCancelResponseValidateClosure1x1(results())
        // Set last, so a throwing getter leaves the response unvalidated and the next call checks
        // again.
        validated = true
    }

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var id: String? = null
        private var status: BatchStatus? = null
        private var results: List<Result>? = null

        /**
         * Reads through the public getters, so the same getRequired checks that validate uses
         * apply while copying.
         */
        internal fun from(response: BatchCancelResponse) = apply {
            id = response.id()
            status = response.status()
            results = BatchCancelResponseBuilderFromClosure1x1(response.results())
        }

        fun id(id: String) = apply { this.id = id }

        fun status(status: BatchStatus) = apply { this.status = status }

        fun results(results: List<Result>) = apply { this.results = BatchCancelResponseBuilderResultsClosure1x1(results) }

        /**
         * Each of id, status and results passes through checkRequired before being wrapped with
         * JsonField.of.
         */
        fun build() =
            BatchCancelResponse(
                JsonField.of(checkRequired("id", id)),
                JsonField.of(checkRequired("status", status)),
                JsonField.of(BatchCancelResponseBuilderBuildClosure(checkRequired("results", results))),
            )
    }

    /** One file of the batch and the job run on it. */
    class Result
    @JsonCreator
    private constructor(
        @JsonProperty("file_id") private val fileId: JsonField<String>,
        @JsonProperty("status") private val status: JsonField<BatchStatus>,
        @JsonProperty("job_reference") private val jobReference: JsonField<JobReference>,
    ) {

        fun fileId(): String = fileId.getRequired("file_id")

        fun status(): BatchStatus = status.getRequired("status")

        // job_reference is optional; a result without one still passes through validate.
        fun jobReference(): Optional<JobReference> = jobReference.getOptional("job_reference")

        private var validated: Boolean = false

        fun validate(): Result = apply {
            if (validated) {
                return@apply
            }

            fileId()
            status()
            jobReference().ifPresent { BatchCancelResponseResultValidateClosure1x1(it) }
            validated = true
        }

        /** The job that was started on the file. */
        class JobReference
        @JsonCreator
        private constructor(
            @JsonProperty("id") private val id: JsonField<String>,
            @JsonProperty("type") private val type: JsonField<String>,
        ) {

            fun id(): String = id.getRequired("id")

            fun type(): String = type.getRequired("type")

            // Unlike the other validate methods, this keeps no flag and rereads id and type on
            // every call.
            fun validate(): JobReference = apply {
                id()
                type()
            }
        }
    }
}
