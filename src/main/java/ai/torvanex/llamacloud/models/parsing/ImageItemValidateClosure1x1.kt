package ai.torvanex.llamacloud.models.parsing

internal object ImageItemValidateClosure1x1 : (List<BBox>) -> Unit {
    override fun invoke(obj: List<BBox>): Unit = obj.forEach { it.validate() }
}
