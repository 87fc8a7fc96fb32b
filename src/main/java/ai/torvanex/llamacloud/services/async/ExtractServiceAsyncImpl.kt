/*
 * Implements the extraction service over HTTP. WithRawResponseImpl builds each request under
 * api/v1/extract and attaches a JSON body where the call has one. It then hands the request to
 * clientOptions.sendAsync with a lambda that passes the response, this and the options to a
 * per-operation closure class. The outer class lazily holds one WithRawResponseImpl and turns each
 * raw future into its model by thenApply with a matching closure object. The raw view keeps seven
 * handlers built from the JSON mapper as internal fields, which are visible anywhere in the module
 * rather than only in this class.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.core.sendAsync
import ai.torvanex.llamacloud.core.http.HttpRequest
import ai.torvanex.llamacloud.core.http.HttpRequestBodiesJsonClosure
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.configurations.ConfigurationCreate
import ai.torvanex.llamacloud.models.extract.ExtractCancelParams
import ai.torvanex.llamacloud.models.extract.ExtractCreateParams
import ai.torvanex.llamacloud.models.extract.ExtractDeleteParams
import ai.torvanex.llamacloud.models.extract.ExtractDeleteResponse
import ai.torvanex.llamacloud.models.extract.ExtractGenerateSchemaParams
import ai.torvanex.llamacloud.models.extract.ExtractGetParams
import ai.torvanex.llamacloud.models.extract.ExtractListPageAsync
import ai.torvanex.llamacloud.models.extract.ExtractListParams
import ai.torvanex.llamacloud.models.extract.ExtractV2Job
import ai.torvanex.llamacloud.models.extract.ExtractV2SchemaValidateResponse
import ai.torvanex.llamacloud.models.extract.ExtractValidateSchemaParams
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

class ExtractServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) : ExtractServiceAsync {

    /**
     * Built once on first access under lazy's default synchronization, so every typed call on this
     * instance shares one raw view and its handlers.
     */
    private val withRawResponse: ExtractServiceAsync.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): ExtractServiceAsync.WithRawResponse = withRawResponse

    /**
     * Returns a new service on the modified options; this instance keeps its own options and
     * cached raw view.
     */
    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): ExtractServiceAsync =
        ExtractServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    /**
     * Every typed method is the raw call followed by thenApply with an object named after that
     * method. If the raw future fails, the object is not called and this future fails with the
     * same cause.
     */
    override fun create(params: ExtractCreateParams, requestOptions: RequestOptions): CompletableFuture<ExtractV2Job> =
        withRawResponse().create(params, requestOptions).thenApply(ExtractServiceAsyncImplCreateClosure)

    override fun list(params: ExtractListParams, requestOptions: RequestOptions): CompletableFuture<ExtractListPageAsync> =
        withRawResponse().list(params, requestOptions).thenApply(ExtractServiceAsyncImplListClosure)

    override fun delete(params: ExtractDeleteParams, requestOptions: RequestOptions): CompletableFuture<ExtractDeleteResponse> =
        withRawResponse().delete(params, requestOptions).thenApply(ExtractServiceAsyncImplDeleteClosure)

    override fun cancel(params: ExtractCancelParams, requestOptions: RequestOptions): CompletableFuture<ExtractV2Job> =
        withRawResponse().cancel(params, requestOptions).thenApply(ExtractServiceAsyncImplCancelClosure)

    override fun generateSchema(params: ExtractGenerateSchemaParams, requestOptions: RequestOptions): CompletableFuture<ConfigurationCreate> =
        withRawResponse().generateSchema(params, requestOptions).thenApply(ExtractServiceAsyncImplGenerateSchemaClosure)

    override fun get(params: ExtractGetParams, requestOptions: RequestOptions): CompletableFuture<ExtractV2Job> =
        withRawResponse().get(params, requestOptions).thenApply(ExtractServiceAsyncImplGetClosure)

    override fun validateSchema(params: ExtractValidateSchemaParams, requestOptions: RequestOptions): CompletableFuture<ExtractV2SchemaValidateResponse> =
        withRawResponse().validateSchema(params, requestOptions).thenApply(ExtractServiceAsyncImplValidateSchemaClosure)

    /**
     * clientOptions is internal here, not private, so it can be read within the module as well.
     */
    class WithRawResponseImpl internal constructor(internal val clientOptions: ClientOptions) : ExtractServiceAsync.WithRawResponse {

        // One handler per operation, each created when the raw view is constructed, all from the
        // same JSON mapper.
        internal val createHandler = ExtractServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure(clientOptions.jsonMapper())
        internal val listHandler = ExtractServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2(clientOptions.jsonMapper())
        internal val deleteHandler = ExtractServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3(clientOptions.jsonMapper())
        internal val cancelHandler = ExtractServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure4(clientOptions.jsonMapper())
        internal val generateSchemaHandler = ExtractServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure5(clientOptions.jsonMapper())
        internal val getHandler = ExtractServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure6(clientOptions.jsonMapper())
        internal val validateSchemaHandler = ExtractServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure7(clientOptions.jsonMapper())

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): ExtractServiceAsync.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        // Sends a POST to api/v1/extract with params._body() as JSON. The closure receives the
        // response, this and the options given to the sendAsync lambda.
        override fun create(params: ExtractCreateParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<ExtractV2Job>> {
            val request = request("POST").body(HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), params._body()))
            return clientOptions.sendAsync(request, requestOptions) { r, o -> ExtractServiceAsyncImplWithRawResponseImplCreateClosure2x1(r, this, o) }
        }

        // Sends a GET to api/v1/extract with page_size and page_token from params, null when
        // absent. Only list also hands params to its closure.
        override fun list(params: ExtractListParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<ExtractListPageAsync>> {
            val request = request("GET")
                .putQueryParam("page_size", params.pageSize().orElse(null))
                .putQueryParam("page_token", params.pageToken().orElse(null))
            return clientOptions.sendAsync(request, requestOptions) { r, o -> ExtractServiceAsyncImplWithRawResponseImplListClosure2x1(r, this, o, params) }
        }

        override fun delete(params: ExtractDeleteParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<ExtractDeleteResponse>> {
            // Sends a DELETE to api/v1/extract/{jobId}. checkRequired runs on the ID while the
            // path is built, before the optional body is examined.
            val request = request("DELETE", id(params.jobId().orElse(null)))
            // Only when _body() holds a value is it passed to a closure built over this request
            // builder; otherwise no body is set here.
            params._body().ifPresent { ExtractServiceAsyncImplWithRawResponseImplDeleteRequestClosure1x1(request, this)(it) }
            return clientOptions.sendAsync(request, requestOptions) { r, o -> ExtractServiceAsyncImplWithRawResponseImplDeleteClosure2x1(r, this, o) }
        }

        override fun cancel(params: ExtractCancelParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<ExtractV2Job>> {
            // Sends a POST to api/v1/extract/{jobId}/cancel. Segments follow argument order, so
            // job_9 gives api, v1, extract, job_9, cancel. The optional body is handled as in
            // delete.
            val request = request("POST", id(params.jobId().orElse(null)), "cancel")
            params._body().ifPresent { ExtractServiceAsyncImplWithRawResponseImplCancelRequestClosure1x1(request, this)(it) }
            return clientOptions.sendAsync(request, requestOptions) { r, o -> ExtractServiceAsyncImplWithRawResponseImplCancelClosure2x1(r, this, o) }
        }

        override fun generateSchema(params: ExtractGenerateSchemaParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<ConfigurationCreate>> {
            // Sends a POST to api/v1/extract/schema/generate with params._body() serialized as
            // JSON.
            val request = request("POST", "schema", "generate").body(HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), params._body()))
            return clientOptions.sendAsync(request, requestOptions) { r, o -> ExtractServiceAsyncImplWithRawResponseImplGenerateSchemaClosure2x1(r, this, o) }
        }

        override fun get(params: ExtractGetParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<ExtractV2Job>> {
            // Sends a GET to api/v1/extract/{jobId} with no body; this is the same path delete
            // uses, with a different method.
            return clientOptions.sendAsync(request("GET", id(params.jobId().orElse(null))), requestOptions) { r, o -> ExtractServiceAsyncImplWithRawResponseImplGetClosure2x1(r, this, o) }
        }

        override fun validateSchema(params: ExtractValidateSchemaParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<ExtractV2SchemaValidateResponse>> {
            // Sends a POST to api/v1/extract/schema/validate. Like generateSchema, it has fixed
            // segments and no job ID.
            val request = request("POST", "schema", "validate").body(HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), params._body()))
            return clientOptions.sendAsync(request, requestOptions) { r, o -> ExtractServiceAsyncImplWithRawResponseImplValidateSchemaClosure2x1(r, this, o) }
        }

        // Every call starts from api/v1/extract; extra segments are appended in the order given.
        private fun request(method: String, vararg path: String) =
            HttpRequest.builder().method(method).addPathSegments("api", "v1", "extract", *path)

        // Passes the job ID to checkRequired under the name jobId. delete, cancel and get all
        // supply orElse(null), so an absent ID arrives here as null.
        private fun id(jobId: String?) = checkRequired("jobId", jobId)
    }
}
