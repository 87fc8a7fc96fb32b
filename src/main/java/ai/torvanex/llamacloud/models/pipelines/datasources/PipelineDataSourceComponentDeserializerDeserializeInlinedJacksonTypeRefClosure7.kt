/*
 * Jackson type token capturing CloudSlackDataSource, so a mapper can read JSON straight into that
 * type.
 */
package ai.torvanex.llamacloud.models.pipelines.datasources

import ai.torvanex.llamacloud.models.CloudSlackDataSource
import com.fasterxml.jackson.core.type.TypeReference

class PipelineDataSourceComponentDeserializerDeserializeInlinedJacksonTypeRefClosure7 :
    TypeReference<CloudSlackDataSource>()
