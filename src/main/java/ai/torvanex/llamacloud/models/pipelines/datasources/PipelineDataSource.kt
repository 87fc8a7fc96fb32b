/*
 * Models a pipeline's link to a data source as read from JSON, and builds the parameters for
 * adding, updating, syncing or reading such links. PipelineDataSource holds each JSON property in
 * a JsonField, reads it through a required or an optional accessor, has check() run those
 * accessors and validate nested values, and has validity() hand all eight fields to known.
 * Component holds one of twelve source kinds chosen by its Deserializer, and every use of it goes
 * through accept with a Visitor. DataSourceParams is assembled by its Builder and gives the
 * request body and the list of sources to add separately.
 */
package ai.torvanex.llamacloud.models.pipelines.datasources

import ai.torvanex.llamacloud.core.*
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.*
import ai.torvanex.llamacloud.models.datasources.DataSourceReaderVersionMetadata
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonCreator.Mode.DELEGATING
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import java.util.Optional

/** A data source that a pipeline reads from, and how far its last sync went. */
class PipelineDataSource @JsonCreator private constructor(
    @JsonProperty("id") private val id: JsonField<String>,
    @JsonProperty("pipeline_id") private val pipelineId: JsonField<String>,
    @JsonProperty("data_source_id") private val dataSourceId: JsonField<String>,
    @JsonProperty("component") private val component: JsonField<Component>,
    @JsonProperty("custom_metadata") private val customMetadata: JsonField<CustomMetadata>,
    @JsonProperty("status") private val status: JsonField<Status>,
    @JsonProperty("version_metadata") private val versionMetadata: JsonField<DataSourceReaderVersionMetadata>,
    @JsonProperty("sync_interval") private val syncInterval: JsonField<Double>,
) : Model() {
    /**
     * id, pipelineId and dataSourceId call getRequired with their JSON key, while the five
     * accessors after them call getOptional and return an Optional.
     */
    fun id() = id.getRequired("id")

    fun pipelineId() = pipelineId.getRequired("pipeline_id")

    fun dataSourceId() = dataSourceId.getRequired("data_source_id")

    fun component() = component.getOptional("component")

    fun customMetadata() = customMetadata.getOptional("custom_metadata")

    fun status() = status.getOptional("status")

    fun versionMetadata() = versionMetadata.getOptional("version_metadata")

    fun syncInterval() = syncInterval.getOptional("sync_interval")

    /**
     * Calls every accessor so that any exception one throws leaves check(); the three required
     * ones and syncInterval are called only for that effect, component is checked through its own
     * validate, and the other three nested values go to the named closures only when present.
     */
    override fun check() {
        id(); pipelineId(); dataSourceId(); syncInterval()
        component().ifPresent { it.validate() }
        customMetadata().ifPresent(PipelineDataSourceValidateClosure1x1)
        status().ifPresent(PipelineDataSourceValidateClosure1x2)
        versionMetadata().ifPresent(PipelineDataSourceValidateClosure1x3)
    }

    /**
     * Passes all eight fields, optional ones included, to known, in the order the constructor
     * declares them.
     */
    override fun validity() = known(id, pipelineId, dataSourceId, component, customMetadata, status, versionMetadata, syncInterval)

    class CustomMetadata @JsonCreator(mode = DELEGATING) private constructor(fields: Map<String, JsonValue>) : FreeForm(fields)

    /**
     * A status string that is handed to StringEnum together with KNOWN; the five constants below
     * cover every value in KNOWN.
     */
    class Status @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, KNOWN) {
        companion object {
            private val KNOWN = setOf("NOT_STARTED", "IN_PROGRESS", "SUCCESS", "ERROR", "CANCELLED")

            /**
             * Wraps any string without looking at KNOWN, so of("PAUSED") yields a Status as
             * readily as of("SUCCESS"); each constant below is built the same way.
             */
            @JvmStatic fun of(value: String) = Status(JsonField.of(value))

            @JvmField val NOT_STARTED = of("NOT_STARTED")

            @JvmField val IN_PROGRESS = of("IN_PROGRESS")

            @JvmField val SUCCESS = of("SUCCESS")

            @JvmField val ERROR = of("ERROR")

            @JvmField val CANCELLED = of("CANCELLED")
        }
    }

    /** Where the data source reads from: one of the kinds of source, told by its `class_name`, or free-form fields. */
    @JsonDeserialize(using = Component.Deserializer::class)
    class Component private constructor(value: Any) : Union(value) {
        /**
         * Picks the visit method by the runtime type of value(), trying the cases top to bottom so
         * the first match wins. A value of none of the twelve types goes to unknown, passed as a
         * JsonValue when it is one and as null otherwise, and the default unknown throws
         * LlamaCloudInvalidDataException naming it.
         */
        fun <T> accept(visitor: Visitor<T>): T =
            when (val value = value()) {
                is UnionMember0 -> visitor.visitUnionMember0(value)
                is CloudS3DataSource -> visitor.visitCloudS3DataSource(value)
                is CloudAzStorageBlobDataSource -> visitor.visitCloudAzStorageBlobDataSource(value)
                is CloudGoogleDriveDataSource -> visitor.visitCloudGoogleDriveDataSource(value)
                is CloudOneDriveDataSource -> visitor.visitCloudOneDriveDataSource(value)
                is CloudSharepointDataSource -> visitor.visitCloudSharepointDataSource(value)
                is CloudSlackDataSource -> visitor.visitCloudSlackDataSource(value)
                is CloudNotionPageDataSource -> visitor.visitCloudNotionPageDataSource(value)
                is CloudConfluenceDataSource -> visitor.visitCloudConfluenceDataSource(value)
                is CloudJiraDataSource -> visitor.visitCloudJiraDataSource(value)
                is CloudJiraDataSourceV2 -> visitor.visitCloudJiraDataSourceV2(value)
                is CloudBoxDataSource -> visitor.visitCloudBoxDataSource(value)
                else -> visitor.unknown(value as? JsonValue)
            }

        /**
         * check and validity both go through accept, so a value of no listed type reaches the
         * unknown method of the closure passed.
         */
        override fun check() = accept(PipelineDataSourceComponentValidateClosure1x1())

        override fun validity() = accept(PipelineDataSourceComponentValidityClosure())

        /**
         * Each of the twelve visit methods takes one component kind and only unknown has a
         * default, so an implementation must override every visit method to compile, and may
         * override unknown to handle unlisted values instead of throwing.
         */
        interface Visitor<out T> {
            fun visitUnionMember0(unionMember0: UnionMember0): T

            fun visitCloudS3DataSource(cloudS3DataSource: CloudS3DataSource): T

            fun visitCloudAzStorageBlobDataSource(cloudAzStorageBlobDataSource: CloudAzStorageBlobDataSource): T

            fun visitCloudGoogleDriveDataSource(cloudGoogleDriveDataSource: CloudGoogleDriveDataSource): T

            fun visitCloudOneDriveDataSource(cloudOneDriveDataSource: CloudOneDriveDataSource): T

            fun visitCloudSharepointDataSource(cloudSharepointDataSource: CloudSharepointDataSource): T

            fun visitCloudSlackDataSource(cloudSlackDataSource: CloudSlackDataSource): T

            fun visitCloudNotionPageDataSource(cloudNotionPageDataSource: CloudNotionPageDataSource): T

            fun visitCloudConfluenceDataSource(cloudConfluenceDataSource: CloudConfluenceDataSource): T

            fun visitCloudJiraDataSource(cloudJiraDataSource: CloudJiraDataSource): T

            fun visitCloudJiraDataSourceV2(cloudJiraDataSourceV2: CloudJiraDataSourceV2): T

            fun visitCloudBoxDataSource(cloudBoxDataSource: CloudBoxDataSource): T

            fun unknown(json: JsonValue?): T = throw LlamaCloudInvalidDataException("Unknown PipelineDataSource.Component: $json")
        }

        /**
         * Hands the base deserializer the Component class, the constructor that wraps a result,
         * one closure, and twelve type-reference closures, as many as the Visitor has visit
         * methods.
         */
        internal class Deserializer : UnionDeserializer<Component>(
            Component::class.java, ::Component, PipelineDataSourceComponentDeserializerDeserializeBestMatchesClosure13,
            PipelineDataSourceComponentDeserializerDeserializeInlinedJacksonTypeRefClosure(),
            PipelineDataSourceComponentDeserializerDeserializeInlinedJacksonTypeRefClosure2(),
            PipelineDataSourceComponentDeserializerDeserializeInlinedJacksonTypeRefClosure3(),
            PipelineDataSourceComponentDeserializerDeserializeInlinedJacksonTypeRefClosure4(),
            PipelineDataSourceComponentDeserializerDeserializeInlinedJacksonTypeRefClosure5(),
            PipelineDataSourceComponentDeserializerDeserializeInlinedJacksonTypeRefClosure6(),
            PipelineDataSourceComponentDeserializerDeserializeInlinedJacksonTypeRefClosure7(),
            PipelineDataSourceComponentDeserializerDeserializeInlinedJacksonTypeRefClosure8(),
            PipelineDataSourceComponentDeserializerDeserializeInlinedJacksonTypeRefClosure9(),
            PipelineDataSourceComponentDeserializerDeserializeInlinedJacksonTypeRefClosure10(),
            PipelineDataSourceComponentDeserializerDeserializeInlinedJacksonTypeRefClosure11(),
            PipelineDataSourceComponentDeserializerDeserializeInlinedJacksonTypeRefClosure12(),
        )

        /** A component of a kind that none of the others is: its fields as given. */
        class UnionMember0 @JsonCreator(mode = DELEGATING) private constructor(fields: Map<String, JsonValue>) : FreeForm(fields)
    }
}

