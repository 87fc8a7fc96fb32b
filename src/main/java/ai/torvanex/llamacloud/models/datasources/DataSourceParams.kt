/*
 * Holds the request parameters for creating, updating, getting and listing data sources. Create
 * and update keep their ids apart from a body map keyed by the API's field names. That map is
 * filled only by the setters that were called and is passed through toImmutable at build. Get and
 * list carry just an optional id. Every id is exposed as an Optional, so none() on get and list
 * yields params with no id at all.
 */
package ai.torvanex.llamacloud.models.datasources

import ai.torvanex.llamacloud.core.toImmutable
import java.util.Optional

class DataSourceCreateParams private constructor(private val projectId: String?, private val body: Map<String, Any?>) {
    fun projectId(): Optional<String> = Optional.ofNullable(projectId)

    internal fun _body() = body

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var projectId: String? = null
        private val body = mutableMapOf<String, Any?>()

        fun projectId(projectId: String?) = apply { this.projectId = projectId }

        fun name(name: String) = apply { body["name"] = name }

        fun sourceType(sourceType: String) = apply { body["source_type"] = sourceType }

        /**
         * Takes the data source's free-form component, so a plain map first goes through
         * DataSource.Component.of.
         */
        fun component(component: DataSource.Component) = apply { body["component"] = component }

        fun build() = DataSourceCreateParams(projectId, body.toImmutable())
    }
}

class DataSourceUpdateParams private constructor(private val dataSourceId: String?, private val body: Map<String, Any?>) {
    fun dataSourceId(): Optional<String> = Optional.ofNullable(dataSourceId)

    internal fun _body() = body

    /**
     * Copies the id and every body entry into a new builder.
     */
    fun toBuilder() = Builder().dataSourceId(dataSourceId).also { it.body.putAll(body) }

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var dataSourceId: String? = null
        /**
         * This map is internal rather than private so that toBuilder can fill it.
         */
        internal val body = mutableMapOf<String, Any?>()

        fun dataSourceId(dataSourceId: String?) = apply { this.dataSourceId = dataSourceId }

        fun name(name: String) = apply { body["name"] = name }

        fun component(component: DataSource.Component) = apply { body["component"] = component }

        fun build() = DataSourceUpdateParams(dataSourceId, body.toImmutable())
    }
}

class DataSourceGetParams private constructor(private val dataSourceId: String?) {
    fun dataSourceId(): Optional<String> = Optional.ofNullable(dataSourceId)

    fun toBuilder() = Builder().dataSourceId(dataSourceId)

    companion object {
        // Builds through the builder with the id left null.
        @JvmStatic fun none() = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var dataSourceId: String? = null

        fun dataSourceId(dataSourceId: String?) = apply { this.dataSourceId = dataSourceId }

        fun build() = DataSourceGetParams(dataSourceId)
    }
}

class DataSourceListParams private constructor(private val projectId: String?) {
    fun projectId(): Optional<String> = Optional.ofNullable(projectId)

    companion object {
        @JvmStatic fun none() = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var projectId: String? = null

        fun projectId(projectId: String?) = apply { this.projectId = projectId }

        fun build() = DataSourceListParams(projectId)
    }
}
