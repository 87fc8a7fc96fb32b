/*
 * Jackson type token capturing CloudS3DataSource, letting a mapper read JSON directly into it.
 */
package ai.torvanex.llamacloud.models.pipelines.datasources

import ai.torvanex.llamacloud.models.CloudS3DataSource
import com.fasterxml.jackson.core.type.TypeReference

class PipelineDataSourceComponentDeserializerDeserializeInlinedJacksonTypeRefClosure2 :
    TypeReference<CloudS3DataSource>()
