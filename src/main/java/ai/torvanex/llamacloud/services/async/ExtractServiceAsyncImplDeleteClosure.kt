/*
 * Maps an HttpResponseFor of ExtractDeleteResponse to the parsed ExtractDeleteResponse through
 * parse. It is a stateless singleton usable as a plain function value.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.extract.ExtractDeleteResponse

internal object ExtractServiceAsyncImplDeleteClosure :
    Function1<HttpResponseFor<ExtractDeleteResponse>, ExtractDeleteResponse> {

    override fun invoke(it: HttpResponseFor<ExtractDeleteResponse>): ExtractDeleteResponse =
        it.parse()
}
