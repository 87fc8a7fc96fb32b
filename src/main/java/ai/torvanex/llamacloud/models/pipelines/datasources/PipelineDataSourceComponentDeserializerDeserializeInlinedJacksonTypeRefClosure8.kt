/*
 * Jackson type token capturing CloudNotionPageDataSource, so a mapper can read JSON straight into
 * that type.
 */
package ai.torvanex.llamacloud.models.pipelines.datasources

import ai.torvanex.llamacloud.models.CloudNotionPageDataSource
import com.fasterxml.jackson.core.type.TypeReference

class PipelineDataSourceComponentDeserializerDeserializeInlinedJacksonTypeRefClosure8 :
    TypeReference<CloudNotionPageDataSource>()
