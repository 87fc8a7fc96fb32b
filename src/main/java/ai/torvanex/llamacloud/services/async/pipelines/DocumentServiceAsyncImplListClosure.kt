/*
 * Supplies a function object that turns a typed list response into its DocumentListPageAsync page
 * through parse.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.pipelines.documents.DocumentListPageAsync

/**
 * As an object with no fields, one shared instance serves every call.
 */
internal object DocumentServiceAsyncImplListClosure : (HttpResponseFor<DocumentListPageAsync>) -> DocumentListPageAsync {

    override fun invoke(response: HttpResponseFor<DocumentListPageAsync>): DocumentListPageAsync {
        return response.parse()
    }
}
