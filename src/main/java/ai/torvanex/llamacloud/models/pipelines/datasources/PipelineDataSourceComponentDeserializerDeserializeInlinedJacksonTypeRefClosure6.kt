/*
 * Jackson type token capturing CloudSharepointDataSource, so a mapper can read JSON straight into
 * that type.
 */
package ai.torvanex.llamacloud.models.pipelines.datasources

import ai.torvanex.llamacloud.models.CloudSharepointDataSource
import com.fasterxml.jackson.core.type.TypeReference

class PipelineDataSourceComponentDeserializerDeserializeInlinedJacksonTypeRefClosure6 :
    TypeReference<CloudSharepointDataSource>()
