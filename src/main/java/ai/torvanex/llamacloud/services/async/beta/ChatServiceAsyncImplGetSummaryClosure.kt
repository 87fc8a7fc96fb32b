/*
 * Stateless singleton that yields the ChatGetSummaryResponse held by a typed HTTP response, which
 * it gets by calling parse on that response.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.beta.chat.ChatGetSummaryResponse

internal object ChatServiceAsyncImplGetSummaryClosure :
    (HttpResponseFor<ChatGetSummaryResponse>) -> ChatGetSummaryResponse {

    override fun invoke(response: HttpResponseFor<ChatGetSummaryResponse>) = response.parse()
}
