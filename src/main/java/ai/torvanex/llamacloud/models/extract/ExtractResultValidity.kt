/*
 * Scores an extract result for validity: a single object reports its own score, a list sums its
 * elements' scores, and unknown JSON scores zero.
 */
package ai.torvanex.llamacloud.models.extract

import ai.torvanex.llamacloud.core.JsonValue

class ExtractResultValidity : ExtractV2Job.ExtractResult.Visitor<Int> {

    override fun visitUnionMember0(unionMember0: ExtractV2Job.ExtractResult.UnionMember0) =
        unionMember0.validity()

    override fun visitUnnamedSchemaWithArrayParent0s(
        unnamedSchemaWithArrayParent0s:
            List<ExtractV2Job.ExtractResult.UnnamedSchemaWithArrayParent0>
    ) =
        unnamedSchemaWithArrayParent0s.sumOf { it.validity() }

    override fun unknown(json: JsonValue?) = 0
}
