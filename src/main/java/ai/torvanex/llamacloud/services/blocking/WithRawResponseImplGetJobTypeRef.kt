/*
 * Jackson type reference that keeps the ExtractV2Job type available to readValue at runtime.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.models.extract.ExtractV2Job

import com.fasterxml.jackson.core.type.TypeReference

class WithRawResponseImplGetJobTypeRef :
    TypeReference<ExtractV2Job>() {}
