/*
 * Serves classifier jobs from one fixed ClientOptions, offering both a plain view and a
 * raw-response view. Each withOptions copies the options into a builder, lets the consumer change
 * it, and returns a new instance, leaving the current one untouched. Job sub-services are built
 * lazily on first access and then reused.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.services.blocking.classifier.JobService
import ai.torvanex.llamacloud.services.blocking.classifier.JobServiceImpl
import java.util.function.Consumer

class ClassifierServiceImpl internal constructor(private val clientOptions: ClientOptions) :
    ClassifierService {

    /**
     * Built once on first call; it shares this instance's options, so later withOptions results
     * get their own view.
     */
    private val withRawResponse: ClassifierService.WithRawResponse by lazy {
        WithRawResponseImpl(clientOptions)
    }

    override fun withRawResponse(): ClassifierService.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): ClassifierService {
        val builder = clientOptions.toBuilder()
        modifier.accept(builder)
        return ClassifierServiceImpl(builder.build())
    }

    private val jobs: JobService by lazy { JobServiceImpl(clientOptions) }

    override fun jobs(): JobService = jobs

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        ClassifierService.WithRawResponse {

        /**
         * Same copy-then-modify approach as the outer withOptions, so this view's options stay
         * unchanged.
         */
        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): ClassifierService.WithRawResponse {
            val builder = clientOptions.toBuilder()
            modifier.accept(builder)
            return WithRawResponseImpl(builder.build())
        }

        private val jobs: JobService.WithRawResponse by lazy {
            JobServiceImpl.WithRawResponseImpl(clientOptions)
        }

        override fun jobs(): JobService.WithRawResponse = jobs
    }
}
