/*
 * Declares and implements the asynchronous classifier-job calls. JobServiceAsync lists the parsed
 * calls and WithRawResponse lists their HttpResponseFor forms, with the jobId overloads as default
 * methods that set the id on params and forward. JobServiceAsyncImpl forwards each call to its
 * lazily built WithRawResponseImpl and maps the raw result through a parser object. The raw layer
 * builds requests under api/v1/classifier/jobs and wraps each response in a Raw class, which is
 * given the response, this view and the options.
 */
package ai.torvanex.llamacloud.services.async.classifier

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.core.http.*
import ai.torvanex.llamacloud.models.classifier.jobs.*
import ai.torvanex.llamacloud.core.sendAsync
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/** Classifier jobs: classify many uploaded files against rules, then read the type chosen for each. */
interface JobServiceAsync {

    /**
     * The raw view offers the same calls with the HTTP response kept.
     */
    fun withRawResponse(): WithRawResponse

    fun withOptions(modifier: Consumer<ClientOptions.Builder>): JobServiceAsync

    /**
     * Starts a classifier job from the params body.
     */
    fun create(params: JobCreateParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<ClassifyJob>

    fun list(params: JobListParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<JobListPageAsync>

    /**
     * Shorthand for list(JobListParams.none()) with default request options.
     */
    fun list(): CompletableFuture<JobListPageAsync> = list(JobListParams.none())

    fun get(params: JobGetParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<ClassifyJob>

    /**
     * jobId is written through the builder's id setter, so it overrides any id already in params.
     * For example, get("j1") becomes get of JobGetParams with id j1 and RequestOptions.none().
     */
    fun get(jobId: String, params: JobGetParams = JobGetParams.none(), requestOptions: RequestOptions = RequestOptions.none()) =
        get(params.toBuilder().id(jobId).build(), requestOptions)

    fun getResults(params: JobGetResultsParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<JobGetResultsResponse>

    /**
     * Works like get: the id is set on the params builder before forwarding.
     */
    fun getResults(jobId: String, params: JobGetResultsParams = JobGetResultsParams.none(), requestOptions: RequestOptions = RequestOptions.none()) =
        getResults(params.toBuilder().id(jobId).build(), requestOptions)

    /** A view of [JobServiceAsync] that gives the raw HTTP response of each call. */
    interface WithRawResponse {

        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        fun create(params: JobCreateParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<ClassifyJob>>

        fun list(params: JobListParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<JobListPageAsync>>

        fun list(): CompletableFuture<HttpResponseFor<JobListPageAsync>> = list(JobListParams.none())

        fun get(params: JobGetParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<ClassifyJob>>

        // The return type is inferred from the abstract overload these defaults call.
        fun get(jobId: String, params: JobGetParams = JobGetParams.none(), requestOptions: RequestOptions = RequestOptions.none()) =
            get(params.toBuilder().id(jobId).build(), requestOptions)

        fun getResults(params: JobGetResultsParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<JobGetResultsResponse>>

        fun getResults(jobId: String, params: JobGetResultsParams = JobGetResultsParams.none(), requestOptions: RequestOptions = RequestOptions.none()) =
            getResults(params.toBuilder().id(jobId).build(), requestOptions)
    }
}

/**
 * Each call is delegated to the raw view, and after completion a parser object turns its
 * HttpResponseFor into the model.
 */
class JobServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) : JobServiceAsync {

    /**
     * Its type is inferred as WithRawResponseImpl, and it is built on first use.
     */
    private val withRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse() = withRawResponse

    /**
     * Returns a new service over options rebuilt through toBuilder with the modifier applied,
     * while this instance keeps its own.
     */
    override fun withOptions(modifier: Consumer<ClientOptions.Builder>) = JobServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    /**
     * Calls reach the lazy property directly instead of going through withRawResponse(), but both
     * give the same object.
     */
    override fun create(params: JobCreateParams, requestOptions: RequestOptions) = withRawResponse.create(params, requestOptions).thenApply(CreateParser)

    override fun list(params: JobListParams, requestOptions: RequestOptions) = withRawResponse.list(params, requestOptions).thenApply(ListParser)

    override fun get(params: JobGetParams, requestOptions: RequestOptions) = withRawResponse.get(params, requestOptions).thenApply(GetParser)

    override fun getResults(params: JobGetResultsParams, requestOptions: RequestOptions) =
        withRawResponse.getResults(params, requestOptions).thenApply(GetResultsParser)

    class WithRawResponseImpl internal constructor(internal val clientOptions: ClientOptions) : JobServiceAsync.WithRawResponse {

        // Handlers are built once per raw view from its JSON mapper and left internal, and each
        // Raw wrapper receives this view.
        internal val createHandler = CreateJobHandler(clientOptions.jsonMapper())
        internal val listHandler = ListPageHandler(clientOptions.jsonMapper())
        internal val getHandler = GetJobHandler(clientOptions.jsonMapper())
        internal val getResultsHandler = GetResultsHandler(clientOptions.jsonMapper())

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>) = WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        override fun create(params: JobCreateParams, requestOptions: RequestOptions) =
            clientOptions.sendAsync(request("POST").body(HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), params._body())), requestOptions) { response, options ->
                RawCreateJob(response, this, options)
            }

        // Page size and token go into the query, with absent values passed as null, and the page
        // wrapper also keeps params.
        override fun list(params: JobListParams, requestOptions: RequestOptions) =
            clientOptions.sendAsync(request("GET").putQueryParam("page_size", params.pageSize().orElse(null)).putQueryParam("page_token", params.pageToken().orElse(null)), requestOptions) { response, options ->
                RawListPage(response, this, options, params)
            }

        // The id is checked with checkRequired while the path is built, so anything it throws
        // leaves this method directly rather than through the future.
        override fun get(params: JobGetParams, requestOptions: RequestOptions) =
            clientOptions.sendAsync(request("GET", checkRequired("jobId", params.id().orElse(null))), requestOptions) { response, options -> RawGetJob(response, this, options) }

        // Results live under the job, at api/v1/classifier/jobs/{jobId}/results.
        override fun getResults(params: JobGetResultsParams, requestOptions: RequestOptions) =
            clientOptions.sendAsync(request("GET", checkRequired("jobId", params.id().orElse(null)), "results"), requestOptions) { response, options ->
                RawGetResults(response, this, options)
            }

        // Joins the jobs base with any extra segments, so request("GET") addresses the collection
        // itself.
        private fun request(method: String, vararg path: String) = HttpRequest.builder().method(method).addPathSegments("api", "v1", "classifier", "jobs", *path)
    }
}
