/*
 * Stateless function object that maps a raw create response to its parsed model by calling parse.
 * Any parse failure reaches the caller unchanged.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.classify.ClassifyCreateResponse

internal object ClassifyServiceAsyncImplCreateClosure :
    (HttpResponseFor<ClassifyCreateResponse>) -> ClassifyCreateResponse {

    override fun invoke(it: HttpResponseFor<ClassifyCreateResponse>): ClassifyCreateResponse =
        it.parse()
}
