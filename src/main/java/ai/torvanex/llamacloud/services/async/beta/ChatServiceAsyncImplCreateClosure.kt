/*
 * Stateless singleton that turns a typed HTTP response into its ChatCreateResponse by calling
 * parse on it and returning the result.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.beta.chat.ChatCreateResponse

internal object ChatServiceAsyncImplCreateClosure :
    (HttpResponseFor<ChatCreateResponse>) -> ChatCreateResponse {

    override fun invoke(response: HttpResponseFor<ChatCreateResponse>) = response.parse()
}
