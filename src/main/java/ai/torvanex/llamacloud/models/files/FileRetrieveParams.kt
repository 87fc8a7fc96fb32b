/*
 * Holds the optional id of the file to retrieve. none() gives params with no id, and toBuilder
 * copies the id into a fresh builder.
 */
package ai.torvanex.llamacloud.models.files

import java.util.Optional

class FileRetrieveParams private constructor(private val fileId: String?) {

    fun fileId(): Optional<String> = Optional.ofNullable(fileId)

    fun toBuilder() = Builder().fileId(fileId)

    companion object {
        @JvmStatic fun none() = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var fileId: String? = null

        fun fileId(fileId: String?) = apply { this.fileId = fileId }

        fun build() = FileRetrieveParams(fileId)
    }

    override fun toString() = "FileRetrieveParams{fileId=$fileId}"
}
