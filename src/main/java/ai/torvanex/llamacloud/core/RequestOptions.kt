package ai.torvanex.llamacloud.core

/** Options of one request; what is not set here is taken from the client's options. */
class RequestOptions private constructor(val responseValidation: Boolean?) {

    internal fun applyDefaults(options: ClientOptions) =
        RequestOptions(responseValidation ?: options.responseValidation)

    companion object {
        private val NONE = RequestOptions(null)

        @JvmStatic fun none() = NONE

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var responseValidation: Boolean? = null

        fun responseValidation(responseValidation: Boolean) = apply {
            this.responseValidation = responseValidation
        }

        fun build() = RequestOptions(responseValidation)
    }
}
