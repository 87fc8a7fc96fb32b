/*
 * Jackson type token for reading JSON into an ExtractV2Job.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.models.extract.ExtractV2Job

import com.fasterxml.jackson.core.type.TypeReference

class ExtractV2JobTypeReference : TypeReference<ExtractV2Job>()
