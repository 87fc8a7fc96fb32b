/*
 * TypeReference subclass that gives Jackson the PipelineRetrieveResponse type, so a body can be
 * read into that model rather than into a plain Pipeline.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.models.pipelines.PipelineRetrieveResponse

import com.fasterxml.jackson.core.type.TypeReference

class PipelineRetrieveJsonTypeRef : TypeReference<PipelineRetrieveResponse>() {
}
