package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.*
import ai.torvanex.llamacloud.core.http.*
import ai.torvanex.llamacloud.models.pipelines.*
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/** Pipelines, each call returning a future of its answer: how a project's documents are parsed, cut, embedded and stored, and retrieval from them. */
interface PipelineServiceAsync {

    /** Returns a view of this service that provides access to raw HTTP responses for each method. */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): PipelineServiceAsync

    /** Creates a pipeline. */
    fun create(params: PipelineCreateParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<Pipeline>

    /** Lists the pipelines, of a project or of a name where the params say so. */
    fun list(params: PipelineListParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<List<Pipeline>>

    /** @see list */
    fun list(): CompletableFuture<List<Pipeline>> = list(PipelineListParams.none())

    /** Gets a pipeline. */
    fun get(params: PipelineGetParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<Pipeline>

    /** @see get */
    fun get(pipelineId: String, params: PipelineGetParams = PipelineGetParams.none(), requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<Pipeline> =
        get(params.toBuilder().pipelineId(pipelineId).build(), requestOptions)

    /** Retrieves the pipeline's nodes that best answer a query. */
    fun retrieve(params: PipelineRetrieveParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<PipelineRetrieveResponse>

    /** @see retrieve */
    fun retrieve(pipelineId: String, params: PipelineRetrieveParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<PipelineRetrieveResponse> =
        retrieve(params.toBuilder().pipelineId(pipelineId).build(), requestOptions)

    /** Updates a pipeline's settings. */
    fun update(params: PipelineUpdateParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<Pipeline>

    /** @see update */
    fun update(pipelineId: String, params: PipelineUpdateParams = PipelineUpdateParams.none(), requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<Pipeline> =
        update(params.toBuilder().pipelineId(pipelineId).build(), requestOptions)

    /** Creates a pipeline, or replaces the settings of the one of the same name. */
    fun upsert(params: PipelineUpsertParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<Pipeline>

    /** Deletes a pipeline. */
    fun delete(params: PipelineDeleteParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<Void?>

    /** @see delete */
    fun delete(pipelineId: String, params: PipelineDeleteParams = PipelineDeleteParams.none(), requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<Void?> =
        delete(params.toBuilder().pipelineId(pipelineId).build(), requestOptions)

    /** Gets how far the pipeline has ingested what it holds. */
    fun getStatus(params: PipelineGetStatusParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<ManagedIngestionStatusResponse>

    /** @see getStatus */
    fun getStatus(pipelineId: String, params: PipelineGetStatusParams = PipelineGetStatusParams.none(), requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<ManagedIngestionStatusResponse> =
        getStatus(params.toBuilder().pipelineId(pipelineId).build(), requestOptions)

    /** A view of [PipelineServiceAsync] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /** @see PipelineServiceAsync.create */
        fun create(params: PipelineCreateParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<Pipeline>>

        /** @see PipelineServiceAsync.list */
        fun list(params: PipelineListParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<List<Pipeline>>>

        /** @see PipelineServiceAsync.list */
        fun list(): CompletableFuture<HttpResponseFor<List<Pipeline>>> = list(PipelineListParams.none())

        /** @see PipelineServiceAsync.get */
        fun get(params: PipelineGetParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<Pipeline>>

        /** @see PipelineServiceAsync.get */
        fun get(pipelineId: String, params: PipelineGetParams = PipelineGetParams.none(), requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<Pipeline>> =
            get(params.toBuilder().pipelineId(pipelineId).build(), requestOptions)

        /** @see PipelineServiceAsync.retrieve */
        fun retrieve(params: PipelineRetrieveParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<PipelineRetrieveResponse>>

        /** @see PipelineServiceAsync.retrieve */
        fun retrieve(pipelineId: String, params: PipelineRetrieveParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<PipelineRetrieveResponse>> =
            retrieve(params.toBuilder().pipelineId(pipelineId).build(), requestOptions)

        /** @see PipelineServiceAsync.update */
        fun update(params: PipelineUpdateParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<Pipeline>>

        /** @see PipelineServiceAsync.update */
        fun update(pipelineId: String, params: PipelineUpdateParams = PipelineUpdateParams.none(), requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<Pipeline>> =
            update(params.toBuilder().pipelineId(pipelineId).build(), requestOptions)

        /** @see PipelineServiceAsync.upsert */
        fun upsert(params: PipelineUpsertParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<Pipeline>>

        /** @see PipelineServiceAsync.delete */
        fun delete(params: PipelineDeleteParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponse>

        /** @see PipelineServiceAsync.delete */
        fun delete(pipelineId: String, params: PipelineDeleteParams = PipelineDeleteParams.none(), requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponse> =
            delete(params.toBuilder().pipelineId(pipelineId).build(), requestOptions)

        /** @see PipelineServiceAsync.getStatus */
        fun getStatus(params: PipelineGetStatusParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<ManagedIngestionStatusResponse>>

        /** @see PipelineServiceAsync.getStatus */
        fun getStatus(pipelineId: String, params: PipelineGetStatusParams = PipelineGetStatusParams.none(), requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<ManagedIngestionStatusResponse>> =
            getStatus(params.toBuilder().pipelineId(pipelineId).build(), requestOptions)
    }
}
