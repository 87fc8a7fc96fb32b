/*
 * Builds the multipart upload request for one file. The builder collects the bytes and a file
 * name, build requires both, and _body wraps them as a single part named "file" that carries the
 * given name.
 */
package ai.torvanex.llamacloud.models.files

import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.core.http.MultipartBody
import ai.torvanex.llamacloud.core.http.MultipartPart

/** Uploads a file: its content and its name, sent as a multipart form. */
class FileCreateParams private constructor(private val file: ByteArray, private val fileName: String) {

    internal fun _body() = MultipartBody(listOf(MultipartPart("file", file, fileName)))

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var file: ByteArray? = null
        private var fileName: String? = null

        /**
         * copyOf keeps later writes to the caller's array out of the upload.
         */
        fun file(file: ByteArray) = apply { this.file = file.copyOf() }

        fun fileName(fileName: String) = apply { this.fileName = fileName }

        /**
         * checkRequired's results feed non-null constructor parameters, so a null file or name
         * cannot reach the params object.
         */
        fun build() = FileCreateParams(checkRequired("file", file), checkRequired("fileName", fileName))
    }

    override fun toString() = "FileCreateParams{file=${file.size} bytes, fileName=$fileName}"
}
