package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.*
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.pipelines.ManagedIngestionStatusResponse
import ai.torvanex.llamacloud.models.pipelines.Pipeline
import ai.torvanex.llamacloud.models.pipelines.datasources.DataSourceParams
import ai.torvanex.llamacloud.models.pipelines.datasources.PipelineDataSource
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/** The data sources of a pipeline, as futures: added, listed, updated and synced. */
interface DataSourceServiceAsync {

    fun withRawResponse(): WithRawResponse

    fun withOptions(modifier: Consumer<ClientOptions.Builder>): DataSourceServiceAsync

    /** Adds data sources to a pipeline. */
    fun create(params: DataSourceParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<List<PipelineDataSource>>

    /** Lists a pipeline's data sources. */
    fun list(params: DataSourceParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<List<PipelineDataSource>>

    /** Updates how often a pipeline's data source is synced. */
    fun update(params: DataSourceParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<PipelineDataSource>

    /** Syncs a pipeline's data source, giving the pipeline. */
    fun sync(params: DataSourceParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<Pipeline>

    /** Gets how far a pipeline's data source's sync went. */
    fun getStatus(params: DataSourceParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<ManagedIngestionStatusResponse>

    /** [DataSourceServiceAsync], giving the raw HTTP responses. */
    interface WithRawResponse {
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse
        fun create(params: DataSourceParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<List<PipelineDataSource>>>
        fun list(params: DataSourceParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<List<PipelineDataSource>>>
        fun update(params: DataSourceParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<PipelineDataSource>>
        fun sync(params: DataSourceParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<Pipeline>>
        fun getStatus(params: DataSourceParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<ManagedIngestionStatusResponse>>
    }
}
