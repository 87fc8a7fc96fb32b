/*
 * Stateless singleton that converts a typed HTTP response into its ChatRetrieveResponse by calling
 * parse and returning the result unchanged.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.beta.chat.ChatRetrieveResponse

internal object ChatServiceAsyncImplRetrieveClosure :
    (HttpResponseFor<ChatRetrieveResponse>) -> ChatRetrieveResponse {

    override fun invoke(response: HttpResponseFor<ChatRetrieveResponse>) = response.parse()
}
