/*
 * Wraps a ConfigurationCreate as the request parameters for creating a configuration; build
 * requires the body through checkRequired, and _body hands it back for internal callers.
 */
package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.core.checkRequired

/** Creates a configuration of the given name and parameters. */
class ConfigurationCreateParams private constructor(private val configurationCreate: ConfigurationCreate) {

    /**
     * Returns the same instance given to the builder, not a copy.
     */
    internal fun _body(): ConfigurationCreate = configurationCreate

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var configurationCreate: ConfigurationCreate? = null

        fun configurationCreate(configurationCreate: ConfigurationCreate) = apply { this.configurationCreate = configurationCreate }

        fun build() = ConfigurationCreateParams(checkRequired("configurationCreate", configurationCreate))
    }

    override fun toString() = "ConfigurationCreateParams{configurationCreate=$configurationCreate}"
}
