/*
 * Declares and implements blocking calls for classifier jobs under api/v1/classifier/jobs: create,
 * a paged list, get, and the results for each file. JobService offers overloads that take a job id
 * or no params at all. These fold their input into the params builder and then call the main
 * method. JobServiceImpl answers each main method by calling its lazily made WithRawResponseImpl
 * and parsing the result. The raw side runs each request with executeParsed and a JSON handler
 * from the options' mapper, then validates the model.
 */
package ai.torvanex.llamacloud.services.blocking.classifier

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.core.http.*
import ai.torvanex.llamacloud.models.classifier.jobs.*
import ai.torvanex.llamacloud.core.executeParsed
import java.util.function.Consumer

/** Classifier jobs: classify many uploaded files against rules, then read the type chosen for each. */
interface JobService {

    /**
     * Offers the same calls, but each returns the HttpResponseFor before parsing.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a service on options changed by the modifier, while this one keeps its own.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): JobService

    /** Creates a job. */
    fun create(params: JobCreateParams, requestOptions: RequestOptions = RequestOptions.none()): ClassifyJob

    /** Lists the jobs, a page at a time. */
    fun list(params: JobListParams, requestOptions: RequestOptions = RequestOptions.none()): JobListPage

    /**
     * Lists with JobListParams.none() and the default request options.
     */
    fun list(): JobListPage = list(JobListParams.none())

    /** Gets a job. */
    fun get(params: JobGetParams, requestOptions: RequestOptions = RequestOptions.none()): ClassifyJob

    /**
     * The id is set on a builder copied from params, so it takes the place of any id already
     * there. For example, get("j1") ends in GET api/v1/classifier/jobs/j1.
     */
    fun get(jobId: String, params: JobGetParams = JobGetParams.none(), requestOptions: RequestOptions = RequestOptions.none()) =
        get(params.toBuilder().id(jobId).build(), requestOptions)

    /** Gets the type and confidence chosen for each file of a job. */
    fun getResults(params: JobGetResultsParams, requestOptions: RequestOptions = RequestOptions.none()): JobGetResultsResponse

    /**
     * Folds the id in the same way as get, so getResults("j1") ends in GET
     * api/v1/classifier/jobs/j1/results.
     */
    fun getResults(jobId: String, params: JobGetResultsParams = JobGetResultsParams.none(), requestOptions: RequestOptions = RequestOptions.none()) =
        getResults(params.toBuilder().id(jobId).build(), requestOptions)

    /** A view of [JobService] that gives the raw HTTP response of each call. */
    interface WithRawResponse {

        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        fun create(params: JobCreateParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<ClassifyJob>

        fun list(params: JobListParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<JobListPage>

        // The raw counterpart of list(), with empty params.
        fun list(): HttpResponseFor<JobListPage> = list(JobListParams.none())

        fun get(params: JobGetParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<ClassifyJob>

        // Sets jobId on a copy of params, as the blocking overload does.
        fun get(jobId: String, params: JobGetParams = JobGetParams.none(), requestOptions: RequestOptions = RequestOptions.none()) =
            get(params.toBuilder().id(jobId).build(), requestOptions)

        fun getResults(params: JobGetResultsParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<JobGetResultsResponse>

        fun getResults(jobId: String, params: JobGetResultsParams = JobGetResultsParams.none(), requestOptions: RequestOptions = RequestOptions.none()) =
            getResults(params.toBuilder().id(jobId).build(), requestOptions)
    }
}

/**
 * Each main method returns the parsed model of the matching raw call.
 */
class JobServiceImpl internal constructor(private val clientOptions: ClientOptions) : JobService {

    /**
     * Made on first use and then reused, so its handlers are built once per service instance.
     */
    private val withRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse() = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>) = JobServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    override fun create(params: JobCreateParams, requestOptions: RequestOptions) = withRawResponse.create(params, requestOptions).parse()

    override fun list(params: JobListParams, requestOptions: RequestOptions) = withRawResponse.list(params, requestOptions).parse()

    override fun get(params: JobGetParams, requestOptions: RequestOptions) = withRawResponse.get(params, requestOptions).parse()

    override fun getResults(params: JobGetResultsParams, requestOptions: RequestOptions) = withRawResponse.getResults(params, requestOptions).parse()

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) : JobService.WithRawResponse {

        // Create and get both return ClassifyJob, so they share jobHandler.
        private val listHandler = JobServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2(clientOptions.jsonMapper())
        private val jobHandler = JobServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3(clientOptions.jsonMapper())
        private val getResultsHandler = JobServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure4(clientOptions.jsonMapper())

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>) = WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        // The params body is sent as JSON with this instance's mapper, and the parsed job is
        // validated.
        override fun create(params: JobCreateParams, requestOptions: RequestOptions) =
            clientOptions.executeParsed(request("POST").body(HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), params._body())), requestOptions, jobHandler) { it.validate() }

        override fun list(params: JobListParams, requestOptions: RequestOptions): HttpResponseFor<JobListPage> {
            // A paging value that is absent from params reaches putQueryParam as null.
            val request = request("GET").putQueryParam("page_size", params.pageSize().orElse(null)).putQueryParam("page_token", params.pageToken().orElse(null))
            val response = clientOptions.executeParsed(request, requestOptions, listHandler) { it.validate() }
            // parse() runs inside the parseable lambda, so the page is built only then. The page
            // gets a new blocking service on the same options and the params it came from.
            return response.parseable { JobListPage.builder().service(JobServiceImpl(clientOptions)).params(params).response(response.parse()).build() }
        }

        // The id goes through checkRequired under the name jobId before it becomes a path segment.
        override fun get(params: JobGetParams, requestOptions: RequestOptions) =
            clientOptions.executeParsed(request("GET", checkRequired("jobId", params.id().orElse(null))), requestOptions, jobHandler) { it.validate() }

        // Same id check as get, with results appended after the id.
        override fun getResults(params: JobGetResultsParams, requestOptions: RequestOptions) =
            clientOptions.executeParsed(request("GET", checkRequired("jobId", params.id().orElse(null)), "results"), requestOptions, getResultsHandler) { it.validate() }

        // The prefix api/v1/classifier/jobs comes first, then the given segments. Unlike the beta
        // services, this path has no beta segment.
        private fun request(method: String, vararg path: String) = HttpRequest.builder().method(method).addPathSegments("api", "v1", "classifier", "jobs", *path)
    }
}
