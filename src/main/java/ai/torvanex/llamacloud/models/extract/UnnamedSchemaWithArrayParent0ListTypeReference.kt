/*
 * Jackson type token that keeps the list's element type, which erasure would drop, for
 * deserialization.
 */
package ai.torvanex.llamacloud.models.extract

import com.fasterxml.jackson.core.type.TypeReference

internal class UnnamedSchemaWithArrayParent0ListTypeReference :
    TypeReference<List<ExtractV2Job.ExtractResult.UnnamedSchemaWithArrayParent0>>()
