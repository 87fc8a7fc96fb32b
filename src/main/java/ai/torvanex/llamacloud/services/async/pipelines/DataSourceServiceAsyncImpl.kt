/*
 * Sends a pipeline's data-source calls over HTTP as futures and turns each reply into a model.
 * Each outer method forwards to the shared raw-response service and maps its future through a
 * parser. The raw service builds each request under api/v1/pipelines/{pipelineId}/data-sources
 * with pipelineRequest, reads it with a prebuilt JSON handler and validates the parsed value in a
 * lambda. Both layers hold only their ClientOptions, and withOptions builds a new instance rather
 * than changing the current one.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.*
import ai.torvanex.llamacloud.core.http.HttpRequestBodiesJsonClosure
import ai.torvanex.llamacloud.core.http.jsonHandler
import ai.torvanex.llamacloud.models.pipelines.datasources.DataSourceParams
import ai.torvanex.llamacloud.models.pipelines.datasources.PipelineDataSource
import ai.torvanex.llamacloud.services.async.PipelineServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3
import com.fasterxml.jackson.core.type.TypeReference
import java.util.function.Consumer

class DataSourceServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) : DataSourceServiceAsync {

    /**
     * Built on first use by a lazy delegate, which synchronizes by default, so concurrent callers
     * share one raw service and its handlers.
     */
    private val withRawResponse: DataSourceServiceAsync.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): DataSourceServiceAsync.WithRawResponse = withRawResponse

    /**
     * Returns a new service over options rebuilt with the modifier; this instance keeps its own
     * clientOptions, since that field is a val.
     */
    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): DataSourceServiceAsync =
        DataSourceServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    override fun create(params: DataSourceParams, requestOptions: RequestOptions) = withRawResponse().create(params, requestOptions).thenApply(PipelineDataSourceListParser)

    override fun list(params: DataSourceParams, requestOptions: RequestOptions) = withRawResponse().list(params, requestOptions).thenApply(PipelineDataSourceListParser)

    override fun update(params: DataSourceParams, requestOptions: RequestOptions) = withRawResponse().update(params, requestOptions).thenApply(PipelineDataSourceParser)

    override fun sync(params: DataSourceParams, requestOptions: RequestOptions) = withRawResponse().sync(params, requestOptions).thenApply(PipelineParser)

    override fun getStatus(params: DataSourceParams, requestOptions: RequestOptions) = withRawResponse().getStatus(params, requestOptions).thenApply(ManagedIngestionStatusResponseParser)

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) : DataSourceServiceAsync.WithRawResponse {

        // Serves both create and list, which both expect a JSON array of data sources;
        // updateHandler below parses a single one.
        private val listHandler = jsonHandler(clientOptions.jsonMapper(), object : TypeReference<List<PipelineDataSource>>() {})
        private val updateHandler = jsonHandler(clientOptions.jsonMapper(), object : TypeReference<PipelineDataSource>() {})
        private val syncHandler = PipelineServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3(clientOptions.jsonMapper())
        private val getStatusHandler = ManagedIngestionStatusResponseJsonHandler(clientOptions.jsonMapper())

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): DataSourceServiceAsync.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        // Sends PUT to .../data-sources with params._dataSources() as the body; the lambda
        // validates each element, so an empty list passes with nothing checked.
        override fun create(params: DataSourceParams, requestOptions: RequestOptions) =
            clientOptions.read(pipelineRequest("PUT", params.pipelineId(), "data-sources").body(body(params._dataSources())), requestOptions, listHandler) { it.forEach(PipelineDataSource::validate) }

        override fun list(params: DataSourceParams, requestOptions: RequestOptions) =
            clientOptions.read(pipelineRequest("GET", params.pipelineId(), "data-sources"), requestOptions, listHandler) { it.forEach(PipelineDataSource::validate) }

        // Targets one data source: pipelineId "p1" and dataSourceId "d1" give PUT
        // api/v1/pipelines/p1/data-sources/d1 with params._body() as JSON.
        override fun update(params: DataSourceParams, requestOptions: RequestOptions) =
            clientOptions.read(dataSource("PUT", params).body(body(params._body())), requestOptions, updateHandler) { it.validate() }

        override fun sync(params: DataSourceParams, requestOptions: RequestOptions) =
            clientOptions.read(dataSource("POST", params, "sync"), requestOptions, syncHandler) { it.validate() }

        override fun getStatus(params: DataSourceParams, requestOptions: RequestOptions) =
            clientOptions.read(dataSource("GET", params, "status"), requestOptions, getStatusHandler) { it.validate() }

        // Serializes any value with clientOptions.jsonMapper(), the same mapper source the
        // handlers above are built from.
        private fun body(value: Any) = HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), value)

        // The dataSourceId segment comes before any extra path, so sync and getStatus reach
        // .../data-sources/{id}/sync and .../{id}/status; an absent id reaches checkRequired as
        // null.
        private fun dataSource(method: String, params: DataSourceParams, vararg path: String) =
            pipelineRequest(method, params.pipelineId(), "data-sources", checkRequired("dataSourceId", params.dataSourceId().orElse(null)), *path)
    }
}
