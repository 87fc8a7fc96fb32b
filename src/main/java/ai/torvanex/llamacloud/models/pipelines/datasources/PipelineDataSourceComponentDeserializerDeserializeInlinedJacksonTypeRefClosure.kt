/*
 * Jackson type token: subclassing TypeReference keeps UnionMember0 as a runtime type a mapper can
 * read JSON into.
 */
package ai.torvanex.llamacloud.models.pipelines.datasources

import com.fasterxml.jackson.core.type.TypeReference

class PipelineDataSourceComponentDeserializerDeserializeInlinedJacksonTypeRefClosure :
    TypeReference<PipelineDataSource.Component.UnionMember0>()
