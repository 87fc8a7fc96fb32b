package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.beta.retrieval.RetrievalFindPageAsync
import ai.torvanex.llamacloud.models.beta.retrieval.RetrievalFindParams
import ai.torvanex.llamacloud.models.beta.retrieval.RetrievalGrepPageAsync
import ai.torvanex.llamacloud.models.beta.retrieval.RetrievalGrepParams
import ai.torvanex.llamacloud.models.beta.retrieval.RetrievalReadParams
import ai.torvanex.llamacloud.models.beta.retrieval.RetrievalReadResponse
import ai.torvanex.llamacloud.models.beta.retrieval.RetrievalRetrieveParams
import ai.torvanex.llamacloud.models.beta.retrieval.RetrievalRetrieveResponse
import ai.torvanex.llamacloud.services.blocking.beta.RetrievalRequests
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

class RetrievalServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) : RetrievalServiceAsync {

    private val withRawResponse: RetrievalServiceAsync.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): RetrievalServiceAsync.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): RetrievalServiceAsync =
        RetrievalServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    override fun retrieve(params: RetrievalRetrieveParams, requestOptions: RequestOptions): CompletableFuture<RetrievalRetrieveResponse> =
        withRawResponse().retrieve(params, requestOptions).thenApply { it.parse() }

    override fun find(params: RetrievalFindParams, requestOptions: RequestOptions): CompletableFuture<RetrievalFindPageAsync> =
        withRawResponse().find(params, requestOptions).thenApply { it.parse() }

    override fun grep(params: RetrievalGrepParams, requestOptions: RequestOptions): CompletableFuture<RetrievalGrepPageAsync> =
        withRawResponse().grep(params, requestOptions).thenApply { it.parse() }

    override fun read(params: RetrievalReadParams, requestOptions: RequestOptions): CompletableFuture<RetrievalReadResponse> =
        withRawResponse().read(params, requestOptions).thenApply { it.parse() }

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        RetrievalServiceAsync.WithRawResponse {

        private val retrieval = RetrievalRequests(clientOptions)

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): RetrievalServiceAsync.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        override fun retrieve(params: RetrievalRetrieveParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<RetrievalRetrieveResponse>> =
            clientOptions.executeAsync(retrieval.retrieve(params))
                .thenApply { retrieval.parseable(it, requestOptions, retrieval.retrieveHandler, { it.validate() }) { it } }

        override fun find(params: RetrievalFindParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<RetrievalFindPageAsync>> =
            clientOptions.executeAsync(retrieval.search("find", params)).thenApply {
                retrieval.parseable(it, requestOptions, retrieval.findHandler, { it.validate() }) {
                    RetrievalFindPageAsync(RetrievalServiceAsyncImpl(clientOptions), params, it)
                }
            }

        override fun grep(params: RetrievalGrepParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<RetrievalGrepPageAsync>> =
            clientOptions.executeAsync(retrieval.search("grep", params)).thenApply {
                retrieval.parseable(it, requestOptions, retrieval.grepHandler, { it.validate() }) {
                    RetrievalGrepPageAsync(RetrievalServiceAsyncImpl(clientOptions), params, it)
                }
            }

        override fun read(params: RetrievalReadParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<RetrievalReadResponse>> =
            clientOptions.executeAsync(retrieval.read(params))
                .thenApply { retrieval.parseable(it, requestOptions, retrieval.readHandler, { it.validate() }) { it } }
    }
}
