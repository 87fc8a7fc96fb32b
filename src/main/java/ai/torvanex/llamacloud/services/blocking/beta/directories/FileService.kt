package ai.torvanex.llamacloud.services.blocking.beta.directories

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.beta.directories.files.*
import java.util.function.Consumer

/** The files in a directory; each call names the directory in its params. */
interface FileService {

    fun withRawResponse(): WithRawResponse

    fun withOptions(modifier: Consumer<ClientOptions.Builder>): FileService

    /** Uploads a file into a directory. */
    fun upload(params: FileUploadParams, requestOptions: RequestOptions = RequestOptions.none()): FileUploadResponse

    /** Adds an uploaded file to a directory. */
    fun add(params: FileAddParams, requestOptions: RequestOptions = RequestOptions.none()): FileAddResponse

    /** Lists the files in a directory. */
    fun list(params: FileListParams, requestOptions: RequestOptions = RequestOptions.none()): FileListPage

    /** A file in a directory. */
    fun get(params: FileGetParams, requestOptions: RequestOptions = RequestOptions.none()): FileGetResponse

    /** Renames a file in a directory or replaces its metadata. */
    fun update(params: FileUpdateParams, requestOptions: RequestOptions = RequestOptions.none()): FileUpdateResponse

    /** Removes a file from a directory. */
    fun delete(params: FileDeleteParams, requestOptions: RequestOptions = RequestOptions.none())

    /** [FileService] with each call returning the raw HTTP response. */
    interface WithRawResponse {

        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        fun upload(params: FileUploadParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<FileUploadResponse>

        fun add(params: FileAddParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<FileAddResponse>

        fun list(params: FileListParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<FileListPage>

        fun get(params: FileGetParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<FileGetResponse>

        fun update(params: FileUpdateParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<FileUpdateResponse>

        fun delete(params: FileDeleteParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponse
    }
}
