/*
 * Declares the asynchronous directory API as two parallel views. The main view completes each
 * future with a parsed model. WithRawResponse completes it with the HTTP response, wrapped in
 * HttpResponseFor except for delete. Every directoryId overload copies its params with toBuilder,
 * sets the ID and forwards to the params-only method, so an implementation supplies only the
 * params-only forms.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.beta.directories.*
import ai.torvanex.llamacloud.services.async.beta.directories.FileServiceAsync
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/** Directories: named groups of uploaded files, each call returning a future of its answer. */
interface DirectoryServiceAsync {

    /**
     * Gives the same operations, with futures of raw HTTP responses instead of models.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Gives a service whose client options are these changed by modifier.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): DirectoryServiceAsync

    /** The files in directories. */
    fun files(): FileServiceAsync

    /** Creates a directory. */
    fun create(params: DirectoryCreateParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<DirectoryCreateResponse>

    /** Lists the directories. */
    fun list(params: DirectoryListParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<DirectoryListPageAsync>

    /**
     * Uses empty DirectoryListParams and no request options, since list(params) has no default for
     * params.
     */
    fun list(): CompletableFuture<DirectoryListPageAsync> = list(DirectoryListParams.none())

    /** A directory, with the number of files in it. */
    fun get(params: DirectoryGetParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<DirectoryGetResponse>

    /**
     * The ID is set on the copy after its other fields, so it replaces any directoryId already in
     * params. If params already holds d0, get("d1", params) still asks for d1.
     */
    fun get(directoryId: String, params: DirectoryGetParams = DirectoryGetParams.none(), requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<DirectoryGetResponse> =
        get(params.toBuilder().directoryId(directoryId).build(), requestOptions)

    /** Renames or redescribes a directory. */
    fun update(params: DirectoryUpdateParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<DirectoryUpdateResponse>

    /**
     * Same rule as get: the given ID wins over any ID in params.
     */
    fun update(directoryId: String, params: DirectoryUpdateParams = DirectoryUpdateParams.none(), requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<DirectoryUpdateResponse> =
        update(params.toBuilder().directoryId(directoryId).build(), requestOptions)

    /** Deletes a directory with the files added to it. */
    fun delete(params: DirectoryDeleteParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<Void?>

    /**
     * The future completes with null when the directory is deleted; a failure completes it
     * exceptionally.
     */
    fun delete(directoryId: String, params: DirectoryDeleteParams = DirectoryDeleteParams.none(), requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<Void?> =
        delete(params.toBuilder().directoryId(directoryId).build(), requestOptions)

    /** [DirectoryServiceAsync] with each call returning the raw HTTP response. */
    interface WithRawResponse {

        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        // The raw view of the directory files service.
        fun files(): FileServiceAsync.WithRawResponse

        fun create(params: DirectoryCreateParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<DirectoryCreateResponse>>

        fun list(params: DirectoryListParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<DirectoryListPageAsync>>

        // Same defaults as the main list(): empty params and no request options.
        fun list(): CompletableFuture<HttpResponseFor<DirectoryListPageAsync>> = list(DirectoryListParams.none())

        fun get(params: DirectoryGetParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<DirectoryGetResponse>>

        fun get(directoryId: String, params: DirectoryGetParams = DirectoryGetParams.none(), requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<DirectoryGetResponse>> =
            get(params.toBuilder().directoryId(directoryId).build(), requestOptions)

        fun update(params: DirectoryUpdateParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<DirectoryUpdateResponse>>

        fun update(directoryId: String, params: DirectoryUpdateParams = DirectoryUpdateParams.none(), requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<DirectoryUpdateResponse>> =
            update(params.toBuilder().directoryId(directoryId).build(), requestOptions)

        // Raw delete gives a plain HttpResponse, since there is no model to parse.
        fun delete(params: DirectoryDeleteParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponse>

        // As in the main overloads, directoryId overrides any ID already in params.
        fun delete(directoryId: String, params: DirectoryDeleteParams = DirectoryDeleteParams.none(), requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponse> =
            delete(params.toBuilder().directoryId(directoryId).build(), requestOptions)
    }
}
