/*
 * Jackson type token capturing CloudAzStorageBlobDataSource, so a mapper can read JSON straight
 * into that type.
 */
package ai.torvanex.llamacloud.models.pipelines.datasources

import ai.torvanex.llamacloud.models.CloudAzStorageBlobDataSource
import com.fasterxml.jackson.core.type.TypeReference

class PipelineDataSourceComponentDeserializerDeserializeInlinedJacksonTypeRefClosure3 :
    TypeReference<CloudAzStorageBlobDataSource>()
