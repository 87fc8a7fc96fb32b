/*
 * Visitor that scores a MetadataFilter Value as an Int: a single number or string gives 1, each
 * array kind gives its element count, and unknown JSON gives 0.
 */
package ai.torvanex.llamacloud.models.pipelines

import ai.torvanex.llamacloud.core.JsonValue

class MetadataFiltersFilterMetadataFilterValueValidityClosure :
    MetadataFilters.Filter.MetadataFilter.Value.Visitor<Int> {

    override fun visitNumber(number: Double) = 1

    override fun visitString(string: String) = 1

    /**
     * For example, ["a","b","c"] scores 3, while an empty array scores 0, the same as unknown
     * JSON.
     */
    override fun visitStringArray(stringArray: List<String>) = stringArray.size

    override fun visitNumberArray(numberArray: List<Double>) = numberArray.size

    override fun visitIntegerArray(integerArray: List<Long>) = integerArray.size

    override fun unknown(json: JsonValue?) = 0
}
