/*
 * Holds the inputs for creating a spreadsheet job and turns them into a request body map. The file
 * id is required at build time; the parsing config and job parameters are optional.
 */
package ai.torvanex.llamacloud.models.beta.sheets

import ai.torvanex.llamacloud.core.checkRequired

/** Starts a spreadsheet job on an uploaded file. */
class SheetCreateParams
private constructor(
    private val fileId: String,
    private val config: SheetsParsingConfig?,
    private val parameters: SheetsJob.Parameters?,
) {

    // listOfNotNull drops the config and parameters pairs when they are null, so absent options
    // are left out of the map rather than mapped to null. For example, fileId "f1" alone gives
    // {"file_id": "f1"}. toMap keeps list order, so file_id comes first.
    internal fun _body(): Map<String, Any> =
        listOfNotNull("file_id" to fileId, config?.let { "config" to it }, parameters?.let { "parameters" to it }).toMap()

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var fileId: String? = null
        private var config: SheetsParsingConfig? = null
        private var parameters: SheetsJob.Parameters? = null

        fun fileId(fileId: String) = apply { this.fileId = fileId }

        fun config(config: SheetsParsingConfig) = apply { this.config = config }

        fun parameters(parameters: SheetsJob.Parameters) = apply { this.parameters = parameters }

        /**
         * Only fileId goes through checkRequired; config and parameters may stay null.
         */
        fun build() = SheetCreateParams(checkRequired("fileId", fileId), config, parameters)
    }
}
