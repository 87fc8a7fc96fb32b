package ai.torvanex.llamacloud.models.classify

import ai.torvanex.llamacloud.core.JsonField
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Optional

/** A classification of a file: its state and, once it is done, its result. */
class ClassifyGetResponse
@JsonCreator
private constructor(
    @JsonProperty("id") private val id: JsonField<String>,
    @JsonProperty("status") private val status: JsonField<ClassifyStatus>,
    @JsonProperty("file_id") private val fileId: JsonField<String>,
    @JsonProperty("result") private val result: JsonField<ClassifyResult>,
) {

    fun id(): String = id.getRequired("id")

    fun status(): ClassifyStatus = status.getRequired("status")

    fun fileId(): String = fileId.getRequired("file_id")

    fun result(): Optional<ClassifyResult> = result.getOptional("result")

    fun validate(): ClassifyGetResponse = apply {
        id()
        status()
        fileId()
        result().ifPresent { ClassifyCancelResponseValidateClosure1x1(it) }
    }
}

/** The classification that was started. */
typealias ClassifyCreateResponse = ClassifyGetResponse

/** The classification that was cancelled. */
typealias ClassifyCancelResponse = ClassifyGetResponse
