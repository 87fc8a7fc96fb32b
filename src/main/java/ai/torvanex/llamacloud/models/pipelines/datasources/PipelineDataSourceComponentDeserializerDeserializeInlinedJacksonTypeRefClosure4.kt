/*
 * Jackson type token capturing CloudGoogleDriveDataSource, so a mapper can read JSON straight into
 * that type.
 */
package ai.torvanex.llamacloud.models.pipelines.datasources

import ai.torvanex.llamacloud.models.CloudGoogleDriveDataSource
import com.fasterxml.jackson.core.type.TypeReference

class PipelineDataSourceComponentDeserializerDeserializeInlinedJacksonTypeRefClosure4 :
    TypeReference<CloudGoogleDriveDataSource>()
