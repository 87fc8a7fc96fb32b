package ai.torvanex.llamacloud.models.datasources

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.models.Model
import ai.torvanex.llamacloud.models.known
import com.fasterxml.jackson.annotation.*
import java.util.Optional

/** The version of the reader that a data source was read with. */
class DataSourceReaderVersionMetadata @JsonCreator private constructor(
    @JsonProperty("reader_version") private val readerVersion: JsonField<String>,
) : Model() {
    fun readerVersion() = readerVersion.getOptional("reader_version")

    override fun check() { readerVersion() }

    override fun validity() = known(readerVersion)
}
