/*
 * Declares the data source calls in a parsed view and in a WithRawResponse view, which wraps the
 * same results in HttpResponseFor. Here list returns a plain List<DataSource> rather than a page
 * type. Each call that names a data source has a dataSourceId overload that copies params with
 * toBuilder, sets the id and forwards. The update overloads have no default for params, so a
 * caller must always pass one.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.*
import ai.torvanex.llamacloud.core.RequestOptions.Companion.none
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.datasources.*
import java.util.function.Consumer

/** Data sources: where pipelines read their documents from. */
interface DataSourceService {
    fun withRawResponse(): WithRawResponse

    fun withOptions(modifier: Consumer<ClientOptions.Builder>): DataSourceService

    /** Creates a data source. */
    fun create(params: DataSourceCreateParams, requestOptions: RequestOptions = none()): DataSource

    /** Lists the data sources. */
    fun list(params: DataSourceListParams, requestOptions: RequestOptions = none()): List<DataSource>

    fun list(): List<DataSource> = list(DataSourceListParams.none())

    /** Gets a data source. */
    fun get(params: DataSourceGetParams, requestOptions: RequestOptions = none()): DataSource

    /**
     * The dataSourceId argument is set after the copy, so it replaces any id already in params.
     */
    fun get(dataSourceId: String, params: DataSourceGetParams = DataSourceGetParams.none(), requestOptions: RequestOptions = none()) =
        get(params.toBuilder().dataSourceId(dataSourceId).build(), requestOptions)

    /** Updates a data source's name or component. */
    fun update(params: DataSourceUpdateParams, requestOptions: RequestOptions = none()): DataSource

    /**
     * Unlike get, params has no default here, so the caller must pass a DataSourceUpdateParams
     * even when the id is given separately.
     */
    fun update(dataSourceId: String, params: DataSourceUpdateParams, requestOptions: RequestOptions = none()) =
        update(params.toBuilder().dataSourceId(dataSourceId).build(), requestOptions)

    /** [DataSourceService], giving the raw HTTP response. */
    interface WithRawResponse {
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        fun create(params: DataSourceCreateParams, requestOptions: RequestOptions = none()): HttpResponseFor<DataSource>

        // The raw response wraps the whole List<DataSource>, with no page type.
        fun list(params: DataSourceListParams, requestOptions: RequestOptions = none()): HttpResponseFor<List<DataSource>>

        fun list(): HttpResponseFor<List<DataSource>> = list(DataSourceListParams.none())

        fun get(params: DataSourceGetParams, requestOptions: RequestOptions = none()): HttpResponseFor<DataSource>

        fun get(dataSourceId: String, params: DataSourceGetParams = DataSourceGetParams.none(), requestOptions: RequestOptions = none()) =
            get(params.toBuilder().dataSourceId(dataSourceId).build(), requestOptions)

        fun update(params: DataSourceUpdateParams, requestOptions: RequestOptions = none()): HttpResponseFor<DataSource>

        // Follows the same rule as the plain update: the id argument wins over any id in params.
        fun update(dataSourceId: String, params: DataSourceUpdateParams, requestOptions: RequestOptions = none()) =
            update(params.toBuilder().dataSourceId(dataSourceId).build(), requestOptions)
    }
}
