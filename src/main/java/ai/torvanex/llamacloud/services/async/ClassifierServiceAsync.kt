/*
 * Exposes the classifier's job service through jobs(). The implementation builds it lazily from
 * the given options on the first call and returns the same instance afterwards.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.services.async.classifier.JobServiceAsync
import ai.torvanex.llamacloud.services.async.classifier.JobServiceAsyncImpl

/** The classifier, whose jobs classify many files at once. */
interface ClassifierServiceAsync {

    fun jobs(): JobServiceAsync
}

class ClassifierServiceAsyncImpl internal constructor(clientOptions: ClientOptions) : ClassifierServiceAsync {

    private val jobs by lazy { JobServiceAsyncImpl(clientOptions) }

    override fun jobs(): JobServiceAsync = jobs
}
