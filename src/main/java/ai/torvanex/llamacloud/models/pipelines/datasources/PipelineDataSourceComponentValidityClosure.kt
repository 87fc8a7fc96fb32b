/*
 * Visitor that scores a Component by returning the validity() of the one variant it holds, across
 * the same twelve variants the validate visitor covers. Scores pass through unchanged, with no
 * weighting between variants: a component holding a CloudS3DataSource whose validity() is 3 scores
 * exactly 3. An unrecognized variant scores 0 instead of failing, so callers always get a number
 * back.
 */
package ai.torvanex.llamacloud.models.pipelines.datasources

import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.models.CloudAzStorageBlobDataSource
import ai.torvanex.llamacloud.models.CloudBoxDataSource
import ai.torvanex.llamacloud.models.CloudConfluenceDataSource
import ai.torvanex.llamacloud.models.CloudGoogleDriveDataSource
import ai.torvanex.llamacloud.models.CloudJiraDataSource
import ai.torvanex.llamacloud.models.CloudJiraDataSourceV2
import ai.torvanex.llamacloud.models.CloudNotionPageDataSource
import ai.torvanex.llamacloud.models.CloudOneDriveDataSource
import ai.torvanex.llamacloud.models.CloudS3DataSource
import ai.torvanex.llamacloud.models.CloudSharepointDataSource
import ai.torvanex.llamacloud.models.CloudSlackDataSource

/**
 * Keeps no fields and has an internal constructor; the range of results is whatever the variants'
 * validity() methods return, plus 0 from unknown().
 */
class PipelineDataSourceComponentValidityClosure internal constructor() :
    PipelineDataSource.Component.Visitor<Int> {

    /**
     * UnionMember0 is scored the same way as the named data sources, by its own validity() alone.
     */
    override fun visitUnionMember0(unionMember0: PipelineDataSource.Component.UnionMember0): Int =
        unionMember0.validity()

    override fun visitCloudS3DataSource(cloudS3DataSource: CloudS3DataSource): Int =
        cloudS3DataSource.validity()

    override fun visitCloudAzStorageBlobDataSource(
        cloudAzStorageBlobDataSource: CloudAzStorageBlobDataSource
    ): Int = cloudAzStorageBlobDataSource.validity()

    override fun visitCloudGoogleDriveDataSource(
        cloudGoogleDriveDataSource: CloudGoogleDriveDataSource
    ): Int = cloudGoogleDriveDataSource.validity()

    override fun visitCloudOneDriveDataSource(
        cloudOneDriveDataSource: CloudOneDriveDataSource
    ): Int = cloudOneDriveDataSource.validity()

    override fun visitCloudSharepointDataSource(
        cloudSharepointDataSource: CloudSharepointDataSource
    ): Int = cloudSharepointDataSource.validity()

    override fun visitCloudSlackDataSource(cloudSlackDataSource: CloudSlackDataSource): Int =
        cloudSlackDataSource.validity()

    override fun visitCloudNotionPageDataSource(
        cloudNotionPageDataSource: CloudNotionPageDataSource
    ): Int = cloudNotionPageDataSource.validity()

    override fun visitCloudConfluenceDataSource(
        cloudConfluenceDataSource: CloudConfluenceDataSource
    ): Int = cloudConfluenceDataSource.validity()

    override fun visitCloudJiraDataSource(cloudJiraDataSource: CloudJiraDataSource): Int =
        cloudJiraDataSource.validity()

    /**
     * Jira V2 is scored by its own validity(), independently of the first Jira type.
     */
    override fun visitCloudJiraDataSourceV2(cloudJiraDataSourceV2: CloudJiraDataSourceV2): Int =
        cloudJiraDataSourceV2.validity()

    override fun visitCloudBoxDataSource(cloudBoxDataSource: CloudBoxDataSource): Int =
        cloudBoxDataSource.validity()

    // An unrecognized variant scores zero.
    override fun unknown(json: JsonValue?): Int = 0
}
