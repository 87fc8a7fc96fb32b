/*
 * Stateless function object that maps a raw get response to its parsed model by calling parse. Any
 * parse failure reaches the caller unchanged.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.classify.ClassifyGetResponse

internal object ClassifyServiceAsyncImplGetClosure :
    (HttpResponseFor<ClassifyGetResponse>) -> ClassifyGetResponse {

    override fun invoke(it: HttpResponseFor<ClassifyGetResponse>): ClassifyGetResponse =
        it.parse()
}
