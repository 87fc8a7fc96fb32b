package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.*
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.pipelines.ManagedIngestionStatusResponse
import ai.torvanex.llamacloud.models.pipelines.documents.*
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/** The documents of a pipeline, as futures: added, listed, read, cut into chunks, synced and removed. */
interface DocumentServiceAsync {

    fun withRawResponse(): WithRawResponse

    fun withOptions(modifier: Consumer<ClientOptions.Builder>): DocumentServiceAsync

    /** Adds documents to a pipeline. */
    fun create(params: DocumentCreateParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<List<CloudDocument>>

    /** Lists a pipeline's documents, a page at a time. */
    fun list(params: DocumentListParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<DocumentListPageAsync>

    /** Gets a document of a pipeline. */
    fun get(params: DocumentGetParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<CloudDocument>

    /** Removes a document from a pipeline. */
    fun delete(params: DocumentGetParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<Void?>

    /** Gets the chunks that a document is cut into. */
    fun getChunks(params: DocumentGetParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<List<TextNode>>

    /** Gets how far a document's ingestion went. */
    fun getStatus(params: DocumentGetParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<ManagedIngestionStatusResponse>

    /** Counts a pipeline's documents by ingestion status. */
    fun getStatusCounts(params: DocumentListParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<DocumentGetStatusCountsResponse>

    /** Ingests a document again. */
    fun sync(params: DocumentGetParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<DocumentSyncResponse>

    /** Adds documents to a pipeline, replacing those of the same id. */
    fun upsert(params: DocumentCreateParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<List<CloudDocument>>

    /** [DocumentServiceAsync], giving the raw HTTP responses. */
    interface WithRawResponse {
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse
        fun create(params: DocumentCreateParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<List<CloudDocument>>>
        fun list(params: DocumentListParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<DocumentListPageAsync>>
        fun get(params: DocumentGetParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<CloudDocument>>
        fun delete(params: DocumentGetParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponse>
        fun getChunks(params: DocumentGetParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<List<TextNode>>>
        fun getStatus(params: DocumentGetParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<ManagedIngestionStatusResponse>>
        fun getStatusCounts(params: DocumentListParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<DocumentGetStatusCountsResponse>>
        fun sync(params: DocumentGetParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<DocumentSyncResponse>>
        fun upsert(params: DocumentCreateParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<List<CloudDocument>>>
    }
}
