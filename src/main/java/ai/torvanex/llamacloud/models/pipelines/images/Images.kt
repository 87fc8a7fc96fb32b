/*
 * Models a page image as read from JSON: the file id and page index are required, and the figure
 * name, size and PNG bytes are optional. The four response names for listing and getting
 * screenshots and figures all alias this one type. ImageParams carries the file id, page index and
 * figure name for those calls. All three are nullable, and the builder checks none of them.
 */
package ai.torvanex.llamacloud.models.pipelines.images

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.models.Model
import ai.torvanex.llamacloud.models.known
import com.fasterxml.jackson.annotation.*
import java.util.Optional

/** An image of a file's page: a screenshot of the page, or a figure on it (named); the PNG itself where one is got. */
class PageImage @JsonCreator private constructor(
    @JsonProperty("file_id") private val fileId: JsonField<String>,
    @JsonProperty("page_index") private val pageIndex: JsonField<Long>,
    @JsonProperty("figure_name") private val figureName: JsonField<String>,
    @JsonProperty("image_size") private val imageSize: JsonField<Long>,
    @JsonProperty("image") private val image: JsonField<ByteArray>,
) : Model() {
    fun fileId() = fileId.getRequired("file_id")

    fun pageIndex() = pageIndex.getRequired("page_index")

    fun figureName() = figureName.getOptional("figure_name")

    fun imageSize() = imageSize.getOptional("image_size")

    fun image() = image.getOptional("image")

    /**
     * Reads every field once, so check covers all five.
     */
    override fun check() {
        fileId(); pageIndex(); figureName(); imageSize(); image()
    }

    override fun validity() = known(fileId, pageIndex, figureName, imageSize, image)
}

/**
 * All four response names alias the same PageImage, so code handling one of them handles the
 * others.
 */
typealias ImageListPageScreenshotsResponse = PageImage

typealias ImageGetPageScreenshotResponse = PageImage

typealias ImageListPageFiguresResponse = PageImage

typealias ImageGetPageFigureResponse = PageImage

/** The file [fileId] whose page images to list, or the page [pageIndex] (from 0) and figure [figureName] to get. */
class ImageParams private constructor(private val fileId: String?, private val pageIndex: Long?, private val figureName: String?) {
    fun fileId(): Optional<String> = Optional.ofNullable(fileId)

    fun pageIndex(): Optional<Long> = Optional.ofNullable(pageIndex)

    fun figureName(): Optional<String> = Optional.ofNullable(figureName)

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var fileId: String? = null
        private var pageIndex: Long? = null
        private var figureName: String? = null

        fun fileId(fileId: String?) = apply { this.fileId = fileId }

        fun pageIndex(pageIndex: Long?) = apply { this.pageIndex = pageIndex }

        fun figureName(figureName: String?) = apply { this.figureName = figureName }

        /**
         * Builds with whatever was set, nulls included.
         */
        fun build() = ImageParams(fileId, pageIndex, figureName)
    }
}
