package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.files.FileContentParams
import ai.torvanex.llamacloud.models.files.FileCreateParams
import ai.torvanex.llamacloud.models.files.FileCreateResponse
import ai.torvanex.llamacloud.models.files.FileDeleteParams
import ai.torvanex.llamacloud.models.files.FileListPageAsync
import ai.torvanex.llamacloud.models.files.FileListParams
import ai.torvanex.llamacloud.models.files.FileQueryParams
import ai.torvanex.llamacloud.models.files.FileQueryResponse
import ai.torvanex.llamacloud.models.files.FileRetrieveParams
import ai.torvanex.llamacloud.models.files.FileRetrieveResponse
import ai.torvanex.llamacloud.models.files.PresignedUrl

import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/** Operations on uploaded files, each returning a future of its answer. */
interface FileServiceAsync {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the provided options applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): FileServiceAsync

    /** Create a new file. */
    fun create(params: FileCreateParams): CompletableFuture<FileCreateResponse> =
        create(params, RequestOptions.none())

    /** @see create */
    fun create(params: FileCreateParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<FileCreateResponse>

    /** Get a file with the given file ID */
    fun retrieve(fileId: String): CompletableFuture<FileRetrieveResponse> =
        retrieve(fileId, FileRetrieveParams.none())

    /**
     * Get a file with the given file ID
     *
     * @see retrieve
     */
    fun retrieve(
        fileId: String,
        params: FileRetrieveParams = FileRetrieveParams.none(),
        requestOptions: RequestOptions = RequestOptions.none()
    ): CompletableFuture<FileRetrieveResponse> = retrieve(params.toBuilder().fileId(fileId).build(), requestOptions)

    /**
     * Get a file with the given file ID
     *
     * @see retrieve
     */
    fun retrieve(
        fileId: String,
        params: FileRetrieveParams = FileRetrieveParams.none()
    ): CompletableFuture<FileRetrieveResponse> = retrieve(fileId, params, RequestOptions.none())

    /**
     * Get a file with the given file ID
     *
     * @see retrieve
     */
    fun retrieve(
        params: FileRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none()
    ): CompletableFuture<FileRetrieveResponse>

    /**
     * Get a file with the given file ID
     *
     * @see retrieve
     */
    fun retrieve(params: FileRetrieveParams): CompletableFuture<FileRetrieveResponse> =
        retrieve(params, RequestOptions.none())

    /**
     * Get a file with the given file ID
     *
     * @see retrieve
     */
    fun retrieve(fileId: String, requestOptions: RequestOptions): CompletableFuture<FileRetrieveResponse> =
        retrieve(fileId, FileRetrieveParams.none(), requestOptions)

    /** List files. */
    fun list(): CompletableFuture<FileListPageAsync> = list(FileListParams.none())

    /** @see list */
    fun list(
        params: FileListParams = FileListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none()
    ): CompletableFuture<FileListPageAsync>

    /** @see list */
    fun list(params: FileListParams = FileListParams.none()): CompletableFuture<FileListPageAsync> =
        list(params, RequestOptions.none())

    /** @see list */
    fun list(requestOptions: RequestOptions): CompletableFuture<FileListPageAsync> =
        list(FileListParams.none(), requestOptions)

    /** Delete a file. */
    fun delete(fileId: String): CompletableFuture<Void?> =
        delete(fileId, FileDeleteParams.none())

    /** @see delete */
    fun delete(
        fileId: String,
        params: FileDeleteParams = FileDeleteParams.none(),
        requestOptions: RequestOptions = RequestOptions.none()
    ): CompletableFuture<Void?> = delete(params.toBuilder().fileId(fileId).build(), requestOptions)

    /** @see delete */
    fun delete(fileId: String, params: FileDeleteParams = FileDeleteParams.none()): CompletableFuture<Void?> =
        delete(fileId, params, RequestOptions.none())

    /** @see delete */
    fun delete(params: FileDeleteParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<Void?>

    /** @see delete */
    fun delete(params: FileDeleteParams): CompletableFuture<Void?> = delete(params, RequestOptions.none())

    /** @see delete */
    fun delete(fileId: String, requestOptions: RequestOptions): CompletableFuture<Void?> =
        delete(fileId, FileDeleteParams.none(), requestOptions)

    /** Get file content for a given file. */
    fun content(fileId: String): CompletableFuture<PresignedUrl> = content(fileId, FileContentParams.none())

    /** @see content */
    fun content(
        fileId: String,
        params: FileContentParams = FileContentParams.none(),
        requestOptions: RequestOptions = RequestOptions.none()
    ): CompletableFuture<PresignedUrl> = content(params.toBuilder().fileId(fileId).build(), requestOptions)

    /** @see content */
    fun content(fileId: String, params: FileContentParams = FileContentParams.none()): CompletableFuture<PresignedUrl> =
        content(fileId, params, RequestOptions.none())

    /** @see content */
    fun content(
        params: FileContentParams,
        requestOptions: RequestOptions = RequestOptions.none()
    ): CompletableFuture<PresignedUrl>

    /** @see content */
    fun content(params: FileContentParams): CompletableFuture<PresignedUrl> =
        content(params, RequestOptions.none())

    /** @see content */
    fun content(fileId: String, requestOptions: RequestOptions): CompletableFuture<PresignedUrl> =
        content(fileId, FileContentParams.none(), requestOptions)

    /** Query files. */
    @Deprecated("Use the GET /files endpoint instead")
    fun query(): CompletableFuture<FileQueryResponse> = query(FileQueryParams.none())

    /** @see query */
    @Deprecated("Use the GET /files endpoint instead")
    fun query(
        params: FileQueryParams = FileQueryParams.none(),
        requestOptions: RequestOptions = RequestOptions.none()
    ): CompletableFuture<FileQueryResponse>

    /** @see query */
    @Deprecated("Use the GET /files endpoint instead")
    fun query(params: FileQueryParams = FileQueryParams.none()): CompletableFuture<FileQueryResponse> =
        query(params, RequestOptions.none())

    /** @see query */
    @Deprecated("Use the GET /files endpoint instead")
    fun query(requestOptions: RequestOptions): CompletableFuture<FileQueryResponse> =
        query(FileQueryParams.none(), requestOptions)

    /** A view of [FileServiceAsync] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the provided options applied.
         *
         * The original service is not modified.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as [FileServiceAsync.create].
         */
        fun create(params: FileCreateParams): CompletableFuture<HttpResponseFor<FileCreateResponse>> =
            create(params, RequestOptions.none())

        /** @see create */
        fun create(
            params: FileCreateParams,
            requestOptions: RequestOptions = RequestOptions.none()
        ): CompletableFuture<HttpResponseFor<FileCreateResponse>>

        /**
         * Returns a raw HTTP response, but is otherwise the same as [FileServiceAsync.retrieve].
         */
        fun retrieve(fileId: String): CompletableFuture<HttpResponseFor<FileRetrieveResponse>> =
            retrieve(fileId, FileRetrieveParams.none())

        /** @see retrieve */
        fun retrieve(
            fileId: String,
            params: FileRetrieveParams = FileRetrieveParams.none(),
            requestOptions: RequestOptions = RequestOptions.none()
        ): CompletableFuture<HttpResponseFor<FileRetrieveResponse>> =
            retrieve(params.toBuilder().fileId(fileId).build(), requestOptions)

        /** @see retrieve */
        fun retrieve(
            fileId: String,
            params: FileRetrieveParams = FileRetrieveParams.none()
        ): CompletableFuture<HttpResponseFor<FileRetrieveResponse>> =
            retrieve(fileId, params, RequestOptions.none())

        /** @see retrieve */
        fun retrieve(
            params: FileRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none()
        ): CompletableFuture<HttpResponseFor<FileRetrieveResponse>>

        /** @see retrieve */
        fun retrieve(params: FileRetrieveParams): CompletableFuture<HttpResponseFor<FileRetrieveResponse>> =
            retrieve(params, RequestOptions.none())

        /** @see retrieve */
        fun retrieve(
            fileId: String,
            requestOptions: RequestOptions
        ): CompletableFuture<HttpResponseFor<FileRetrieveResponse>> =
            retrieve(fileId, FileRetrieveParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [FileServiceAsync.list].
         */
        fun list(): CompletableFuture<HttpResponseFor<FileListPageAsync>> = list(FileListParams.none())

        /** @see list */
        fun list(
            params: FileListParams = FileListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none()
        ): CompletableFuture<HttpResponseFor<FileListPageAsync>>

        /** @see list */
        fun list(params: FileListParams = FileListParams.none()): CompletableFuture<HttpResponseFor<FileListPageAsync>> =
            list(params, RequestOptions.none())

        /** @see list */
        fun list(requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<FileListPageAsync>> =
            list(FileListParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [FileServiceAsync.delete].
         */
        fun delete(fileId: String): CompletableFuture<HttpResponse> = delete(fileId, FileDeleteParams.none())

        /** @see delete */
        fun delete(
            fileId: String,
            params: FileDeleteParams = FileDeleteParams.none(),
            requestOptions: RequestOptions = RequestOptions.none()
        ): CompletableFuture<HttpResponse> = delete(params.toBuilder().fileId(fileId).build(), requestOptions)

        /** @see delete */
        fun delete(fileId: String, params: FileDeleteParams = FileDeleteParams.none()): CompletableFuture<HttpResponse> =
            delete(fileId, params, RequestOptions.none())

        /** @see delete */
        fun delete(
            params: FileDeleteParams,
            requestOptions: RequestOptions = RequestOptions.none()
        ): CompletableFuture<HttpResponse>

        /** @see delete */
        fun delete(params: FileDeleteParams): CompletableFuture<HttpResponse> = delete(params, RequestOptions.none())

        /** @see delete */
        fun delete(fileId: String, requestOptions: RequestOptions): CompletableFuture<HttpResponse> =
            delete(fileId, FileDeleteParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [FileServiceAsync.content].
         */
        fun content(fileId: String): CompletableFuture<HttpResponseFor<PresignedUrl>> =
            content(fileId, FileContentParams.none())

        /** @see content */
        fun content(
            fileId: String,
            params: FileContentParams = FileContentParams.none(),
            requestOptions: RequestOptions = RequestOptions.none()
        ): CompletableFuture<HttpResponseFor<PresignedUrl>> =
            content(params.toBuilder().fileId(fileId).build(), requestOptions)

        /** @see content */
        fun content(
            fileId: String,
            params: FileContentParams = FileContentParams.none()
        ): CompletableFuture<HttpResponseFor<PresignedUrl>> =
            content(fileId, params, RequestOptions.none())

        /** @see content */
        fun content(
            params: FileContentParams,
            requestOptions: RequestOptions = RequestOptions.none()
        ): CompletableFuture<HttpResponseFor<PresignedUrl>>

        /** @see content */
        fun content(params: FileContentParams): CompletableFuture<HttpResponseFor<PresignedUrl>> =
            content(params, RequestOptions.none())

        /** @see content */
        fun content(
            fileId: String,
            requestOptions: RequestOptions
        ): CompletableFuture<HttpResponseFor<PresignedUrl>> =
            content(fileId, FileContentParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [FileServiceAsync.query].
         */
        @Deprecated("Use the GET /files endpoint instead")
        fun query(): CompletableFuture<HttpResponseFor<FileQueryResponse>> = query(FileQueryParams.none())

        /** @see query */
        @Deprecated("Use the GET /files endpoint instead")
        fun query(
            params: FileQueryParams = FileQueryParams.none(),
            requestOptions: RequestOptions = RequestOptions.none()
        ): CompletableFuture<HttpResponseFor<FileQueryResponse>>

        /** @see query */
        @Deprecated("Use the GET /files endpoint instead")
        fun query(
            params: FileQueryParams = FileQueryParams.none()
        ): CompletableFuture<HttpResponseFor<FileQueryResponse>> = query(params, RequestOptions.none())

        /** @see query */
        @Deprecated("Use the GET /files endpoint instead")
        fun query(requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<FileQueryResponse>> =
            query(FileQueryParams.none(), requestOptions)
    }
}
