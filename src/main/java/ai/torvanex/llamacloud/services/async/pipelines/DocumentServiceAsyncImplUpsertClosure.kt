/*
 * Unwraps a typed upsert response into the list of CloudDocument values that its parse method
 * returns.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.pipelines.documents.CloudDocument

internal object DocumentServiceAsyncImplUpsertClosure : (HttpResponseFor<List<CloudDocument>>) -> List<CloudDocument> {

    override fun invoke(response: HttpResponseFor<List<CloudDocument>>): List<CloudDocument> {
        // The list comes straight from parse and is not filtered or copied here.
        return response.parse()
    }
}
