/*
 * Function object that returns each data sink component's own validity() result.
 */
package ai.torvanex.llamacloud.models.datasinks

internal object DataSinkComponentDeserializerDeserializeBestMatchesClosure9 : (DataSink.Component) -> Int {

    override fun invoke(it: DataSink.Component): Int = it.validity()
}
