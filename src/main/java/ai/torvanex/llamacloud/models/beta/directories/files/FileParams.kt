/*
 * Holds the parameters for uploading, listing, getting, updating and removing files in a
 * directory, each built through its own Builder with IDs exposed as Optionals. Upload carries raw
 * bytes and a file name, which become a one-part multipart form. Update and delete build a JSON
 * body from whichever fields or extra properties are set. Only the list parameters offer
 * toBuilder, which the page wrappers use to ask for the next page.
 */
package ai.torvanex.llamacloud.models.beta.directories.files

import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.core.http.MultipartBody
import ai.torvanex.llamacloud.core.http.MultipartPart
import ai.torvanex.llamacloud.core.toImmutable
import java.util.Optional

/** Uploads a file, its content and name sent as a multipart form, into the directory [directoryId]. */
class FileUploadParams private constructor(private val directoryId: String?, private val file: ByteArray, private val fileName: String) {

    fun directoryId(): Optional<String> = Optional.ofNullable(directoryId)

    /**
     * Builds a new MultipartBody on each call, with a single part named "file" that holds the
     * bytes and fileName.
     */
    internal fun _body() = MultipartBody(listOf(MultipartPart("file", file, fileName)))

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var directoryId: String? = null
        private var file: ByteArray? = null
        private var fileName: String? = null

        fun directoryId(directoryId: String?) = apply { this.directoryId = directoryId }

        /**
         * copyOf stores a copy of the array, so later writes to the caller's array don't reach the
         * upload.
         */
        fun file(file: ByteArray) = apply { this.file = file.copyOf() }

        fun fileName(fileName: String) = apply { this.fileName = fileName }

        /**
         * file and fileName both go through checkRequired, whose non-null results the constructor
         * needs; directoryId may stay null.
         */
        fun build() = FileUploadParams(directoryId, checkRequired("file", file), checkRequired("fileName", fileName))
    }
}

/** Lists the files in the directory [directoryId], a page at a time. */
class FileListParams
private constructor(private val directoryId: String?, private val pageSize: Long?, private val pageToken: String?) {

    fun directoryId(): Optional<String> = Optional.ofNullable(directoryId)

    fun pageSize(): Optional<Long> = Optional.ofNullable(pageSize)

    fun pageToken(): Optional<String> = Optional.ofNullable(pageToken)

    // Copies all three fields; the page wrappers replace only pageToken, so directoryId and
    // pageSize carry over to every following page.
    fun toBuilder() = Builder().directoryId(directoryId).pageSize(pageSize).pageToken(pageToken)

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var directoryId: String? = null
        private var pageSize: Long? = null
        private var pageToken: String? = null

        fun directoryId(directoryId: String?) = apply { this.directoryId = directoryId }

        fun pageSize(pageSize: Long?) = apply { this.pageSize = pageSize }

        fun pageToken(pageToken: String?) = apply { this.pageToken = pageToken }

        fun build() = FileListParams(directoryId, pageSize, pageToken)
    }
}

/** Gets the file [directoryFileId] of the directory [directoryId]. */
class FileGetParams private constructor(private val directoryId: String?, private val directoryFileId: String?) {

    fun directoryId(): Optional<String> = Optional.ofNullable(directoryId)

    fun directoryFileId(): Optional<String> = Optional.ofNullable(directoryFileId)

    /**
     * Unlike the list params, there is no toBuilder or none(), so each request starts from
     * builder().
     */
    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var directoryId: String? = null
        private var directoryFileId: String? = null

        fun directoryId(directoryId: String?) = apply { this.directoryId = directoryId }

        fun directoryFileId(directoryFileId: String?) = apply { this.directoryFileId = directoryFileId }

        fun build() = FileGetParams(directoryId, directoryFileId)
    }
}

/** Renames the file [directoryFileId] of the directory [directoryId] or replaces its metadata. */
class FileUpdateParams
private constructor(
    private val directoryId: String?,
    private val directoryFileId: String?,
    private val name: String?,
    private val metadata: JsonValue?,
) {

    fun directoryId(): Optional<String> = Optional.ofNullable(directoryId)

    fun directoryFileId(): Optional<String> = Optional.ofNullable(directoryFileId)

    // Only the fields that are set become entries. With name "a.pdf" and no metadata, the body is
    // {name=a.pdf}; with neither set, it is an empty map.
    internal fun _body(): Map<String, Any> =
        listOfNotNull(name?.let { "name" to it }, metadata?.let { "metadata" to it }).toMap()

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var directoryId: String? = null
        private var directoryFileId: String? = null
        private var name: String? = null
        /**
         * Held as a JsonValue that is already converted, so _body puts it into the map as it
         * stands.
         */
        private var metadata: JsonValue? = null

        fun directoryId(directoryId: String?) = apply { this.directoryId = directoryId }

        fun directoryFileId(directoryFileId: String?) = apply { this.directoryFileId = directoryFileId }

        fun name(name: String?) = apply { this.name = name }

        /** The file's new metadata; plain values (strings, numbers, lists, maps) are converted. */
        fun metadata(metadata: Map<String, Any?>) = apply { this.metadata = JsonValue.from(metadata) }

        /**
         * Nothing is required here: both IDs, the name and the metadata may all be left null.
         */
        fun build() = FileUpdateParams(directoryId, directoryFileId, name, metadata)
    }
}

/** Removes the file [directoryFileId] from the directory [directoryId]. */
class FileDeleteParams
private constructor(
    private val directoryId: String?,
    private val directoryFileId: String?,
    private val additionalBodyProperties: Map<String, JsonValue>,
) {

    fun directoryId(): Optional<String> = Optional.ofNullable(directoryId)

    fun directoryFileId(): Optional<String> = Optional.ofNullable(directoryFileId)

    /** The properties sent as the request's JSON body, where there are any. */
    fun _body(): Optional<Map<String, JsonValue>> = Optional.ofNullable(additionalBodyProperties.ifEmpty { null })

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var directoryId: String? = null
        private var directoryFileId: String? = null
        /**
         * Private, and because FileDeleteParams has no toBuilder, it is filled only through
         * putAdditionalBodyProperty; a repeated key replaces the earlier value.
         */
        private val additionalBodyProperties = mutableMapOf<String, JsonValue>()

        fun directoryId(directoryId: String?) = apply { this.directoryId = directoryId }

        fun directoryFileId(directoryFileId: String?) = apply { this.directoryFileId = directoryFileId }

        fun putAdditionalBodyProperty(key: String, value: JsonValue) = apply { additionalBodyProperties[key] = value }

        /**
         * When the map is left empty, _body returns an empty Optional, so no properties are given
         * for the body.
         */
        fun build() = FileDeleteParams(directoryId, directoryFileId, additionalBodyProperties.toImmutable())
    }
}
