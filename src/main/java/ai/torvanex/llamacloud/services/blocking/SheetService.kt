package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.beta.sheets.SheetCreateParams
import ai.torvanex.llamacloud.models.beta.sheets.SheetDeleteJobParams
import ai.torvanex.llamacloud.models.beta.sheets.SheetGetParams
import ai.torvanex.llamacloud.models.beta.sheets.SheetGetResultTableParams
import ai.torvanex.llamacloud.models.beta.sheets.SheetsJob
import ai.torvanex.llamacloud.models.files.PresignedUrl
import ai.torvanex.llamacloud.models.sheets.SheetDeleteJobResponse
import ai.torvanex.llamacloud.models.sheets.SheetListPage
import ai.torvanex.llamacloud.models.sheets.SheetListParams
import java.util.function.Consumer

/** Spreadsheet jobs: an uploaded spreadsheet read into the tables it holds. */
interface SheetService {

    /** A view of this service whose calls return the raw HTTP response. */
    fun withRawResponse(): WithRawResponse

    fun withOptions(modifier: Consumer<ClientOptions.Builder>): SheetService

    /** Starts a job on an uploaded file. */
    fun create(params: SheetCreateParams, requestOptions: RequestOptions = RequestOptions.none()): SheetsJob

    /** Lists the jobs. */
    fun list(params: SheetListParams, requestOptions: RequestOptions = RequestOptions.none()): SheetListPage

    fun list(): SheetListPage = list(SheetListParams.none())

    /** A job with its status and the regions it found. */
    fun get(params: SheetGetParams, requestOptions: RequestOptions = RequestOptions.none()): SheetsJob

    fun get(jobId: String, params: SheetGetParams = SheetGetParams.none(), requestOptions: RequestOptions = RequestOptions.none()): SheetsJob =
        get(params.toBuilder().jobId(jobId).build(), requestOptions)

    /** A URL of the rows of one region. */
    fun getResultTable(params: SheetGetResultTableParams, requestOptions: RequestOptions = RequestOptions.none()): PresignedUrl

    /** Deletes a job. */
    fun deleteJob(params: SheetDeleteJobParams, requestOptions: RequestOptions = RequestOptions.none()): SheetDeleteJobResponse

    fun deleteJob(jobId: String, params: SheetDeleteJobParams = SheetDeleteJobParams.none(), requestOptions: RequestOptions = RequestOptions.none()): SheetDeleteJobResponse =
        deleteJob(params.toBuilder().jobId(jobId).build(), requestOptions)

    /** [SheetService] with each call returning the raw HTTP response. */
    interface WithRawResponse {

        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        fun create(params: SheetCreateParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<SheetsJob>

        fun list(params: SheetListParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<SheetListPage>

        fun list(): HttpResponseFor<SheetListPage> = list(SheetListParams.none())

        fun get(params: SheetGetParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<SheetsJob>

        fun get(jobId: String, params: SheetGetParams = SheetGetParams.none(), requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<SheetsJob> =
            get(params.toBuilder().jobId(jobId).build(), requestOptions)

        fun getResultTable(params: SheetGetResultTableParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<PresignedUrl>

        fun deleteJob(params: SheetDeleteJobParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<SheetDeleteJobResponse>

        fun deleteJob(jobId: String, params: SheetDeleteJobParams = SheetDeleteJobParams.none(), requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<SheetDeleteJobResponse> =
            deleteJob(params.toBuilder().jobId(jobId).build(), requestOptions)
    }
}
