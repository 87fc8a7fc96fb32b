/*
 * Stateless singleton that turns a typed HTTP response into a ChatListPageAsync page by calling
 * parse and returning it.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.beta.chat.ChatListPageAsync

internal object ChatServiceAsyncImplListClosure : (HttpResponseFor<ChatListPageAsync>) -> ChatListPageAsync {

    override fun invoke(response: HttpResponseFor<ChatListPageAsync>) = response.parse()
}
