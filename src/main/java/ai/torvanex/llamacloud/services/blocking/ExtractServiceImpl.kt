/*
 * Carries out the extraction job calls over HTTP, all under api/v1/extract. ExtractServiceImpl
 * forwards each call to its lazily built WithRawResponseImpl and calls parse() on the
 * HttpResponseFor it gets back, so both views send the same request. WithRawResponseImpl builds
 * requests with its request and id helpers. cancel and validateSchema run them through
 * executeParsed with a handler and a validate() callback, while the other five calls hand them to
 * send with a closure given the response, this raw service and the options. Calls on one job put
 * its jobId after the base path, and the schema calls use the fixed segments schema/generate and
 * schema/validate.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.core.executeParsed
import ai.torvanex.llamacloud.core.send
import ai.torvanex.llamacloud.core.http.HttpRequest
import ai.torvanex.llamacloud.core.http.HttpRequestBodiesJsonClosure
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.core.http.jsonHandler
import ai.torvanex.llamacloud.models.configurations.ConfigurationCreate
import ai.torvanex.llamacloud.models.extract.ExtractCancelParams
import ai.torvanex.llamacloud.models.extract.ExtractCreateParams
import ai.torvanex.llamacloud.models.extract.ExtractDeleteParams
import ai.torvanex.llamacloud.models.extract.ExtractDeleteResponse
import ai.torvanex.llamacloud.models.extract.ExtractGenerateSchemaParams
import ai.torvanex.llamacloud.models.extract.ExtractGetParams
import ai.torvanex.llamacloud.models.extract.ExtractListPage
import ai.torvanex.llamacloud.models.extract.ExtractListParams
import ai.torvanex.llamacloud.models.extract.ExtractV2Job
import ai.torvanex.llamacloud.models.extract.ExtractV2SchemaValidateResponse
import ai.torvanex.llamacloud.models.extract.ExtractValidateSchemaParams
import ai.torvanex.llamacloud.services.async.ExtractServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure4
import ai.torvanex.llamacloud.services.async.ExtractServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure7
import java.util.function.Consumer

class ExtractServiceImpl internal constructor(private val clientOptions: ClientOptions) : ExtractService {

    /**
     * Created on the first call and then reused for every forwarded call on this instance.
     */
    private val withRawResponse: ExtractService.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): ExtractService.WithRawResponse = withRawResponse

    /**
     * Returns a new ExtractServiceImpl built on clientOptions.toBuilder() with the modifier
     * applied, while this instance keeps its own options.
     */
    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): ExtractService =
        ExtractServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    override fun create(params: ExtractCreateParams, requestOptions: RequestOptions): ExtractV2Job =
        withRawResponse().create(params, requestOptions).parse()

    override fun list(params: ExtractListParams, requestOptions: RequestOptions): ExtractListPage =
        withRawResponse().list(params, requestOptions).parse()

    override fun delete(params: ExtractDeleteParams, requestOptions: RequestOptions): ExtractDeleteResponse =
        withRawResponse().delete(params, requestOptions).parse()

    override fun cancel(params: ExtractCancelParams, requestOptions: RequestOptions): ExtractV2Job =
        withRawResponse().cancel(params, requestOptions).parse()

    /**
     * Parses to ConfigurationCreate from the configurations models, not to an extract type.
     */
    override fun generateSchema(params: ExtractGenerateSchemaParams, requestOptions: RequestOptions): ConfigurationCreate =
        withRawResponse().generateSchema(params, requestOptions).parse()

    override fun get(params: ExtractGetParams, requestOptions: RequestOptions): ExtractV2Job =
        withRawResponse().get(params, requestOptions).parse()

    override fun validateSchema(params: ExtractValidateSchemaParams, requestOptions: RequestOptions): ExtractV2SchemaValidateResponse =
        withRawResponse().validateSchema(params, requestOptions).parse()

    class WithRawResponseImpl internal constructor(internal val clientOptions: ClientOptions) : ExtractService.WithRawResponse {

        // Handlers are built once per WithRawResponseImpl from the client's JSON mapper.
        // generateSchemaHandler is built through jsonHandler with
        // ExtractServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure5x1 rather than by
        // a direct constructor call.
        internal val createHandler = ExtractServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure(clientOptions.jsonMapper())
        internal val listHandler = ExtractServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2(clientOptions.jsonMapper())
        internal val deleteHandler = ExtractServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3(clientOptions.jsonMapper())
        internal val getHandler = ExtractServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure4(clientOptions.jsonMapper())
        internal val generateSchemaHandler = jsonHandler(clientOptions.jsonMapper(), ExtractServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure5x1())
        // cancelHandler and validateSchemaHandler are built from classes in the services.async
        // package. These are the handlers that cancel and validateSchema pass to executeParsed.
        private val cancelHandler = ExtractServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure4(clientOptions.jsonMapper())
        private val validateSchemaHandler = ExtractServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure7(clientOptions.jsonMapper())

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): ExtractService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        // Sends a POST to api/v1/extract with params._body() as the JSON body.
        override fun create(params: ExtractCreateParams, requestOptions: RequestOptions): HttpResponseFor<ExtractV2Job> {
            val request = request("POST").body(HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), params._body()))
            return clientOptions.send(request, requestOptions) { r, o -> ExtractServiceImplWithRawResponseImplCreateClosure(r, this, o) }
        }

        // Sends page_size and page_token, each null when absent. The original params go to
        // ExtractServiceImplWithRawResponseImplListClosure along with the response.
        override fun list(params: ExtractListParams, requestOptions: RequestOptions): HttpResponseFor<ExtractListPage> {
            val request = request("GET")
                .putQueryParam("page_size", params.pageSize().orElse(null))
                .putQueryParam("page_token", params.pageToken().orElse(null))
            return clientOptions.send(request, requestOptions) { r, o -> ExtractServiceImplWithRawResponseImplListClosure(r, this, o, params) }
        }

        // Sends a DELETE to api/v1/extract/{jobId}. When params carry a body,
        // ExtractServiceImplWithRawResponseImplDeleteRequestClosure1x1 is built on the request and
        // this raw service and then invoked with that body; otherwise the request goes out as
        // built.
        override fun delete(params: ExtractDeleteParams, requestOptions: RequestOptions): HttpResponseFor<ExtractDeleteResponse> {
            val request = request("DELETE", id(params.jobId().orElse(null)))
            params._body().ifPresent { ExtractServiceImplWithRawResponseImplDeleteRequestClosure1x1(request, this)(it) }
            return clientOptions.send(request, requestOptions) { r, o -> ExtractServiceImplWithRawResponseImplDeleteClosure(r, this, o) }
        }

        // Sends a POST to api/v1/extract/{jobId}/cancel. An optional body is applied the same way
        // as in delete, through its own closure.
        override fun cancel(params: ExtractCancelParams, requestOptions: RequestOptions): HttpResponseFor<ExtractV2Job> {
            val request = request("POST", id(params.jobId().orElse(null)), "cancel")
            params._body().ifPresent { ExtractServiceImplWithRawResponseImplCancelRequestClosure1x1(request, this)(it) }
            return clientOptions.executeParsed(request, requestOptions, cancelHandler) { it.validate() }
        }

        // Sends a POST to api/v1/extract/schema/generate with params._body() as JSON, with no job
        // id involved.
        override fun generateSchema(params: ExtractGenerateSchemaParams, requestOptions: RequestOptions): HttpResponseFor<ConfigurationCreate> {
            val request = request("POST", "schema", "generate").body(HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), params._body()))
            return clientOptions.send(request, requestOptions) { r, o -> ExtractServiceImplWithRawResponseImplGenerateSchemaClosure(r, this, o) }
        }

        // For example, jobId "j1" gives GET api/v1/extract/j1.
        override fun get(params: ExtractGetParams, requestOptions: RequestOptions): HttpResponseFor<ExtractV2Job> {
            return clientOptions.send(request("GET", id(params.jobId().orElse(null))), requestOptions) { r, o -> ExtractServiceImplWithRawResponseImplGetClosure(r, this, o) }
        }

        // Sends a POST to api/v1/extract/schema/validate. executeParsed gets validateSchemaHandler
        // and a callback that calls validate() on its argument.
        override fun validateSchema(params: ExtractValidateSchemaParams, requestOptions: RequestOptions): HttpResponseFor<ExtractV2SchemaValidateResponse> {
            val request = request("POST", "schema", "validate").body(HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), params._body()))
            return clientOptions.executeParsed(request, requestOptions, validateSchemaHandler) { it.validate() }
        }

        // For example, request("POST", "j1", "cancel") gives the path segments api, v1, extract,
        // j1 and cancel.
        private fun request(method: String, vararg path: String) =
            HttpRequest.builder().method(method).addPathSegments("api", "v1", "extract", *path)

        // delete, cancel and get pass the id, or null when params carry none, to checkRequired
        // under the name jobId.
        private fun id(jobId: String?) = checkRequired("jobId", jobId)
    }
}
