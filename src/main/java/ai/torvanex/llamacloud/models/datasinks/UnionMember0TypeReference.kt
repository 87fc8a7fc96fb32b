/*
 * Names the nested UnionMember0 type for Jackson, keeping the generic type through erasure.
 */
package ai.torvanex.llamacloud.models.datasinks

import com.fasterxml.jackson.core.type.TypeReference

internal class UnionMember0TypeReference : TypeReference<DataSinkUpdateParams.Component.UnionMember0>()
