package ai.torvanex.llamacloud.models.batches

internal object BatchCreateResponseValidateClosure1x1 : (List<BatchCreateResponse.Result>) -> Unit {
    override fun invoke(results: List<BatchCreateResponse.Result>) {
        // Validates each result in list order; an empty list performs no checks.
        results.forEach { it.validate() }
    }
}
