/*
 * Implements the data-sink service. WithRawResponseImpl sends GET or PUT requests under
 * api/v1/data-sinks through clientOptions.read, each with a Jackson-typed handler. The outer class
 * lazily holds that raw view and maps its futures to models by thenApply with DataSinkListParser
 * or DataSinkUpdateParser. withOptions on either class builds a new instance from the modified
 * options.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.*
import ai.torvanex.llamacloud.core.http.*
import ai.torvanex.llamacloud.models.datasinks.*
import com.fasterxml.jackson.core.type.TypeReference
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

class DataSinkServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) : DataSinkServiceAsync {

    private val withRawResponse: DataSinkServiceAsync.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): DataSinkServiceAsync.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): DataSinkServiceAsync =
        DataSinkServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    override fun list(params: DataSinkListParams, requestOptions: RequestOptions): CompletableFuture<List<DataSink>> =
        withRawResponse().list(params, requestOptions).thenApply(DataSinkListParser)

    override fun update(params: DataSinkUpdateParams, requestOptions: RequestOptions): CompletableFuture<DataSink> =
        withRawResponse().update(params, requestOptions).thenApply(DataSinkUpdateParser)

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) : DataSinkServiceAsync.WithRawResponse {
        // The anonymous TypeReference subclasses keep the generic List<DataSink> type at runtime,
        // which a class literal would lose to erasure. This lets the handler decode a JSON array
        // into DataSink values.
        private val listHandler = jsonHandler(clientOptions.jsonMapper(), object : TypeReference<List<DataSink>>() {})
        private val updateHandler = jsonHandler(clientOptions.jsonMapper(), object : TypeReference<DataSink>() {})

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): DataSinkServiceAsync.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        // Sends a GET to api/v1/data-sinks. The callback calls validate on each DataSink in turn,
        // so an empty list validates nothing.
        override fun list(params: DataSinkListParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<List<DataSink>>> =
            clientOptions.read(request(), requestOptions, listHandler) { it.forEach { s -> s.validate() } }

        override fun update(params: DataSinkUpdateParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<DataSink>> {
            // Sends a PUT to api/v1/data-sinks/{dataSinkId}. The ID comes from orElse(null) and
            // passes through checkRequired before the JSON body is attached.
            val request = request("PUT", checkRequired("dataSinkId", params.dataSinkId().orElse(null)))
            return clientOptions.read(request.body(HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), params._body())), requestOptions, updateHandler) { it.validate() }
        }

        // method has a default but is followed by a vararg, so any call that passes path segments
        // must pass the method first, as update does.
        private fun request(method: String = "GET", vararg path: String) =
            HttpRequest.builder().method(method).addPathSegments("api", "v1", "data-sinks", *path)
    }
}
