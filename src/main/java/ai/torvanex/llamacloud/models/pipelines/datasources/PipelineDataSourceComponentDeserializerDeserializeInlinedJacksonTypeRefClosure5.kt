/*
 * Jackson type token capturing CloudOneDriveDataSource, so a mapper can read JSON straight into
 * that type.
 */
package ai.torvanex.llamacloud.models.pipelines.datasources

import ai.torvanex.llamacloud.models.CloudOneDriveDataSource
import com.fasterxml.jackson.core.type.TypeReference

class PipelineDataSourceComponentDeserializerDeserializeInlinedJacksonTypeRefClosure5 :
    TypeReference<CloudOneDriveDataSource>()
