package ai.torvanex.llamacloud.models.extract

// Selector used to rank candidate deserializations by their validity score.
internal object ValidityKey : (ExtractV2Job.ExtractResult) -> Int {

    override fun invoke(it: ExtractV2Job.ExtractResult): Int =
        it.validity()
}
