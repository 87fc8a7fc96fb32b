package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.*
import ai.torvanex.llamacloud.core.http.*
import ai.torvanex.llamacloud.models.pipelines.*
import com.google.errorprone.annotations.MustBeClosed
import java.util.function.Consumer

/** Pipelines: how a project's documents are parsed, cut, embedded and stored, and retrieval from them. */
interface PipelineService {

    /** Returns a view of this service that provides access to raw HTTP responses for each method. */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): PipelineService

    /** Creates a pipeline. */
    fun create(params: PipelineCreateParams, requestOptions: RequestOptions = RequestOptions.none()): Pipeline

    /** Lists the pipelines, of a project or of a name where the params say so. */
    fun list(params: PipelineListParams, requestOptions: RequestOptions = RequestOptions.none()): List<Pipeline>

    /** @see list */
    fun list(): List<Pipeline> = list(PipelineListParams.none())

    /** Gets a pipeline. */
    fun get(params: PipelineGetParams, requestOptions: RequestOptions = RequestOptions.none()): Pipeline

    /** @see get */
    fun get(pipelineId: String, params: PipelineGetParams = PipelineGetParams.none(), requestOptions: RequestOptions = RequestOptions.none()): Pipeline =
        get(params.toBuilder().pipelineId(pipelineId).build(), requestOptions)

    /** Retrieves the pipeline's nodes that best answer a query. */
    fun retrieve(params: PipelineRetrieveParams, requestOptions: RequestOptions = RequestOptions.none()): PipelineRetrieveResponse

    /** @see retrieve */
    fun retrieve(pipelineId: String, params: PipelineRetrieveParams, requestOptions: RequestOptions = RequestOptions.none()): PipelineRetrieveResponse =
        retrieve(params.toBuilder().pipelineId(pipelineId).build(), requestOptions)

    /** Updates a pipeline's settings. */
    fun update(params: PipelineUpdateParams, requestOptions: RequestOptions = RequestOptions.none()): Pipeline

    /** @see update */
    fun update(pipelineId: String, params: PipelineUpdateParams = PipelineUpdateParams.none(), requestOptions: RequestOptions = RequestOptions.none()): Pipeline =
        update(params.toBuilder().pipelineId(pipelineId).build(), requestOptions)

    /** Creates a pipeline, or replaces the settings of the one of the same name. */
    fun upsert(params: PipelineUpsertParams, requestOptions: RequestOptions = RequestOptions.none()): Pipeline

    /** Deletes a pipeline. */
    fun delete(params: PipelineDeleteParams, requestOptions: RequestOptions = RequestOptions.none())

    /** @see delete */
    fun delete(pipelineId: String, params: PipelineDeleteParams = PipelineDeleteParams.none(), requestOptions: RequestOptions = RequestOptions.none()) =
        delete(params.toBuilder().pipelineId(pipelineId).build(), requestOptions)

    /** Gets how far the pipeline has ingested what it holds. */
    fun getStatus(params: PipelineGetStatusParams, requestOptions: RequestOptions = RequestOptions.none()): ManagedIngestionStatusResponse

    /** @see getStatus */
    fun getStatus(pipelineId: String, params: PipelineGetStatusParams = PipelineGetStatusParams.none(), requestOptions: RequestOptions = RequestOptions.none()): ManagedIngestionStatusResponse =
        getStatus(params.toBuilder().pipelineId(pipelineId).build(), requestOptions)

    /** A view of [PipelineService] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /** @see PipelineService.create */
        @MustBeClosed
        fun create(params: PipelineCreateParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<Pipeline>

        /** @see PipelineService.list */
        @MustBeClosed
        fun list(params: PipelineListParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<List<Pipeline>>

        /** @see PipelineService.list */
        @MustBeClosed
        fun list(): HttpResponseFor<List<Pipeline>> = list(PipelineListParams.none())

        /** @see PipelineService.get */
        @MustBeClosed
        fun get(params: PipelineGetParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<Pipeline>

        /** @see PipelineService.get */
        @MustBeClosed
        fun get(pipelineId: String, params: PipelineGetParams = PipelineGetParams.none(), requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<Pipeline> =
            get(params.toBuilder().pipelineId(pipelineId).build(), requestOptions)

        /** @see PipelineService.retrieve */
        @MustBeClosed
        fun retrieve(params: PipelineRetrieveParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<PipelineRetrieveResponse>

        /** @see PipelineService.retrieve */
        @MustBeClosed
        fun retrieve(pipelineId: String, params: PipelineRetrieveParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<PipelineRetrieveResponse> =
            retrieve(params.toBuilder().pipelineId(pipelineId).build(), requestOptions)

        /** @see PipelineService.update */
        @MustBeClosed
        fun update(params: PipelineUpdateParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<Pipeline>

        /** @see PipelineService.update */
        @MustBeClosed
        fun update(pipelineId: String, params: PipelineUpdateParams = PipelineUpdateParams.none(), requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<Pipeline> =
            update(params.toBuilder().pipelineId(pipelineId).build(), requestOptions)

        /** @see PipelineService.upsert */
        @MustBeClosed
        fun upsert(params: PipelineUpsertParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<Pipeline>

        /** @see PipelineService.delete */
        @MustBeClosed
        fun delete(params: PipelineDeleteParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponse

        /** @see PipelineService.delete */
        @MustBeClosed
        fun delete(pipelineId: String, params: PipelineDeleteParams = PipelineDeleteParams.none(), requestOptions: RequestOptions = RequestOptions.none()): HttpResponse =
            delete(params.toBuilder().pipelineId(pipelineId).build(), requestOptions)

        /** @see PipelineService.getStatus */
        @MustBeClosed
        fun getStatus(params: PipelineGetStatusParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<ManagedIngestionStatusResponse>

        /** @see PipelineService.getStatus */
        @MustBeClosed
        fun getStatus(pipelineId: String, params: PipelineGetStatusParams = PipelineGetStatusParams.none(), requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<ManagedIngestionStatusResponse> =
            getStatus(params.toBuilder().pipelineId(pipelineId).build(), requestOptions)
    }
}
