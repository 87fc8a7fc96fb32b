/*
 * Blocking access to the beta retrieval endpoints under api/v1/beta/retrieval: retrieve and read
 * are parsed inline, while find and grep return pages. Request building and handlers sit in
 * RetrievalRequests, which the raw view creates from its own options, so both the request and the
 * way it is read come from one place. RetrievalServiceImpl forwards each call to the raw view and
 * parses the result. For find and grep, parse combines a handler, a validate step and a page
 * constructor into the factory that send expects.
 */
package ai.torvanex.llamacloud.services.blocking.beta

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.executeParsed
import ai.torvanex.llamacloud.core.reader
import ai.torvanex.llamacloud.core.send
import ai.torvanex.llamacloud.core.http.HttpRequest
import ai.torvanex.llamacloud.core.http.HttpRequestBodiesJsonClosure
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.beta.retrieval.RetrievalFindPage
import ai.torvanex.llamacloud.models.beta.retrieval.RetrievalFindParams
import ai.torvanex.llamacloud.models.beta.retrieval.RetrievalGrepPage
import ai.torvanex.llamacloud.models.beta.retrieval.RetrievalGrepParams
import ai.torvanex.llamacloud.models.beta.retrieval.RetrievalReadParams
import ai.torvanex.llamacloud.models.beta.retrieval.RetrievalReadResponse
import ai.torvanex.llamacloud.models.beta.retrieval.RetrievalRetrieveParams
import ai.torvanex.llamacloud.models.beta.retrieval.RetrievalRetrieveResponse
import java.util.function.Consumer

/**
 * Keeps one ClientOptions; withOptions builds a new instance instead of changing this one.
 */
class RetrievalServiceImpl internal constructor(private val clientOptions: ClientOptions) : RetrievalService {

    /**
     * Created on first use, once per instance.
     */
    private val withRawResponse: RetrievalService.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): RetrievalService.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): RetrievalService =
        RetrievalServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    override fun retrieve(params: RetrievalRetrieveParams, requestOptions: RequestOptions): RetrievalRetrieveResponse =
        withRawResponse().retrieve(params, requestOptions).parse()

    override fun find(params: RetrievalFindParams, requestOptions: RequestOptions): RetrievalFindPage =
        withRawResponse().find(params, requestOptions).parse()

    override fun grep(params: RetrievalGrepParams, requestOptions: RequestOptions): RetrievalGrepPage =
        withRawResponse().grep(params, requestOptions).parse()

    override fun read(params: RetrievalReadParams, requestOptions: RequestOptions): RetrievalReadResponse =
        withRawResponse().read(params, requestOptions).parse()

    /**
     * Here clientOptions is private, and the handlers live in RetrievalRequests rather than in
     * this view.
     */
    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        RetrievalService.WithRawResponse {

        // Built from this view's options, so a view rebuilt by withOptions gets requests and
        // handlers that match its new options.
        private val retrieval = RetrievalRequests(clientOptions)

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): RetrievalService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        // POST retrieval/retrieve with a JSON body, parsed inline; the return type is inferred
        // from executeParsed.
        override fun retrieve(params: RetrievalRetrieveParams, requestOptions: RequestOptions) =
            clientOptions.executeParsed(retrieval.retrieve(params), requestOptions, retrieval.retrieveHandler) { it.validate() }

        // GET retrieval/find with query values. parse gives send a function that calls reader with
        // the response and options straight away. It returns a supplier that calls reader's result
        // and builds the page only when the supplier is invoked.
        override fun find(params: RetrievalFindParams, requestOptions: RequestOptions): HttpResponseFor<RetrievalFindPage> =
            clientOptions.send(retrieval.search("find", params), requestOptions, retrieval.parse(retrieval.findHandler, { it.validate() }) {
                // Each page receives a new blocking service on the same options, together with the
                // original params.
                RetrievalFindPage(RetrievalServiceImpl(clientOptions), params, it)
            })

        // Follows the same flow as find, with op grep and grepHandler.
        override fun grep(params: RetrievalGrepParams, requestOptions: RequestOptions): HttpResponseFor<RetrievalGrepPage> =
            clientOptions.send(retrieval.search("grep", params), requestOptions, retrieval.parse(retrieval.grepHandler, { it.validate() }) {
                RetrievalGrepPage(RetrievalServiceImpl(clientOptions), params, it)
            })

        // GET retrieval/read, parsed inline with readHandler.
        override fun read(params: RetrievalReadParams, requestOptions: RequestOptions) =
            clientOptions.executeParsed(retrieval.read(params), requestOptions, retrieval.readHandler) { it.validate() }
    }
}

/** The requests and response handlers of the retrieval service, shared by its blocking and async forms. */
internal class RetrievalRequests(private val clientOptions: ClientOptions) {
    /**
     * Each handler is created once per RetrievalRequests from its options' mapper.
     */
    val retrieveHandler = RetrievalServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure(clientOptions.jsonMapper())
    val findHandler = RetrievalServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2(clientOptions.jsonMapper())
    val grepHandler = RetrievalServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3(clientOptions.jsonMapper())
    val readHandler = RetrievalServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure4(clientOptions.jsonMapper())

    /**
     * POST retrieval/retrieve, with the params body serialised by the client's mapper.
     */
    fun retrieve(params: RetrievalRetrieveParams) =
        request("POST", "retrieve").body(HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), params._body()))

    /** A find or grep request. */
    fun search(op: String, params: RetrievalFindParams) =
        request("GET", op)
            .putQueryParam("index_id", params.indexId())
            .putQueryParam("pattern", params.pattern())
            .putQueryParam("page_size", params.pageSize().orElse(null))
            .putQueryParam("page_token", params.pageToken().orElse(null))

    /**
     * The index and file ids are passed as they are, while an unset start or end line goes to
     * putQueryParam as null.
     */
    fun read(params: RetrievalReadParams) =
        request("GET", "read")
            .putQueryParam("index_id", params.indexId())
            .putQueryParam("file_id", params.fileId())
            .putQueryParam("start_line", params.startLine().orElse(null))
            .putQueryParam("end_line", params.endLine().orElse(null))

    /** Reads the response with [handler], validates it where the options say so, and wraps it. */
    fun <T, R> parse(handler: HttpResponse.Handler<T>, validate: (T) -> Unit, wrap: (T) -> R) =
        { response: HttpResponse, options: RequestOptions -> reader(handler, validate)(response, options).let { read -> { wrap(read()) } } }

    /**
     * Exactly one op segment follows the fixed prefix; for example, read gives
     * api/v1/beta/retrieval/read.
     */
    private fun request(method: String, op: String) =
        HttpRequest.builder().method(method).addPathSegments("api", "v1", "beta", "retrieval", op)
}
