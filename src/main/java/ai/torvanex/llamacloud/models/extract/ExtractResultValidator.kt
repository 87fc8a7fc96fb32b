/*
 * Validates an extract result by its variant: a single object is validated directly, while a list
 * has each element validated in list order.
 */
package ai.torvanex.llamacloud.models.extract

class ExtractResultValidator : ExtractV2Job.ExtractResult.Visitor<Unit> {

    override fun visitUnionMember0(unionMember0: ExtractV2Job.ExtractResult.UnionMember0) {
        unionMember0.validate()
    }

    override fun visitUnnamedSchemaWithArrayParent0s(
        unnamedSchemaWithArrayParent0s:
            List<ExtractV2Job.ExtractResult.UnnamedSchemaWithArrayParent0>
    ) {
        // An empty list validates nothing.
        unnamedSchemaWithArrayParent0s.forEach { it.validate() }
    }
}
