package ai.torvanex.llamacloud.services.blocking.pipelines

import ai.torvanex.llamacloud.core.*
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.pipelines.ManagedIngestionStatusResponse
import ai.torvanex.llamacloud.models.pipelines.documents.*
import java.util.function.Consumer

/** The documents of a pipeline: added, listed, read, cut into chunks, synced and removed. */
interface DocumentService {

    fun withRawResponse(): WithRawResponse

    fun withOptions(modifier: Consumer<ClientOptions.Builder>): DocumentService

    /** Adds documents to a pipeline. */
    fun create(params: DocumentCreateParams, requestOptions: RequestOptions = RequestOptions.none()): List<CloudDocument>

    /** Lists a pipeline's documents, a page at a time. */
    fun list(params: DocumentListParams, requestOptions: RequestOptions = RequestOptions.none()): DocumentListPage

    /** Gets a document of a pipeline. */
    fun get(params: DocumentGetParams, requestOptions: RequestOptions = RequestOptions.none()): CloudDocument

    /** Removes a document from a pipeline. */
    fun delete(params: DocumentGetParams, requestOptions: RequestOptions = RequestOptions.none())

    /** Gets the chunks that a document is cut into. */
    fun getChunks(params: DocumentGetParams, requestOptions: RequestOptions = RequestOptions.none()): List<TextNode>

    /** Gets how far a document's ingestion went. */
    fun getStatus(params: DocumentGetParams, requestOptions: RequestOptions = RequestOptions.none()): ManagedIngestionStatusResponse

    /** Counts a pipeline's documents by ingestion status. */
    fun getStatusCounts(params: DocumentListParams, requestOptions: RequestOptions = RequestOptions.none()): DocumentGetStatusCountsResponse

    /** Ingests a document again. */
    fun sync(params: DocumentGetParams, requestOptions: RequestOptions = RequestOptions.none()): DocumentSyncResponse

    /** Adds documents to a pipeline, replacing those of the same id. */
    fun upsert(params: DocumentCreateParams, requestOptions: RequestOptions = RequestOptions.none()): List<CloudDocument>

    /** [DocumentService], giving the raw HTTP responses. */
    interface WithRawResponse {
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse
        fun create(params: DocumentCreateParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<List<CloudDocument>>
        fun list(params: DocumentListParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<DocumentListPage>
        fun get(params: DocumentGetParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<CloudDocument>
        fun delete(params: DocumentGetParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponse
        fun getChunks(params: DocumentGetParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<List<TextNode>>
        fun getStatus(params: DocumentGetParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<ManagedIngestionStatusResponse>
        fun getStatusCounts(params: DocumentListParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<DocumentGetStatusCountsResponse>
        fun sync(params: DocumentGetParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<DocumentSyncResponse>
        fun upsert(params: DocumentCreateParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<List<CloudDocument>>
    }
}
