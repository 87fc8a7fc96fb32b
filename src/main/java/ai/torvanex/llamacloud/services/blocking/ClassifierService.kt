package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.services.blocking.classifier.JobService
import java.util.function.Consumer

interface ClassifierService {

  /**
   * Returns a view of this service that provides access to raw HTTP responses for each method.
   */
  fun withRawResponse(): WithRawResponse

  /**
   * Returns a new service built from these options with the modifier applied; this service is left
   * as is.
   */
  fun withOptions(modifier: Consumer<ClientOptions.Builder>): ClassifierService

  /**
   * Jobs sub-service, sharing this service's client options.
   */
  fun jobs(): JobService

  /**
   * A view of [ClassifierService] that provides access to raw HTTP responses for each method.
   */
  interface WithRawResponse {

    /**
     * Returns a view of this service with the given option modifications applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

    fun jobs(): JobService.WithRawResponse
  }
}
