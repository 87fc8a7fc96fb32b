/*
 * Unwraps a typed HttpResponseFor into its ExtractV2Job by delegating to parse. It is a single
 * stateless object instance.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.extract.ExtractV2Job

internal object ExtractServiceAsyncImplCancelClosure :
    Function1<HttpResponseFor<ExtractV2Job>, ExtractV2Job> {

    override fun invoke(it: HttpResponseFor<ExtractV2Job>): ExtractV2Job = it.parse()
}
