/*
 * Jackson type token capturing CloudJiraDataSourceV2, so a mapper can read JSON straight into that
 * type.
 */
package ai.torvanex.llamacloud.models.pipelines.datasources

import ai.torvanex.llamacloud.models.CloudJiraDataSourceV2
import com.fasterxml.jackson.core.type.TypeReference

class PipelineDataSourceComponentDeserializerDeserializeInlinedJacksonTypeRefClosure11 :
    TypeReference<CloudJiraDataSourceV2>()
