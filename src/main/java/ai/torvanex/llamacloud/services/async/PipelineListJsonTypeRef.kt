/*
 * Keeps the full List<Pipeline> type, which erasure would lose, so Jackson can read a JSON array
 * into Pipeline objects.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.models.pipelines.Pipeline

import com.fasterxml.jackson.core.type.TypeReference

class PipelineListJsonTypeRef : TypeReference<List<Pipeline>>() {
}
