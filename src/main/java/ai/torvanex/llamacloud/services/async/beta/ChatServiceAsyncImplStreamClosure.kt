/*
 * Stateless singleton that turns a typed HTTP response into its ChatStreamResponse by calling
 * parse on it and returning that.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.beta.chat.ChatStreamResponse

internal object ChatServiceAsyncImplStreamClosure :
    (HttpResponseFor<ChatStreamResponse>) -> ChatStreamResponse {

    override fun invoke(response: HttpResponseFor<ChatStreamResponse>) = response.parse()
}
