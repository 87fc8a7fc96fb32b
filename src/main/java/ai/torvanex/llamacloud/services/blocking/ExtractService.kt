/*
 * Declares the blocking client surface for extraction jobs: creating, listing, fetching,
 * cancelling and deleting jobs, and generating and validating extraction schemas. Each operation
 * has one abstract method that takes a params object and RequestOptions. Every other overload is a
 * default that forwards to it after filling in RequestOptions.none() or an empty params object,
 * wrapping a request body into params through its builder, or copying params with toBuilder and
 * setting the job ID. The nested WithRawResponse view repeats the same operations but returns
 * HttpResponseFor wrappers. On either level, withOptions returns a view with adjusted
 * ClientOptions.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.configurations.ConfigurationCreate
import ai.torvanex.llamacloud.models.extract.ExtractCancelParams
import ai.torvanex.llamacloud.models.extract.ExtractCreateParams
import ai.torvanex.llamacloud.models.extract.ExtractDeleteParams
import ai.torvanex.llamacloud.models.extract.ExtractDeleteResponse
import ai.torvanex.llamacloud.models.extract.ExtractGenerateSchemaParams
import ai.torvanex.llamacloud.models.extract.ExtractGetParams
import ai.torvanex.llamacloud.models.extract.ExtractListPage
import ai.torvanex.llamacloud.models.extract.ExtractListParams
import ai.torvanex.llamacloud.models.extract.ExtractV2Job
import ai.torvanex.llamacloud.models.extract.ExtractV2JobCreate
import ai.torvanex.llamacloud.models.extract.ExtractV2SchemaGenerateRequest
import ai.torvanex.llamacloud.models.extract.ExtractV2SchemaValidateRequest
import ai.torvanex.llamacloud.models.extract.ExtractV2SchemaValidateResponse
import ai.torvanex.llamacloud.models.extract.ExtractValidateSchemaParams

import com.google.errorprone.annotations.MustBeClosed

import java.util.function.Consumer

interface ExtractService {

    /** Returns a view of this service that provides access to raw HTTP responses for each method. */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): ExtractService

    /** Create extraction job */
    fun create(params: ExtractCreateParams): ExtractV2Job = create(params, RequestOptions.none())

    /** @see create */
    fun create(
        params: ExtractCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ExtractV2Job

    /** @see create */
    fun create(
        extractV2JobCreate: ExtractV2JobCreate,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ExtractV2Job =
        create(
            ExtractCreateParams.builder().extractV2JobCreate(extractV2JobCreate).build(),
            requestOptions,
        )

    /** @see create */
    fun create(extractV2JobCreate: ExtractV2JobCreate): ExtractV2Job =
        create(extractV2JobCreate, RequestOptions.none())

    /** List extraction jobs */
    fun list(): ExtractListPage = list(ExtractListParams.none())

    /** @see list */
    fun list(
        params: ExtractListParams = ExtractListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ExtractListPage

    /** @see list */
    fun list(params: ExtractListParams = ExtractListParams.none()): ExtractListPage =
        list(params, RequestOptions.none())

    /** @see list */
    fun list(requestOptions: RequestOptions): ExtractListPage =
        list(ExtractListParams.none(), requestOptions)

    /** Delete an extraction job by ID. */
    fun delete(jobId: String): ExtractDeleteResponse = delete(jobId, ExtractDeleteParams.none())

    /** @see delete */
    fun delete(
        jobId: String,
        params: ExtractDeleteParams = ExtractDeleteParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ExtractDeleteResponse =
        delete(params.toBuilder().jobId(jobId).build(), requestOptions)

    /** @see delete */
    fun delete(
        jobId: String,
        params: ExtractDeleteParams = ExtractDeleteParams.none(),
    ): ExtractDeleteResponse = delete(jobId, params, RequestOptions.none())

    /** @see delete */
    fun delete(
        params: ExtractDeleteParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ExtractDeleteResponse

    /** @see delete */
    fun delete(params: ExtractDeleteParams): ExtractDeleteResponse =
        delete(params, RequestOptions.none())

    /** @see delete */
    fun delete(
        jobId: String,
        requestOptions: RequestOptions,
    ): ExtractDeleteResponse = delete(jobId, ExtractDeleteParams.none(), requestOptions)

    /** Cancel an extraction job. */
    fun cancel(jobId: String): ExtractV2Job = cancel(jobId, ExtractCancelParams.none())

    /** @see cancel */
    fun cancel(
        jobId: String,
        params: ExtractCancelParams = ExtractCancelParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ExtractV2Job = cancel(params.toBuilder().jobId(jobId).build(), requestOptions)

    /** @see cancel */
    fun cancel(
        jobId: String,
        params: ExtractCancelParams = ExtractCancelParams.none(),
    ): ExtractV2Job = cancel(jobId, params, RequestOptions.none())

    /** @see cancel */
    fun cancel(
        params: ExtractCancelParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ExtractV2Job

    /** @see cancel */
    fun cancel(params: ExtractCancelParams): ExtractV2Job = cancel(params, RequestOptions.none())

    /** @see cancel */
    fun cancel(
        jobId: String,
        requestOptions: RequestOptions,
    ): ExtractV2Job = cancel(jobId, ExtractCancelParams.none(), requestOptions)

    /** Generate an extraction schema. */
    fun generateSchema(params: ExtractGenerateSchemaParams): ConfigurationCreate =
        generateSchema(params, RequestOptions.none())

    /** @see generateSchema */
    fun generateSchema(
        params: ExtractGenerateSchemaParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ConfigurationCreate

    /** @see generateSchema */
    fun generateSchema(
        extractV2SchemaGenerateRequest: ExtractV2SchemaGenerateRequest,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ConfigurationCreate =
        generateSchema(
            ExtractGenerateSchemaParams.builder()
                .extractV2SchemaGenerateRequest(extractV2SchemaGenerateRequest)
                .build(),
            requestOptions,
        )

    /** @see generateSchema */
    fun generateSchema(
        extractV2SchemaGenerateRequest: ExtractV2SchemaGenerateRequest
    ): ConfigurationCreate = generateSchema(extractV2SchemaGenerateRequest, RequestOptions.none())

    /** Get an extraction job by ID. */
    fun get(jobId: String): ExtractV2Job = get(jobId, ExtractGetParams.none())

    /** @see get */
    fun get(
        jobId: String,
        params: ExtractGetParams = ExtractGetParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ExtractV2Job = get(params.toBuilder().jobId(jobId).build(), requestOptions)

    /** @see get */
    fun get(
        jobId: String,
        params: ExtractGetParams = ExtractGetParams.none(),
    ): ExtractV2Job = get(jobId, params, RequestOptions.none())

    /** @see get */
    fun get(
        params: ExtractGetParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ExtractV2Job

    /** @see get */
    fun get(params: ExtractGetParams): ExtractV2Job = get(params, RequestOptions.none())

    /** @see get */
    fun get(
        jobId: String,
        requestOptions: RequestOptions,
    ): ExtractV2Job = get(jobId, ExtractGetParams.none(), requestOptions)

    /** Validate a JSON schema for extraction. */
    fun validateSchema(params: ExtractValidateSchemaParams): ExtractV2SchemaValidateResponse =
        validateSchema(params, RequestOptions.none())

    /** @see validateSchema */
    fun validateSchema(
        params: ExtractValidateSchemaParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ExtractV2SchemaValidateResponse

    /** @see validateSchema */
    fun validateSchema(
        extractV2SchemaValidateRequest: ExtractV2SchemaValidateRequest,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ExtractV2SchemaValidateResponse =
        validateSchema(
            ExtractValidateSchemaParams.builder()
                .extractV2SchemaValidateRequest(extractV2SchemaValidateRequest)
                .build(),
            requestOptions,
        )

    /** @see validateSchema */
    fun validateSchema(
        extractV2SchemaValidateRequest: ExtractV2SchemaValidateRequest
    ): ExtractV2SchemaValidateResponse =
        validateSchema(extractV2SchemaValidateRequest, RequestOptions.none())

    /**
     * A view of [ExtractService] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ExtractService.create].
         */
        @MustBeClosed
        fun create(params: ExtractCreateParams): HttpResponseFor<ExtractV2Job> =
            create(params, RequestOptions.none())

        /** @see create */
        @MustBeClosed
        fun create(
            params: ExtractCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ExtractV2Job>

        /** @see create */
        @MustBeClosed
        fun create(
            extractV2JobCreate: ExtractV2JobCreate,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ExtractV2Job> =
            create(
                ExtractCreateParams.builder().extractV2JobCreate(extractV2JobCreate).build(),
                requestOptions,
            )

        /** @see create */
        @MustBeClosed
        fun create(extractV2JobCreate: ExtractV2JobCreate): HttpResponseFor<ExtractV2Job> =
            create(extractV2JobCreate, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ExtractService.list].
         */
        @MustBeClosed
        fun list(): HttpResponseFor<ExtractListPage> = list(ExtractListParams.none())

        /** @see list */
        @MustBeClosed
        fun list(
            params: ExtractListParams = ExtractListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ExtractListPage>

        /** @see list */
        @MustBeClosed
        fun list(
            params: ExtractListParams = ExtractListParams.none()
        ): HttpResponseFor<ExtractListPage> = list(params, RequestOptions.none())

        /** @see list */
        @MustBeClosed
        fun list(requestOptions: RequestOptions): HttpResponseFor<ExtractListPage> =
            list(ExtractListParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ExtractService.delete].
         */
        @MustBeClosed
        fun delete(jobId: String): HttpResponseFor<ExtractDeleteResponse> =
            delete(jobId, ExtractDeleteParams.none())

        /** @see delete */
        @MustBeClosed
        fun delete(
            jobId: String,
            params: ExtractDeleteParams = ExtractDeleteParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ExtractDeleteResponse> =
            delete(params.toBuilder().jobId(jobId).build(), requestOptions)

        /** @see delete */
        @MustBeClosed
        fun delete(
            jobId: String,
            params: ExtractDeleteParams = ExtractDeleteParams.none(),
        ): HttpResponseFor<ExtractDeleteResponse> = delete(jobId, params, RequestOptions.none())

        /** @see delete */
        @MustBeClosed
        fun delete(
            params: ExtractDeleteParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ExtractDeleteResponse>

        /** @see delete */
        @MustBeClosed
        fun delete(params: ExtractDeleteParams): HttpResponseFor<ExtractDeleteResponse> =
            delete(params, RequestOptions.none())

        /** @see delete */
        @MustBeClosed
        fun delete(
            jobId: String,
            requestOptions: RequestOptions,
        ): HttpResponseFor<ExtractDeleteResponse> =
            delete(jobId, ExtractDeleteParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ExtractService.cancel].
         */
        @MustBeClosed
        fun cancel(jobId: String): HttpResponseFor<ExtractV2Job> =
            cancel(jobId, ExtractCancelParams.none())

        /** @see cancel */
        @MustBeClosed
        fun cancel(
            jobId: String,
            params: ExtractCancelParams = ExtractCancelParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ExtractV2Job> =
            cancel(params.toBuilder().jobId(jobId).build(), requestOptions)

        /** @see cancel */
        @MustBeClosed
        fun cancel(
            jobId: String,
            params: ExtractCancelParams = ExtractCancelParams.none(),
        ): HttpResponseFor<ExtractV2Job> = cancel(jobId, params, RequestOptions.none())

        /** @see cancel */
        @MustBeClosed
        fun cancel(
            params: ExtractCancelParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ExtractV2Job>

        /** @see cancel */
        @MustBeClosed
        fun cancel(params: ExtractCancelParams): HttpResponseFor<ExtractV2Job> =
            cancel(params, RequestOptions.none())

        /** @see cancel */
        @MustBeClosed
        fun cancel(
            jobId: String,
            requestOptions: RequestOptions,
        ): HttpResponseFor<ExtractV2Job> =
            cancel(jobId, ExtractCancelParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ExtractService.generateSchema].
         */
        @MustBeClosed
        fun generateSchema(
            params: ExtractGenerateSchemaParams
        ): HttpResponseFor<ConfigurationCreate> = generateSchema(params, RequestOptions.none())

        /** @see generateSchema */
        @MustBeClosed
        fun generateSchema(
            params: ExtractGenerateSchemaParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ConfigurationCreate>

        /** @see generateSchema */
        @MustBeClosed
        fun generateSchema(
            extractV2SchemaGenerateRequest: ExtractV2SchemaGenerateRequest,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ConfigurationCreate> =
            generateSchema(
                ExtractGenerateSchemaParams.builder()
                    .extractV2SchemaGenerateRequest(extractV2SchemaGenerateRequest)
                    .build(),
                requestOptions,
            )

        /** @see generateSchema */
        @MustBeClosed
        fun generateSchema(
            extractV2SchemaGenerateRequest: ExtractV2SchemaGenerateRequest
        ): HttpResponseFor<ConfigurationCreate> =
            generateSchema(extractV2SchemaGenerateRequest, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ExtractService.get].
         */
        @MustBeClosed
        fun get(jobId: String): HttpResponseFor<ExtractV2Job> =
            get(jobId, ExtractGetParams.none())

        /** @see get */
        @MustBeClosed
        fun get(
            jobId: String,
            params: ExtractGetParams = ExtractGetParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ExtractV2Job> =
            get(params.toBuilder().jobId(jobId).build(), requestOptions)

        /** @see get */
        @MustBeClosed
        fun get(
            jobId: String,
            params: ExtractGetParams = ExtractGetParams.none(),
        ): HttpResponseFor<ExtractV2Job> = get(jobId, params, RequestOptions.none())

        /** @see get */
        @MustBeClosed
        fun get(
            params: ExtractGetParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ExtractV2Job>

        /** @see get */
        @MustBeClosed
        fun get(params: ExtractGetParams): HttpResponseFor<ExtractV2Job> =
            get(params, RequestOptions.none())

        /** @see get */
        @MustBeClosed
        fun get(
            jobId: String,
            requestOptions: RequestOptions,
        ): HttpResponseFor<ExtractV2Job> =
            get(jobId, ExtractGetParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ExtractService.validateSchema].
         */
        @MustBeClosed
        fun validateSchema(
            params: ExtractValidateSchemaParams
        ): HttpResponseFor<ExtractV2SchemaValidateResponse> =
            validateSchema(params, RequestOptions.none())

        /** @see validateSchema */
        @MustBeClosed
        fun validateSchema(
            params: ExtractValidateSchemaParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ExtractV2SchemaValidateResponse>

        /** @see validateSchema */
        @MustBeClosed
        fun validateSchema(
            extractV2SchemaValidateRequest: ExtractV2SchemaValidateRequest,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ExtractV2SchemaValidateResponse> =
            validateSchema(
                ExtractValidateSchemaParams.builder()
                    .extractV2SchemaValidateRequest(extractV2SchemaValidateRequest)
                    .build(),
                requestOptions,
            )

        /** @see validateSchema */
        @MustBeClosed
        fun validateSchema(
            extractV2SchemaValidateRequest: ExtractV2SchemaValidateRequest
        ): HttpResponseFor<ExtractV2SchemaValidateResponse> =
            validateSchema(extractV2SchemaValidateRequest, RequestOptions.none())
    }
}
