/*
 * Turns a list response into a JobListPageAsync. It first parses the body with listHandler, closes
 * the response and optionally validates the result, and then wraps that parsed page together with
 * a service, an executor and the request params.
 */
package ai.torvanex.llamacloud.services.async.classifier

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.classifier.jobs.JobListPageAsync
import ai.torvanex.llamacloud.models.classifier.jobs.JobListPageResponse
import ai.torvanex.llamacloud.models.classifier.jobs.JobListParams

internal class RawListPage(
    private val response: HttpResponse,
    private val impl: JobServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
    private val params: JobListParams,
) : () -> JobListPageAsync {
    override fun invoke(): JobListPageAsync {
        // The response is closed by use before the page is built, so the page holds only parsed
        // data and not the open response.
        val parsedResponse: JobListPageResponse =
            response.use { impl.listHandler.handle(it) }
                .also {
                    if (requestOptions.responseValidation!!) {
                        it.validate()
                    }
                }
        // A new JobServiceAsyncImpl is built from impl.clientOptions rather than passing impl
        // itself. The executor comes from the same options, and the original params are passed
        // through unchanged.
        return JobListPageAsync.builder()
            .service(JobServiceAsyncImpl(impl.clientOptions))
            .streamHandlerExecutor(impl.clientOptions.streamHandlerExecutor())
            .params(params)
            .response(parsedResponse)
            .build()
    }
}
