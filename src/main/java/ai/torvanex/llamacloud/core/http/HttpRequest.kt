package ai.torvanex.llamacloud.core.http

/** A request of the API: its method, path below the base URL, query and body. */
class HttpRequest private constructor(
    val method: String,
    val pathSegments: List<String>,
    val queryParams: List<Pair<String, String>>,
    val body: HttpRequestBody?,
) {

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var method = "GET"
        private val pathSegments = mutableListOf<String>()
        private val queryParams = mutableListOf<Pair<String, String>>()
        private var body: HttpRequestBody? = null

        fun method(method: String) = apply { this.method = method }

        fun addPathSegments(vararg segments: String) = apply { pathSegments += segments }

        /** Adds the parameter unless its value is null. */
        fun putQueryParam(key: String, value: Any?) = apply {
            if (value != null) queryParams += key to value.toString()
        }

        fun body(body: HttpRequestBody) = apply { this.body = body }

        fun build() = HttpRequest(method, pathSegments.toList(), queryParams.toList(), body)
    }
}
