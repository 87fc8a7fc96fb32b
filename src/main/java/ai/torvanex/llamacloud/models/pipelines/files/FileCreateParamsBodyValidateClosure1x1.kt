package ai.torvanex.llamacloud.models.pipelines.files

/**
 * Calls validate on the given CustomMetadata and returns nothing; any exception thrown there is
 * not caught here.
 */
internal object FileCreateParamsBodyValidateClosure1x1 :
    (FileCreateParams.Body.CustomMetadata) -> Unit {

    override fun invoke(it: FileCreateParams.Body.CustomMetadata) {
        it.validate()
    }
}
