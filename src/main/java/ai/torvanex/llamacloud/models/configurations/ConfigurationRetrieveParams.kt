/*
 * Holds the optional id of the configuration to fetch; the Builder sets it and configurationId()
 * reads it back as an Optional.
 */
package ai.torvanex.llamacloud.models.configurations

import java.util.Optional

class ConfigurationRetrieveParams private constructor(private val configurationId: String?) {

    fun configurationId(): Optional<String> = Optional.ofNullable(configurationId)

    /**
     * The new Builder gets a copy of the id, so changes made through it leave this object
     * unchanged.
     */
    fun toBuilder() = Builder().configurationId(configurationId)

    companion object {
        // Builds with no id, so configurationId() is empty.
        @JvmStatic fun none() = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var configurationId: String? = null

        fun configurationId(configurationId: String?) = apply { this.configurationId = configurationId }

        fun build() = ConfigurationRetrieveParams(configurationId)
    }

    override fun toString() = "ConfigurationRetrieveParams{configurationId=$configurationId}"
}
