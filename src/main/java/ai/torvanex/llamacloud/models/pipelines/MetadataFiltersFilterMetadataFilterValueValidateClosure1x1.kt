/*
 * Visitor over MetadataFilter Value that returns Unit; each of its five visit methods has an empty
 * body, so visiting any listed variant has no effect.
 */
package ai.torvanex.llamacloud.models.pipelines

class MetadataFiltersFilterMetadataFilterValueValidateClosure1x1 :
    MetadataFilters.Filter.MetadataFilter.Value.Visitor<Unit> {

    override fun visitNumber(number: Double) {}

    override fun visitString(string: String) {}

    override fun visitStringArray(stringArray: List<String>) {}

    override fun visitNumberArray(numberArray: List<Double>) {}

    override fun visitIntegerArray(integerArray: List<Long>) {}
}
