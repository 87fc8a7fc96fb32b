/*
 * Unwraps an HTTP response into its single parsed data sink.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.datasinks.DataSink

internal object DataSinkUpdateParser : (HttpResponseFor<DataSink>) -> DataSink {

    /**
     * Adds no checks of its own; the response's parse call does all the work.
     */
    override fun invoke(response: HttpResponseFor<DataSink>): DataSink = response.parse()
}
