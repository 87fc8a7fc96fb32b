/*
 * Carries out DataSourceService over HTTP under api/v1/data-sources. DataSourceServiceImpl answers
 * each plain call with the matching raw call plus parse(), through a lazily built
 * WithRawResponseImpl. create and get go through executeParsed with a handler and a validate()
 * callback. list and update go through send with a closure given the response, this raw service
 * and the options.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.*
import ai.torvanex.llamacloud.core.http.*
import ai.torvanex.llamacloud.models.datasources.*
import java.util.function.Consumer

class DataSourceServiceImpl internal constructor(private val clientOptions: ClientOptions) : DataSourceService {

    private val withRawResponse: DataSourceService.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): DataSourceService.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): DataSourceService =
        DataSourceServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    override fun create(params: DataSourceCreateParams, requestOptions: RequestOptions) = withRawResponse().create(params, requestOptions).parse()

    override fun list(params: DataSourceListParams, requestOptions: RequestOptions) = withRawResponse().list(params, requestOptions).parse()

    override fun get(params: DataSourceGetParams, requestOptions: RequestOptions) = withRawResponse().get(params, requestOptions).parse()

    override fun update(params: DataSourceUpdateParams, requestOptions: RequestOptions) = withRawResponse().update(params, requestOptions).parse()

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) : DataSourceService.WithRawResponse {
        // One handler per call is built once from the client's JSON mapper. updateHandler and
        // listHandler are internal, so other code in the package can reach them.
        private val createHandler = DataSourceServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure(clientOptions.jsonMapper())
        internal val updateHandler = DataSourceServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2(clientOptions.jsonMapper())
        internal val listHandler = DataSourceServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3(clientOptions.jsonMapper())
        private val getHandler = DataSourceServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure4(clientOptions.jsonMapper())

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): DataSourceService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        // Sends a POST to api/v1/data-sources with params._body() as the JSON body. The project_id
        // query parameter is null when params have none.
        override fun create(params: DataSourceCreateParams, requestOptions: RequestOptions) =
            clientOptions.executeParsed(request("POST").putQueryParam("project_id", params.projectId().orElse(null)).body(json(params._body())), requestOptions, createHandler) { it.validate() }

        // Sends a GET on the collection path, filtered by the same optional project_id. Unlike the
        // list calls in the paged services, the closure is given no params.
        override fun list(params: DataSourceListParams, requestOptions: RequestOptions) =
            clientOptions.send(request("GET").putQueryParam("project_id", params.projectId().orElse(null)), requestOptions) { r, o ->
                DataSourceServiceImplWithRawResponseImplListClosure(r, this, o)
            }

        // For example, dataSourceId "ds1" gives GET api/v1/data-sources/ds1.
        override fun get(params: DataSourceGetParams, requestOptions: RequestOptions) =
            clientOptions.executeParsed(request("GET", id(params.dataSourceId())), requestOptions, getHandler) { it.validate() }

        // Sends a PUT to the same per-id path as get, with params._body() as the JSON body.
        override fun update(params: DataSourceUpdateParams, requestOptions: RequestOptions) =
            clientOptions.send(request("PUT", id(params.dataSourceId())).body(json(params._body())), requestOptions) { r, o ->
                DataSourceServiceImplWithRawResponseImplUpdateClosure(r, this, o)
            }

        private fun json(body: Any) = HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), body)

        private fun request(method: String, vararg path: String) =
            HttpRequest.builder().method(method).addPathSegments("api", "v1", "data-sources", *path)

        // Unwraps the Optional to its value, or null, and hands it to checkRequired under the name
        // dataSourceId, so get and update share this check.
        private fun id(dataSourceId: java.util.Optional<String>) = checkRequired("dataSourceId", dataSourceId.orElse(null))
    }
}
