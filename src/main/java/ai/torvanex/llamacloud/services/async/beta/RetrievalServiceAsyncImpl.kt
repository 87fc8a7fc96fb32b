/*
 * Asynchronous retrieval calls come in two layers. The outer service forwards each call to its raw
 * counterpart and parses the finished response, while WithRawResponseImpl builds and sends the
 * HTTP requests. Request construction and response handlers come from a RetrievalRequests object
 * made from the same client options, so both layers share one configuration. retrieve and read go
 * through the read helper with a validating step, while find and grep go through sendAsync and
 * wrap the parsed body in a page object. withOptions leaves the current instance as it is and
 * builds a new one around the modified options.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.read
import ai.torvanex.llamacloud.core.sendAsync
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

    /**
     * Built on first use and then reused for every call on this instance; a service made by
     * withOptions gets its own.
     */
    private val withRawResponse: RetrievalServiceAsync.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): RetrievalServiceAsync.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): RetrievalServiceAsync =
        RetrievalServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    /**
     * Each typed call waits on the raw future and parses its body in thenApply, so a parse failure
     * completes the returned future exceptionally rather than throwing here.
     */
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

        /**
         * Holds the request builders and handlers, created once per raw view from that view's own
         * options.
         */
        private val retrieval = RetrievalRequests(clientOptions)

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): RetrievalServiceAsync.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        override fun retrieve(params: RetrievalRetrieveParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<RetrievalRetrieveResponse>> =
            clientOptions.read(retrieval.retrieve(params), requestOptions, retrieval.retrieveHandler) { it.validate() }

        /**
         * One search builder serves both find and grep, chosen by its first argument. The parsed
         * body is wrapped in a page that carries a new non-raw service over these options and the
         * original params.
         */
        override fun find(params: RetrievalFindParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<RetrievalFindPageAsync>> =
            clientOptions.sendAsync(retrieval.search("find", params), requestOptions, retrieval.parse(retrieval.findHandler, { it.validate() }) {
                RetrievalFindPageAsync(RetrievalServiceAsyncImpl(clientOptions), params, it)
            })

        override fun grep(params: RetrievalGrepParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<RetrievalGrepPageAsync>> =
            clientOptions.sendAsync(retrieval.search("grep", params), requestOptions, retrieval.parse(retrieval.grepHandler, { it.validate() }) {
                RetrievalGrepPageAsync(RetrievalServiceAsyncImpl(clientOptions), params, it)
            })

        override fun read(params: RetrievalReadParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<RetrievalReadResponse>> =
            clientOptions.read(retrieval.read(params), requestOptions, retrieval.readHandler) { it.validate() }
    }
}
