package ai.torvanex.llamacloud.models.parsing

/**
 * Delegates to the type's own validate and discards the returned instance.
 */
private object CodeItemValidateType : (CodeItem.Type) -> Unit {

    override fun invoke(it: CodeItem.Type) = it.validate()
}
