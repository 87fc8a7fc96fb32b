/*
 * Declares the asynchronous extraction client: it starts, lists, fetches, cancels and deletes
 * extraction jobs, and generates and validates extraction schemas, each call returning a
 * CompletableFuture of its model. WithRawResponse has the same calls, but each of its futures
 * holds an HttpResponseFor wrapper. delete, cancel and get also have a jobId-first overload, with
 * params defaulting to that type's none(); it sets jobId on a builder made from params and
 * delegates to the params-only form that implementers supply. create, generateSchema and
 * validateSchema have neither that overload nor an empty-params default, so callers must build
 * their params.
 */
package ai.torvanex.llamacloud.services.async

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
import ai.torvanex.llamacloud.models.extract.ExtractListPageAsync
import ai.torvanex.llamacloud.models.extract.ExtractListParams
import ai.torvanex.llamacloud.models.extract.ExtractV2Job
import ai.torvanex.llamacloud.models.extract.ExtractV2SchemaValidateResponse
import ai.torvanex.llamacloud.models.extract.ExtractValidateSchemaParams
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/** Extraction jobs and schemas, each call returning a future of its answer. */
interface ExtractServiceAsync {

    /**
     * Gives the view whose futures hold the response wrapper instead of the bare model.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a service built on options changed by modifier.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): ExtractServiceAsync

    /** Starts an extraction job. */
    fun create(params: ExtractCreateParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<ExtractV2Job>

    /** Lists extraction jobs, a page at a time. */
    fun list(params: ExtractListParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<ExtractListPageAsync>

    /**
     * Lists with ExtractListParams.none(), so paging is whatever none() leaves set.
     */
    fun list(): CompletableFuture<ExtractListPageAsync> = list(ExtractListParams.none())

    /** Deletes an extraction job. */
    fun delete(params: ExtractDeleteParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<ExtractDeleteResponse>

    /**
     * For example, delete("job_9") builds ExtractDeleteParams.none() with jobId job_9 and calls
     * the params-only delete with default options.
     */
    fun delete(jobId: String, params: ExtractDeleteParams = ExtractDeleteParams.none(), requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<ExtractDeleteResponse> =
        delete(params.toBuilder().jobId(jobId).build(), requestOptions)

    /** Cancels an extraction job. */
    fun cancel(params: ExtractCancelParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<ExtractV2Job>

    /**
     * The jobId passed here is the last value set on the builder made from params before
     * delegating.
     */
    fun cancel(jobId: String, params: ExtractCancelParams = ExtractCancelParams.none(), requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<ExtractV2Job> =
        cancel(params.toBuilder().jobId(jobId).build(), requestOptions)

    /** Generates an extraction schema. */
    fun generateSchema(params: ExtractGenerateSchemaParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<ConfigurationCreate>

    /** Gets an extraction job, with its result once done. */
    fun get(params: ExtractGetParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<ExtractV2Job>

    /**
     * Same jobId-first shape as delete and cancel, with params defaulting to
     * ExtractGetParams.none().
     */
    fun get(jobId: String, params: ExtractGetParams = ExtractGetParams.none(), requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<ExtractV2Job> =
        get(params.toBuilder().jobId(jobId).build(), requestOptions)

    /** Validates a JSON schema for extraction. */
    fun validateSchema(params: ExtractValidateSchemaParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<ExtractV2SchemaValidateResponse>

    /** A view of [ExtractServiceAsync] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        // Configures the raw view on its own and returns another raw view.
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        // Raw forms keep the typed method's params and defaults; only the content of the future
        // changes, to HttpResponseFor.
        fun create(params: ExtractCreateParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<ExtractV2Job>>

        fun list(params: ExtractListParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<ExtractListPageAsync>>

        fun list(): CompletableFuture<HttpResponseFor<ExtractListPageAsync>> = list(ExtractListParams.none())

        fun delete(params: ExtractDeleteParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<ExtractDeleteResponse>>

        // Sets jobId on a builder made from params before calling the params-only raw delete, as
        // the typed overload does.
        fun delete(jobId: String, params: ExtractDeleteParams = ExtractDeleteParams.none(), requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<ExtractDeleteResponse>> =
            delete(params.toBuilder().jobId(jobId).build(), requestOptions)

        fun cancel(params: ExtractCancelParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<ExtractV2Job>>

        fun cancel(jobId: String, params: ExtractCancelParams = ExtractCancelParams.none(), requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<ExtractV2Job>> =
            cancel(params.toBuilder().jobId(jobId).build(), requestOptions)

        // The future holds ConfigurationCreate, a type from the configurations models rather than
        // an extract type.
        fun generateSchema(params: ExtractGenerateSchemaParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<ConfigurationCreate>>

        fun get(params: ExtractGetParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<ExtractV2Job>>

        // Sets jobId on a builder made from params, then calls the params-only raw get.
        fun get(jobId: String, params: ExtractGetParams = ExtractGetParams.none(), requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<ExtractV2Job>> =
            get(params.toBuilder().jobId(jobId).build(), requestOptions)

        // Like generateSchema, it has only the params-first form, with no empty-params default.
        fun validateSchema(params: ExtractValidateSchemaParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<ExtractV2SchemaValidateResponse>>
    }
}
