package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.files.FileContentParams
import ai.torvanex.llamacloud.models.files.FileCreateParams
import ai.torvanex.llamacloud.models.files.FileCreateResponse
import ai.torvanex.llamacloud.models.files.FileDeleteParams
import ai.torvanex.llamacloud.models.files.FileListPage
import ai.torvanex.llamacloud.models.files.FileListParams
import ai.torvanex.llamacloud.models.files.FileQueryParams
import ai.torvanex.llamacloud.models.files.FileQueryResponse
import ai.torvanex.llamacloud.models.files.FileRetrieveParams
import ai.torvanex.llamacloud.models.files.FileRetrieveResponse
import ai.torvanex.llamacloud.models.files.PresignedUrl

import com.google.errorprone.annotations.MustBeClosed

import java.util.function.Consumer

/** Operations on uploaded files. */
interface FileService {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the provided options applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): FileService

    /** Create a new file. */
    fun create(params: FileCreateParams): FileCreateResponse =
        create(params, RequestOptions.none())

    /** @see create */
    fun create(params: FileCreateParams, requestOptions: RequestOptions = RequestOptions.none()): FileCreateResponse

    /** Get a file with the given file ID */
    fun retrieve(fileId: String): FileRetrieveResponse =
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
    ): FileRetrieveResponse = retrieve(params.toBuilder().fileId(fileId).build(), requestOptions)

    /**
     * Get a file with the given file ID
     *
     * @see retrieve
     */
    fun retrieve(
        fileId: String,
        params: FileRetrieveParams = FileRetrieveParams.none()
    ): FileRetrieveResponse = retrieve(fileId, params, RequestOptions.none())

    /**
     * Get a file with the given file ID
     *
     * @see retrieve
     */
    fun retrieve(
        params: FileRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none()
    ): FileRetrieveResponse

    /**
     * Get a file with the given file ID
     *
     * @see retrieve
     */
    fun retrieve(params: FileRetrieveParams): FileRetrieveResponse =
        retrieve(params, RequestOptions.none())

    /**
     * Get a file with the given file ID
     *
     * @see retrieve
     */
    fun retrieve(fileId: String, requestOptions: RequestOptions): FileRetrieveResponse =
        retrieve(fileId, FileRetrieveParams.none(), requestOptions)

    /** List files. */
    fun list(): FileListPage = list(FileListParams.none())

    /** @see list */
    fun list(
        params: FileListParams = FileListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none()
    ): FileListPage

    /** @see list */
    fun list(params: FileListParams = FileListParams.none()): FileListPage =
        list(params, RequestOptions.none())

    /** @see list */
    fun list(requestOptions: RequestOptions): FileListPage =
        list(FileListParams.none(), requestOptions)

    /** Delete a file. */
    fun delete(fileId: String) = delete(fileId, FileDeleteParams.none())

    /** @see delete */
    fun delete(
        fileId: String,
        params: FileDeleteParams = FileDeleteParams.none(),
        requestOptions: RequestOptions = RequestOptions.none()
    ) = delete(params.toBuilder().fileId(fileId).build(), requestOptions)

    /** @see delete */
    fun delete(fileId: String, params: FileDeleteParams = FileDeleteParams.none()) =
        delete(fileId, params, RequestOptions.none())

    /** @see delete */
    fun delete(params: FileDeleteParams, requestOptions: RequestOptions = RequestOptions.none())

    /** @see delete */
    fun delete(params: FileDeleteParams) = delete(params, RequestOptions.none())

    /** @see delete */
    fun delete(fileId: String, requestOptions: RequestOptions) =
        delete(fileId, FileDeleteParams.none(), requestOptions)

    /** Get file content for a given file. */
    fun content(fileId: String): PresignedUrl = content(fileId, FileContentParams.none())

    /** @see content */
    fun content(
        fileId: String,
        params: FileContentParams = FileContentParams.none(),
        requestOptions: RequestOptions = RequestOptions.none()
    ): PresignedUrl = content(params.toBuilder().fileId(fileId).build(), requestOptions)

    /** @see content */
    fun content(fileId: String, params: FileContentParams = FileContentParams.none()): PresignedUrl =
        content(fileId, params, RequestOptions.none())

    /** @see content */
    fun content(
        params: FileContentParams,
        requestOptions: RequestOptions = RequestOptions.none()
    ): PresignedUrl

    /** @see content */
    fun content(params: FileContentParams): PresignedUrl =
        content(params, RequestOptions.none())

    /** @see content */
    fun content(fileId: String, requestOptions: RequestOptions): PresignedUrl =
        content(fileId, FileContentParams.none(), requestOptions)

    /** Query files. */
    @Deprecated("Use the GET /files endpoint instead")
    fun query(): FileQueryResponse = query(FileQueryParams.none())

    /** @see query */
    @Deprecated("Use the GET /files endpoint instead")
    fun query(
        params: FileQueryParams = FileQueryParams.none(),
        requestOptions: RequestOptions = RequestOptions.none()
    ): FileQueryResponse

    /** @see query */
    @Deprecated("Use the GET /files endpoint instead")
    fun query(params: FileQueryParams = FileQueryParams.none()): FileQueryResponse =
        query(params, RequestOptions.none())

    /** @see query */
    @Deprecated("Use the GET /files endpoint instead")
    fun query(requestOptions: RequestOptions): FileQueryResponse =
        query(FileQueryParams.none(), requestOptions)

    /** A view of [FileService] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the provided options applied.
         *
         * The original service is not modified.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as [FileService.create].
         */
        @MustBeClosed
        fun create(params: FileCreateParams): HttpResponseFor<FileCreateResponse> =
            create(params, RequestOptions.none())

        /** @see create */
        @MustBeClosed
        fun create(
            params: FileCreateParams,
            requestOptions: RequestOptions = RequestOptions.none()
        ): HttpResponseFor<FileCreateResponse>

        /**
         * Returns a raw HTTP response, but is otherwise the same as [FileService.retrieve].
         */
        @MustBeClosed
        fun retrieve(fileId: String): HttpResponseFor<FileRetrieveResponse> =
            retrieve(fileId, FileRetrieveParams.none())

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(
            fileId: String,
            params: FileRetrieveParams = FileRetrieveParams.none(),
            requestOptions: RequestOptions = RequestOptions.none()
        ): HttpResponseFor<FileRetrieveResponse> =
            retrieve(params.toBuilder().fileId(fileId).build(), requestOptions)

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(
            fileId: String,
            params: FileRetrieveParams = FileRetrieveParams.none()
        ): HttpResponseFor<FileRetrieveResponse> =
            retrieve(fileId, params, RequestOptions.none())

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(
            params: FileRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none()
        ): HttpResponseFor<FileRetrieveResponse>

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(params: FileRetrieveParams): HttpResponseFor<FileRetrieveResponse> =
            retrieve(params, RequestOptions.none())

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(
            fileId: String,
            requestOptions: RequestOptions
        ): HttpResponseFor<FileRetrieveResponse> =
            retrieve(fileId, FileRetrieveParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [FileService.list].
         */
        @MustBeClosed
        fun list(): HttpResponseFor<FileListPage> = list(FileListParams.none())

        /** @see list */
        @MustBeClosed
        fun list(
            params: FileListParams = FileListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none()
        ): HttpResponseFor<FileListPage>

        /** @see list */
        @MustBeClosed
        fun list(params: FileListParams = FileListParams.none()): HttpResponseFor<FileListPage> =
            list(params, RequestOptions.none())

        /** @see list */
        @MustBeClosed
        fun list(requestOptions: RequestOptions): HttpResponseFor<FileListPage> =
            list(FileListParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [FileService.delete].
         */
        @MustBeClosed
        fun delete(fileId: String): HttpResponse = delete(fileId, FileDeleteParams.none())

        /** @see delete */
        @MustBeClosed
        fun delete(
            fileId: String,
            params: FileDeleteParams = FileDeleteParams.none(),
            requestOptions: RequestOptions = RequestOptions.none()
        ): HttpResponse = delete(params.toBuilder().fileId(fileId).build(), requestOptions)

        /** @see delete */
        @MustBeClosed
        fun delete(fileId: String, params: FileDeleteParams = FileDeleteParams.none()): HttpResponse =
            delete(fileId, params, RequestOptions.none())

        /** @see delete */
        @MustBeClosed
        fun delete(
            params: FileDeleteParams,
            requestOptions: RequestOptions = RequestOptions.none()
        ): HttpResponse

        /** @see delete */
        @MustBeClosed
        fun delete(params: FileDeleteParams): HttpResponse = delete(params, RequestOptions.none())

        /** @see delete */
        @MustBeClosed
        fun delete(fileId: String, requestOptions: RequestOptions): HttpResponse =
            delete(fileId, FileDeleteParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [FileService.content].
         */
        @MustBeClosed
        fun content(fileId: String): HttpResponseFor<PresignedUrl> =
            content(fileId, FileContentParams.none())

        /** @see content */
        @MustBeClosed
        fun content(
            fileId: String,
            params: FileContentParams = FileContentParams.none(),
            requestOptions: RequestOptions = RequestOptions.none()
        ): HttpResponseFor<PresignedUrl> =
            content(params.toBuilder().fileId(fileId).build(), requestOptions)

        /** @see content */
        @MustBeClosed
        fun content(
            fileId: String,
            params: FileContentParams = FileContentParams.none()
        ): HttpResponseFor<PresignedUrl> =
            content(fileId, params, RequestOptions.none())

        /** @see content */
        @MustBeClosed
        fun content(
            params: FileContentParams,
            requestOptions: RequestOptions = RequestOptions.none()
        ): HttpResponseFor<PresignedUrl>

        /** @see content */
        @MustBeClosed
        fun content(params: FileContentParams): HttpResponseFor<PresignedUrl> =
            content(params, RequestOptions.none())

        /** @see content */
        @MustBeClosed
        fun content(
            fileId: String,
            requestOptions: RequestOptions
        ): HttpResponseFor<PresignedUrl> =
            content(fileId, FileContentParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [FileService.query].
         */
        @Deprecated("Use the GET /files endpoint instead")
        @MustBeClosed
        fun query(): HttpResponseFor<FileQueryResponse> = query(FileQueryParams.none())

        /** @see query */
        @Deprecated("Use the GET /files endpoint instead")
        @MustBeClosed
        fun query(
            params: FileQueryParams = FileQueryParams.none(),
            requestOptions: RequestOptions = RequestOptions.none()
        ): HttpResponseFor<FileQueryResponse>

        /** @see query */
        @Deprecated("Use the GET /files endpoint instead")
        @MustBeClosed
        fun query(
            params: FileQueryParams = FileQueryParams.none()
        ): HttpResponseFor<FileQueryResponse> = query(params, RequestOptions.none())

        /** @see query */
        @Deprecated("Use the GET /files endpoint instead")
        @MustBeClosed
        fun query(requestOptions: RequestOptions): HttpResponseFor<FileQueryResponse> =
            query(FileQueryParams.none(), requestOptions)
    }
}
