/*
 * A singleton function that gets a ClassifyJob from a typed response by delegating to parse().
 */
package ai.torvanex.llamacloud.services.async.classifier

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.classifier.jobs.ClassifyJob

internal object GetParser : (HttpResponseFor<ClassifyJob>) -> ClassifyJob {
    override fun invoke(it: HttpResponseFor<ClassifyJob>): ClassifyJob {
        return it.parse()
    }
}
