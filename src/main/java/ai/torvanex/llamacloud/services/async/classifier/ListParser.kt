/*
 * A singleton function that gets a JobListPageAsync from a typed response by delegating to
 * parse().
 */
package ai.torvanex.llamacloud.services.async.classifier

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.classifier.jobs.JobListPageAsync

internal object ListParser : (HttpResponseFor<JobListPageAsync>) -> JobListPageAsync {
    override fun invoke(it: HttpResponseFor<JobListPageAsync>): JobListPageAsync {
        return it.parse()
    }
}
