/*
 * Stateless singleton function that turns an HTTP response typed for IndexCreateResponse into that
 * value by calling its parse() method.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.beta.indexes.IndexCreateResponse

internal object IndexServiceAsyncImplCreateClosure :
    (HttpResponseFor<IndexCreateResponse>) -> IndexCreateResponse {

    override fun invoke(response: HttpResponseFor<IndexCreateResponse>): IndexCreateResponse =
        response.parse()
}
