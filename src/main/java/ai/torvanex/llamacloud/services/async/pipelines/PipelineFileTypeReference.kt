/*
 * Holds the PipelineFile type for Jackson, which uses it to parse single-file response bodies.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.models.pipelines.files.PipelineFile
import com.fasterxml.jackson.core.type.TypeReference

class PipelineFileTypeReference : TypeReference<PipelineFile>()
