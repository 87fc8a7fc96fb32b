package ai.torvanex.llamacloud.models.batches

/**
 * Checks one job reference by delegating to its own validate method, returning nothing.
 */
internal object BatchCreateResponseResultValidateClosure1x1 : (BatchCreateResponse.Result.JobReference) -> Unit {
    override fun invoke(jobReference: BatchCreateResponse.Result.JobReference) {
        jobReference.validate()
    }
}
