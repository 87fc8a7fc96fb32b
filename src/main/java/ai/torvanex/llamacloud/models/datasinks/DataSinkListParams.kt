package ai.torvanex.llamacloud.models.datasinks

/** Lists the data sinks. */
class DataSinkListParams private constructor() {
    companion object {
        @JvmStatic fun none() = DataSinkListParams()
    }
}
