package ai.torvanex.llamacloud.models.parsing

/** Ranks deserialized value candidates by their validity score. */
internal object FormFieldValueBestMatchKey : (FormField.Value) -> Int {

    /**
     * The score passes through unchanged, with no extra weighting or tie-breaking here.
     */
    override fun invoke(it: FormField.Value): Int {
        return it.validity()
    }
}
