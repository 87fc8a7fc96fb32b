/*
 * Unwraps an HttpResponseFor into the ExtractListPageAsync it carries by calling parse. Because it
 * is a stateless object, one instance can serve every mapping.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.extract.ExtractListPageAsync

internal object ExtractServiceAsyncImplListClosure :
    Function1<HttpResponseFor<ExtractListPageAsync>, ExtractListPageAsync> {

    override fun invoke(it: HttpResponseFor<ExtractListPageAsync>): ExtractListPageAsync =
        it.parse()
}
