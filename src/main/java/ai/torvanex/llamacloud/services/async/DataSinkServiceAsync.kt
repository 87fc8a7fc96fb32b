/*
 * Declares the asynchronous data-sink client. list returns a future of the whole List<DataSink>
 * rather than a page. update takes the sink ID either inside params or as a leading argument,
 * which is set on a builder made from params. WithRawResponse mirrors both calls but yields
 * HttpResponseFor wrappers. Here none() is the imported RequestOptions.none, while the list
 * defaults call DataSinkListParams.none() by name.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.*
import ai.torvanex.llamacloud.core.RequestOptions.Companion.none
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.datasinks.*
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/** Data sinks: the vector stores that pipelines write to. */
interface DataSinkServiceAsync {
    fun withRawResponse(): WithRawResponse

    fun withOptions(modifier: Consumer<ClientOptions.Builder>): DataSinkServiceAsync

    /** Lists the data sinks. */
    fun list(params: DataSinkListParams, requestOptions: RequestOptions = none()): CompletableFuture<List<DataSink>>

    fun list(): CompletableFuture<List<DataSink>> = list(DataSinkListParams.none())

    /** Updates a data sink's name or component. */
    fun update(params: DataSinkUpdateParams, requestOptions: RequestOptions = none()): CompletableFuture<DataSink>

    /**
     * params has no default here, so an ID alone is not enough to call it. The ID is set on a
     * builder made from params before delegating.
     */
    fun update(dataSinkId: String, params: DataSinkUpdateParams, requestOptions: RequestOptions = none()): CompletableFuture<DataSink> =
        update(params.toBuilder().dataSinkId(dataSinkId).build(), requestOptions)

    /** [DataSinkServiceAsync], giving the raw HTTP response. */
    interface WithRawResponse {
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        fun list(
            params: DataSinkListParams,
            requestOptions: RequestOptions = none(),
        ): CompletableFuture<HttpResponseFor<List<DataSink>>>

        fun list(): CompletableFuture<HttpResponseFor<List<DataSink>>> = list(DataSinkListParams.none())

        fun update(params: DataSinkUpdateParams, requestOptions: RequestOptions = none()): CompletableFuture<HttpResponseFor<DataSink>>

        // The return type is inferred from the delegated call: a future of
        // HttpResponseFor<DataSink>.
        fun update(dataSinkId: String, params: DataSinkUpdateParams, requestOptions: RequestOptions = none()) =
            update(params.toBuilder().dataSinkId(dataSinkId).build(), requestOptions)
    }
}
