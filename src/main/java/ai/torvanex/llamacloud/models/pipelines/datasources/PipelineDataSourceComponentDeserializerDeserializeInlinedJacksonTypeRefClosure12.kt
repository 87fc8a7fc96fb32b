/*
 * Jackson type token capturing CloudBoxDataSource, so a mapper can read JSON straight into that
 * type.
 */
package ai.torvanex.llamacloud.models.pipelines.datasources

import ai.torvanex.llamacloud.models.CloudBoxDataSource
import com.fasterxml.jackson.core.type.TypeReference

class PipelineDataSourceComponentDeserializerDeserializeInlinedJacksonTypeRefClosure12 :
    TypeReference<CloudBoxDataSource>()
