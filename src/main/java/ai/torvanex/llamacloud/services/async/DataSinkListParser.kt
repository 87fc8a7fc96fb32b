/*
 * Unwraps an HTTP response into its parsed list of data sinks.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.datasinks.DataSink

/**
 * A singleton object that can be passed wherever a plain function is expected.
 */
internal object DataSinkListParser : (HttpResponseFor<List<DataSink>>) -> List<DataSink> {

    override fun invoke(response: HttpResponseFor<List<DataSink>>): List<DataSink> =
        response.parse()
}
