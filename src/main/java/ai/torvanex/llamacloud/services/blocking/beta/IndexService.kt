package ai.torvanex.llamacloud.services.blocking.beta

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.beta.indexes.IndexCreateParams
import ai.torvanex.llamacloud.models.beta.indexes.IndexCreateResponse
import ai.torvanex.llamacloud.models.beta.indexes.IndexDeleteParams
import ai.torvanex.llamacloud.models.beta.indexes.IndexGetParams
import ai.torvanex.llamacloud.models.beta.indexes.IndexGetResponse
import ai.torvanex.llamacloud.models.beta.indexes.IndexListPage
import ai.torvanex.llamacloud.models.beta.indexes.IndexListParams
import ai.torvanex.llamacloud.models.beta.indexes.IndexSyncParams
import ai.torvanex.llamacloud.models.beta.indexes.IndexSyncResponse

import com.google.errorprone.annotations.MustBeClosed

import java.util.function.Consumer

/**
 * Each operation has exactly one abstract overload, the one taking a params object and
 * RequestOptions; every other overload only fills in defaults and delegates to it. An
 * implementation therefore needs to supply just that overload per operation, and a change to
 * request building belongs there. Overloads taking an indexId copy it into the params through
 * their builder before delegating, so the abstract overloads always see it inside the params
 * object. When none is given, params default to the type's none() value and request options to
 * RequestOptions.none(). The WithRawResponse view mirrors every overload but returns the HTTP
 * response itself. Those methods are marked MustBeClosed, so a caller must close each returned
 * response.
 */
