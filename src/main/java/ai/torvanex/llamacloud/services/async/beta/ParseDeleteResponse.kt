package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponse

// A delete response has no body to parse.
internal object ParseDeleteResponse : (HttpResponse) -> Unit {

    /**
     * The response is neither read nor closed here.
     */
    override fun invoke(response: HttpResponse) {}
}
