/*
 * Holds the full generic type ExtractV2Job so Jackson can deserialize into it.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.models.extract.ExtractV2Job
import com.fasterxml.jackson.core.type.TypeReference

class ExtractJsonHandler4Type : TypeReference<ExtractV2Job>()
