package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.models.pipelines.files.PipelineFile
import com.fasterxml.jackson.core.type.TypeReference

// Keeps the full generic type available to Jackson at runtime.
class PipelineFileListTypeReference : TypeReference<List<PipelineFile>>()
