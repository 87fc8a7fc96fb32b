/*
 * Maps a typed HttpResponseFor to its ExtractV2SchemaValidateResponse by calling parse. It is a
 * stateless object implementing Function1, so it can be passed wherever a mapping from response to
 * result is expected.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.extract.ExtractV2SchemaValidateResponse

internal object ExtractServiceAsyncImplValidateSchemaClosure :
    Function1<HttpResponseFor<ExtractV2SchemaValidateResponse>, ExtractV2SchemaValidateResponse> {

    override fun invoke(
        it: HttpResponseFor<ExtractV2SchemaValidateResponse>
    ): ExtractV2SchemaValidateResponse = it.parse()
}
