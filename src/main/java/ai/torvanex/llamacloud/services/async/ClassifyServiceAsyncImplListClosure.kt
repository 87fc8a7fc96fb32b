/*
 * Stateless function object that maps a raw list response to its parsed asynchronous page by
 * calling parse. Any parse failure propagates unchanged.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.classify.ClassifyListPageAsync

internal object ClassifyServiceAsyncImplListClosure :
    (HttpResponseFor<ClassifyListPageAsync>) -> ClassifyListPageAsync {

    override fun invoke(it: HttpResponseFor<ClassifyListPageAsync>): ClassifyListPageAsync =
        it.parse()
}
