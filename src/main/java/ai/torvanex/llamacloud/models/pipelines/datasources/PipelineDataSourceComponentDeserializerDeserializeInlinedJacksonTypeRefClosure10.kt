/*
 * Jackson type token capturing CloudJiraDataSource, so a mapper can read JSON straight into that
 * type.
 */
package ai.torvanex.llamacloud.models.pipelines.datasources

import ai.torvanex.llamacloud.models.CloudJiraDataSource
import com.fasterxml.jackson.core.type.TypeReference

class PipelineDataSourceComponentDeserializerDeserializeInlinedJacksonTypeRefClosure10 :
    TypeReference<CloudJiraDataSource>()
