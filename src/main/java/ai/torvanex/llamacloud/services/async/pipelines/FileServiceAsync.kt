package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.*
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.pipelines.ManagedIngestionStatusResponse
import ai.torvanex.llamacloud.models.pipelines.files.*
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/** The files of a pipeline, as futures: added, listed, given metadata and removed. */
interface FileServiceAsync {

    fun withRawResponse(): WithRawResponse

    fun withOptions(modifier: Consumer<ClientOptions.Builder>): FileServiceAsync

    /** Adds files to a pipeline. */
    fun create(params: FileCreateParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<List<PipelineFile>>

    /** Lists a pipeline's files, a page at a time. */
    fun list(params: FileListParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<FileListPageAsync>

    /** Sets a pipeline file's metadata. */
    fun update(params: FileUpdateParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<PipelineFile>

    /** Removes a file from a pipeline. */
    fun delete(params: FileDeleteParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<Void?>

    /** Gets how far a pipeline file's ingestion went. */
    fun getStatus(params: FileDeleteParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<ManagedIngestionStatusResponse>

    /** Counts a pipeline's files by ingestion status. */
    fun getStatusCounts(params: FileListParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<FileGetStatusCountsResponse>

    /** [FileServiceAsync], giving the raw HTTP responses. */
    interface WithRawResponse {
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse
        fun create(params: FileCreateParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<List<PipelineFile>>>
        fun list(params: FileListParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<FileListPageAsync>>
        fun update(params: FileUpdateParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<PipelineFile>>
        fun delete(params: FileDeleteParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponse>
        fun getStatus(params: FileDeleteParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<ManagedIngestionStatusResponse>>
        fun getStatusCounts(params: FileListParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<FileGetStatusCountsResponse>>
    }
}
