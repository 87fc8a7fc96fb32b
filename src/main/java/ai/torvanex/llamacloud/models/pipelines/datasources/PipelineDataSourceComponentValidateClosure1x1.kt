/*
 * Visitor over the twelve Component variants that runs the held variant's own validate() and
 * returns nothing. Each visit method forwards to exactly one wrapped value. Validating a component
 * therefore recurses into whichever variant it carries, and the checks that run are those defined
 * on that variant type. No visit method catches anything, so a failed check ends the visit at
 * once.
 */
package ai.torvanex.llamacloud.models.pipelines.datasources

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
 * The constructor is internal, so only code in this module can create the visitor; it keeps no
 * fields, so one instance can serve any number of components.
 */
class PipelineDataSourceComponentValidateClosure1x1 internal constructor() :
    PipelineDataSource.Component.Visitor<Unit> {

    /**
     * UnionMember0 is checked exactly like the named data source types; any exception its
     * validate() throws passes straight out to the caller.
     */
    override fun visitUnionMember0(unionMember0: PipelineDataSource.Component.UnionMember0) {
        unionMember0.validate()
    }

    override fun visitCloudS3DataSource(cloudS3DataSource: CloudS3DataSource) {
        cloudS3DataSource.validate()
    }

    override fun visitCloudAzStorageBlobDataSource(
        cloudAzStorageBlobDataSource: CloudAzStorageBlobDataSource
    ) {
        cloudAzStorageBlobDataSource.validate()
    }

    override fun visitCloudGoogleDriveDataSource(
        cloudGoogleDriveDataSource: CloudGoogleDriveDataSource
    ) {
        cloudGoogleDriveDataSource.validate()
    }

    override fun visitCloudOneDriveDataSource(cloudOneDriveDataSource: CloudOneDriveDataSource) {
        cloudOneDriveDataSource.validate()
    }

    override fun visitCloudSharepointDataSource(
        cloudSharepointDataSource: CloudSharepointDataSource
    ) {
        cloudSharepointDataSource.validate()
    }

    override fun visitCloudSlackDataSource(cloudSlackDataSource: CloudSlackDataSource) {
        cloudSlackDataSource.validate()
    }

    override fun visitCloudNotionPageDataSource(
        cloudNotionPageDataSource: CloudNotionPageDataSource
    ) {
        cloudNotionPageDataSource.validate()
    }

    override fun visitCloudConfluenceDataSource(
        cloudConfluenceDataSource: CloudConfluenceDataSource
    ) {
        cloudConfluenceDataSource.validate()
    }

    override fun visitCloudJiraDataSource(cloudJiraDataSource: CloudJiraDataSource) {
        cloudJiraDataSource.validate()
    }

    /**
     * The V2 Jira type has its own visit method, separate from visitCloudJiraDataSource, so each
     * Jira shape runs only its own checks.
     */
    override fun visitCloudJiraDataSourceV2(cloudJiraDataSourceV2: CloudJiraDataSourceV2) {
        cloudJiraDataSourceV2.validate()
    }

    override fun visitCloudBoxDataSource(cloudBoxDataSource: CloudBoxDataSource) {
        cloudBoxDataSource.validate()
    }
}
