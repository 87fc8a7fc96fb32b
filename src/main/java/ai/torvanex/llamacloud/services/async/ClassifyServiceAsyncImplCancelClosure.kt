/*
 * Stateless function object that maps a raw cancel response to its parsed model by calling parse.
 * Any parse failure reaches the caller unchanged.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.classify.ClassifyCancelResponse

internal object ClassifyServiceAsyncImplCancelClosure :
    (HttpResponseFor<ClassifyCancelResponse>) -> ClassifyCancelResponse {

    override fun invoke(it: HttpResponseFor<ClassifyCancelResponse>): ClassifyCancelResponse =
        it.parse()
}
