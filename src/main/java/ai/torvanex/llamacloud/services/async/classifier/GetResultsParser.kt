/*
 * A singleton function object that unwraps a typed results response by calling parse(), for use
 * where a plain mapping function is needed.
 */
package ai.torvanex.llamacloud.services.async.classifier

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.classifier.jobs.JobGetResultsResponse

internal object GetResultsParser : (HttpResponseFor<JobGetResultsResponse>) -> JobGetResultsResponse {
    override fun invoke(it: HttpResponseFor<JobGetResultsResponse>): JobGetResultsResponse {
        return it.parse()
    }
}