interface IndexService {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): IndexService

    /** Create a new index. */
    fun create(params: IndexCreateParams): IndexCreateResponse =
        create(params, RequestOptions.none())

    /** @see create */
    fun create(
        params: IndexCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): IndexCreateResponse

    /** List indexes. */
    fun list(): IndexListPage = list(IndexListParams.none())

    /** @see list */
    fun list(
        params: IndexListParams = IndexListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): IndexListPage

    /** @see list */
    fun list(params: IndexListParams = IndexListParams.none()): IndexListPage =
        list(params, RequestOptions.none())

    /** @see list */
    fun list(requestOptions: RequestOptions): IndexListPage =
        list(IndexListParams.none(), requestOptions)

    /** Delete an index. */
    fun delete(indexId: String) = delete(indexId, IndexDeleteParams.none())

    /** @see delete */
    fun delete(
        indexId: String,
        params: IndexDeleteParams = IndexDeleteParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ) {
        // The indexId argument is set on the builder after params has been turned into one, so it
        // takes precedence over any id already held in params. The block body keeps this overload
        // returning Unit, like the abstract delete it calls, while the raw view's matching
        // overload returns the HttpResponse instead.
        delete(params.toBuilder().indexId(indexId).build(), requestOptions)
    }

    /** @see delete */
    fun delete(indexId: String, params: IndexDeleteParams = IndexDeleteParams.none()) =
        delete(indexId, params, RequestOptions.none())

    /** @see delete */
    fun delete(
        params: IndexDeleteParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    )

    /** @see delete */
    fun delete(params: IndexDeleteParams) = delete(params, RequestOptions.none())

    /** @see delete */
    fun delete(indexId: String, requestOptions: RequestOptions) {
        // Routing through the three-argument overload means the indexId ends up in the params
        // object in only one place, so a change there also covers this path.
        delete(indexId, IndexDeleteParams.none(), requestOptions)
    }

    /** Get an index. */
    fun get(indexId: String): IndexGetResponse = get(indexId, IndexGetParams.none())

    /** @see get */
    fun get(
        indexId: String,
        params: IndexGetParams = IndexGetParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): IndexGetResponse = get(params.toBuilder().indexId(indexId).build(), requestOptions)

    /** @see get */
    fun get(indexId: String, params: IndexGetParams = IndexGetParams.none()): IndexGetResponse =
        get(indexId, params, RequestOptions.none())

    /** @see get */
    fun get(
        params: IndexGetParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): IndexGetResponse

    /** @see get */
    fun get(params: IndexGetParams): IndexGetResponse = get(params, RequestOptions.none())

    /** @see get */
    fun get(indexId: String, requestOptions: RequestOptions): IndexGetResponse =
        get(indexId, IndexGetParams.none(), requestOptions)

    /** Sync an index. */
    fun sync(indexId: String): IndexSyncResponse = sync(indexId, IndexSyncParams.none())

    /** @see sync */
    fun sync(
        indexId: String,
        params: IndexSyncParams = IndexSyncParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): IndexSyncResponse = sync(params.toBuilder().indexId(indexId).build(), requestOptions)

    /** @see sync */
    fun sync(indexId: String, params: IndexSyncParams = IndexSyncParams.none()): IndexSyncResponse =
        sync(indexId, params, RequestOptions.none())

    /** @see sync */
    fun sync(
        params: IndexSyncParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): IndexSyncResponse

    /** @see sync */
    fun sync(params: IndexSyncParams): IndexSyncResponse = sync(params, RequestOptions.none())

    /** @see sync */
    fun sync(indexId: String, requestOptions: RequestOptions): IndexSyncResponse =
        sync(indexId, IndexSyncParams.none(), requestOptions)

    /**
     * A view of [IndexService] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as [IndexService.create].
         */
        @MustBeClosed
        fun create(params: IndexCreateParams): HttpResponseFor<IndexCreateResponse> =
            create(params, RequestOptions.none())

        /** @see create */
        @MustBeClosed
        fun create(
            params: IndexCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<IndexCreateResponse>

        /**
         * Returns a raw HTTP response, but is otherwise the same as [IndexService.list].
         */
        @MustBeClosed
        fun list(): HttpResponseFor<IndexListPage> = list(IndexListParams.none())

        /** @see list */
        @MustBeClosed
        fun list(
            params: IndexListParams = IndexListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<IndexListPage>

        /** @see list */
        @MustBeClosed
        fun list(
            params: IndexListParams = IndexListParams.none()
        ): HttpResponseFor<IndexListPage> = list(params, RequestOptions.none())

        /** @see list */
        @MustBeClosed
        fun list(requestOptions: RequestOptions): HttpResponseFor<IndexListPage> =
            list(IndexListParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [IndexService.delete].
         */
        @MustBeClosed
        fun delete(indexId: String): HttpResponse = delete(indexId, IndexDeleteParams.none())

        /** @see delete */
        @MustBeClosed
        fun delete(
            indexId: String,
            params: IndexDeleteParams = IndexDeleteParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponse = delete(params.toBuilder().indexId(indexId).build(), requestOptions)

        /** @see delete */
        @MustBeClosed
        fun delete(
            indexId: String,
            params: IndexDeleteParams = IndexDeleteParams.none(),
        ): HttpResponse = delete(indexId, params, RequestOptions.none())

        /** @see delete */
        @MustBeClosed
        fun delete(
            params: IndexDeleteParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponse

        /** @see delete */
        @MustBeClosed
        fun delete(params: IndexDeleteParams): HttpResponse =
            delete(params, RequestOptions.none())

        /** @see delete */
        @MustBeClosed
        fun delete(indexId: String, requestOptions: RequestOptions): HttpResponse =
            delete(indexId, IndexDeleteParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [IndexService.get].
         */
        @MustBeClosed
        fun get(indexId: String): HttpResponseFor<IndexGetResponse> =
            get(indexId, IndexGetParams.none())

        /** @see get */
        @MustBeClosed
        fun get(
            indexId: String,
            params: IndexGetParams = IndexGetParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<IndexGetResponse> =
            get(params.toBuilder().indexId(indexId).build(), requestOptions)

        /** @see get */
        @MustBeClosed
        fun get(
            indexId: String,
            params: IndexGetParams = IndexGetParams.none(),
        ): HttpResponseFor<IndexGetResponse> = get(indexId, params, RequestOptions.none())

        /** @see get */
        @MustBeClosed
        fun get(
            params: IndexGetParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<IndexGetResponse>

        /** @see get */
        @MustBeClosed
        fun get(params: IndexGetParams): HttpResponseFor<IndexGetResponse> =
            get(params, RequestOptions.none())

        /** @see get */
        @MustBeClosed
        fun get(indexId: String, requestOptions: RequestOptions): HttpResponseFor<IndexGetResponse> =
            get(indexId, IndexGetParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [IndexService.sync].
         */
        @MustBeClosed
        fun sync(indexId: String): HttpResponseFor<IndexSyncResponse> =
            sync(indexId, IndexSyncParams.none())

        /** @see sync */
        @MustBeClosed
        fun sync(
            indexId: String,
            params: IndexSyncParams = IndexSyncParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<IndexSyncResponse> =
            sync(params.toBuilder().indexId(indexId).build(), requestOptions)

        /** @see sync */
        @MustBeClosed
        fun sync(
            indexId: String,
            params: IndexSyncParams = IndexSyncParams.none(),
        ): HttpResponseFor<IndexSyncResponse> = sync(indexId, params, RequestOptions.none())

        /** @see sync */
        @MustBeClosed
        fun sync(
            params: IndexSyncParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<IndexSyncResponse>

        /** @see sync */
        @MustBeClosed
        fun sync(params: IndexSyncParams): HttpResponseFor<IndexSyncResponse> =
            sync(params, RequestOptions.none())

        /** @see sync */
        @MustBeClosed
        fun sync(indexId: String, requestOptions: RequestOptions): HttpResponseFor<IndexSyncResponse> =
            sync(indexId, IndexSyncParams.none(), requestOptions)
    }
}
