/*
 * Jackson type token capturing CloudConfluenceDataSource, so a mapper can read JSON straight into
 * that type.
 */
package ai.torvanex.llamacloud.models.pipelines.datasources

import ai.torvanex.llamacloud.models.CloudConfluenceDataSource
import com.fasterxml.jackson.core.type.TypeReference

class PipelineDataSourceComponentDeserializerDeserializeInlinedJacksonTypeRefClosure9 :
    TypeReference<CloudConfluenceDataSource>()
