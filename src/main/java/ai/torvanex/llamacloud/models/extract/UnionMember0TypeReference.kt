/*
 * Jackson type token that keeps the UnionMember0 type available at runtime for deserialization.
 */
package ai.torvanex.llamacloud.models.extract

import com.fasterxml.jackson.core.type.TypeReference

internal class UnionMember0TypeReference :
    TypeReference<ExtractV2Job.ExtractResult.UnionMember0>()