/** The data sources of the pipeline [pipelineId]: those to add, or the one [dataSourceId] to update, sync or read the status of. */
class DataSourceParams private constructor(
    private val pipelineId: String?,
    private val dataSourceId: String?,
    private val syncInterval: Double?,
    private val dataSources: List<Map<String, Any>>,
) {
    fun pipelineId(): Optional<String> = Optional.ofNullable(pipelineId)

    fun dataSourceId(): Optional<String> = Optional.ofNullable(dataSourceId)

    /**
     * Yields {"sync_interval": 3600.0} for a sync interval of 3600.0 and an empty map when none is
     * set, since listOfNotNull drops the null pair before toMap.
     */
    fun _body(): Map<String, Any> = listOfNotNull(syncInterval?.let { "sync_interval" to it }).toMap()

    /**
     * The sources gathered by addDataSource, in the order they were added; this list is separate
     * from _body, and dataSourceId is put into neither.
     */
    fun _dataSources(): List<Map<String, Any>> = dataSources

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var pipelineId: String? = null
        private var dataSourceId: String? = null
        private var syncInterval: Double? = null
        /**
         * Each addDataSource call appends one map: addDataSource("ds1") gives {"data_source_id":
         * "ds1"}, and addDataSource("ds1", 60.0) gives that key plus "sync_interval": 60.0;
         * nothing removes duplicates, so the same id added twice appears twice.
         */
        private val dataSources = mutableListOf<Map<String, Any>>()

        fun pipelineId(pipelineId: String?) = apply { this.pipelineId = pipelineId }

        fun dataSourceId(dataSourceId: String?) = apply { this.dataSourceId = dataSourceId }

        fun syncInterval(syncInterval: Double?) = apply { this.syncInterval = syncInterval }

        /** Adds the data source [dataSourceId], synced every [syncInterval] seconds where given. */
        @JvmOverloads
        fun addDataSource(dataSourceId: String, syncInterval: Double? = null) =
            apply { dataSources += listOfNotNull("data_source_id" to dataSourceId, syncInterval?.let { "sync_interval" to it }).toMap() }

        fun build() = DataSourceParams(pipelineId, dataSourceId, syncInterval, dataSources.toImmutable())
    }
}
