package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponse

internal object IndexServiceAsyncImplDeleteClosure : (HttpResponse) -> Unit {

    // The response body is not needed after a delete.
    override fun invoke(response: HttpResponse) {}
}
