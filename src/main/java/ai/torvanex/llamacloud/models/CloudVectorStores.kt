/*
 * Defines the vector-store kinds of a union and the small models they nest. A kind's `class_name`
 * value is not its Kotlin class name; for example, CloudPostgresVectorStore expects
 * "PGVectorStore". The string passed to Kind is therefore what the JSON must carry. check runs
 * checkKind, reads every required getter, then passes each present optional to its own closure.
 * validity is 0 on a `class_name` mismatch, and otherwise 1 plus the number of KnownValue fields;
 * Flag and FreeForm give the nested boolean and map types their JSON shape.
 */
package ai.torvanex.llamacloud.models

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.JsonValue
import com.fasterxml.jackson.annotation.*
import com.fasterxml.jackson.annotation.JsonCreator.Mode.DELEGATING
import java.util.Optional
import com.fasterxml.jackson.annotation.JsonValue as AsJson

/** A boolean that the API sends as a literal. */
abstract class Flag internal constructor(private val value: JsonField<Boolean>) : Model() {
    @AsJson fun _value() = value

    fun value(): Boolean = value.getRequired("value")

    override fun check() { value() }

    /**
     * Scores 1 when the boolean is a KnownValue and 0 otherwise; there is no kind to match.
     */
    override fun validity() = known(value)
}

/**
 * Scores at most 2: 1 for `class_name` "PineconeVectorStore", plus 1 for a known index_name.
 */
class CloudPineconeVectorStore @JsonCreator private constructor(
    @JsonProperty("index_name") private val indexName: JsonField<String>,
) : Kind("PineconeVectorStore") {
    fun indexName(): String = indexName.getRequired("index_name")

    override fun check() { checkKind(); indexName() }

    override fun validity() = kindValidity(indexName)
}

/**
 * check requires only host and table_name. With both known and hnsw_settings absent and not a
 * KnownValue, validity is 1 + 2 = 3.
 */
class CloudPostgresVectorStore @JsonCreator private constructor(
    @JsonProperty("host") private val host: JsonField<String>,
    @JsonProperty("table_name") private val tableName: JsonField<String>,
    @JsonProperty("hnsw_settings") private val hnswSettings: JsonField<PgVectorHnswSettings>,
) : Kind("PGVectorStore") {
    fun host(): String = host.getRequired("host")

    fun tableName(): String = tableName.getRequired("table_name")

    fun hnswSettings(): Optional<PgVectorHnswSettings> = hnswSettings.getOptional("hnsw_settings")

    override fun check() {
        checkKind(); host(); tableName()
        hnswSettings().ifPresent(CloudPostgresVectorStoreValidateClosure1x1)
    }

    override fun validity() = kindValidity(host, tableName, hnswSettings)
}

/** How a Postgres vector index is built and searched. */
class PgVectorHnswSettings @JsonCreator private constructor(
    @JsonProperty("m") private val m: JsonField<Long>,
) : Model() {
    /**
     * No range is enforced on m; check only reads it.
     */
    fun m(): Optional<Long> = m.getOptional("m")

    override fun check() { m() }

    override fun validity() = known(m)
}

class CloudQdrantVectorStore @JsonCreator private constructor(
    @JsonProperty("url") private val url: JsonField<String>,
    @JsonProperty("collection_name") private val collectionName: JsonField<String>,
    @JsonProperty("client_kwargs") private val clientKwargs: JsonField<ClientKwargs>,
    @JsonProperty("supports_nested_metadata_filters") private val nested: JsonField<SupportsNestedMetadataFilters>,
) : Kind("QdrantVectorStore") {
    fun url(): String = url.getRequired("url")

    fun collectionName(): String = collectionName.getRequired("collection_name")

    fun clientKwargs(): Optional<ClientKwargs> = clientKwargs.getOptional("client_kwargs")

    fun supportsNestedMetadataFilters(): Optional<SupportsNestedMetadataFilters> = nested.getOptional("supports_nested_metadata_filters")

    /**
     * Order: checkKind first, then the two required strings, then client_kwargs and
     * supports_nested_metadata_filters, each skipped when absent.
     */
    override fun check() {
        checkKind(); url(); collectionName()
        clientKwargs().ifPresent(CloudQdrantVectorStoreValidateClosure1x1)
        supportsNestedMetadataFilters().ifPresent(CloudQdrantVectorStoreValidateClosure1x2)
    }

    /**
     * Scores up to 5: 1 for `class_name` "QdrantVectorStore", plus one for each KnownValue among
     * the four fields.
     */
    override fun validity() = kindValidity(url, collectionName, clientKwargs, nested)

    class ClientKwargs @JsonCreator(mode = DELEGATING) private constructor(fields: Map<String, JsonValue>) : FreeForm(fields)

    /**
     * Each store declares its own SupportsNestedMetadataFilters. The three behave alike through
     * Flag but are distinct classes, so one cannot be passed where another is expected.
     */
    class SupportsNestedMetadataFilters @JsonCreator(mode = DELEGATING) private constructor(value: JsonField<Boolean>) : Flag(value)
}

class CloudAzureAiSearchVectorStore @JsonCreator private constructor(
    @JsonProperty("search_service_endpoint") private val endpoint: JsonField<String>,
    @JsonProperty("filterable_metadata_field_keys") private val keys: JsonField<FilterableMetadataFieldKeys>,
    @JsonProperty("supports_nested_metadata_filters") private val nested: JsonField<SupportsNestedMetadataFilters>,
) : Kind("AzureAISearchVectorStore") {
    fun searchServiceEndpoint(): String = endpoint.getRequired("search_service_endpoint")

    fun filterableMetadataFieldKeys(): Optional<FilterableMetadataFieldKeys> = keys.getOptional("filterable_metadata_field_keys")

    fun supportsNestedMetadataFilters(): Optional<SupportsNestedMetadataFilters> = nested.getOptional("supports_nested_metadata_filters")

    override fun check() {
        checkKind(); searchServiceEndpoint()
        filterableMetadataFieldKeys().ifPresent(CloudAzureAiSearchVectorStoreValidateClosure1x1)
        supportsNestedMetadataFilters().ifPresent(CloudAzureAiSearchVectorStoreValidateClosure1x2)
    }

    override fun validity() = kindValidity(endpoint, keys, nested)

    /** The metadata fields that filters may use, with their types. */
    class FilterableMetadataFieldKeys @JsonCreator(mode = DELEGATING) private constructor(fields: Map<String, JsonValue>) : FreeForm(fields)

    class SupportsNestedMetadataFilters @JsonCreator(mode = DELEGATING) private constructor(value: JsonField<Boolean>) : Flag(value)
}

class CloudMongoDBAtlasVectorSearch @JsonCreator private constructor(
    @JsonProperty("mongodb_uri") private val mongodbUri: JsonField<String>,
    @JsonProperty("collection_name") private val collectionName: JsonField<String>,
) : Kind("MongoDBAtlasVectorSearch") {
    fun mongodbUri(): String = mongodbUri.getRequired("mongodb_uri")

    fun collectionName(): String = collectionName.getRequired("collection_name")

    /**
     * There are no optional fields, so a matching object scores at most 3.
     */
    override fun check() { checkKind(); mongodbUri(); collectionName() }

    override fun validity() = kindValidity(mongodbUri, collectionName)
}

class CloudMilvusVectorStore @JsonCreator private constructor(@JsonProperty("uri") private val uri: JsonField<String>) :
    Kind("MilvusVectorStore") {
    fun uri(): String = uri.getRequired("uri")

    override fun check() { checkKind(); uri() }

    override fun validity() = kindValidity(uri)
}

class CloudAstraDbVectorStore @JsonCreator private constructor(
    @JsonProperty("api_endpoint") private val apiEndpoint: JsonField<String>,
    @JsonProperty("token") private val token: JsonField<String>,
    @JsonProperty("supports_nested_metadata_filters") private val nested: JsonField<SupportsNestedMetadataFilters>,
) : Kind("AstraDBVectorStore") {
    fun apiEndpoint(): String = apiEndpoint.getRequired("api_endpoint")

    /**
     * token is a required string, read like any other; check does not inspect its contents.
     */
    fun token(): String = token.getRequired("token")

    fun supportsNestedMetadataFilters(): Optional<SupportsNestedMetadataFilters> = nested.getOptional("supports_nested_metadata_filters")

    override fun check() {
        checkKind(); apiEndpoint(); token()
        supportsNestedMetadataFilters().ifPresent(CloudAstraDbVectorStoreValidateClosure1x1)
    }

    /**
     * Scores up to 4: 1 for "AstraDBVectorStore", plus one for each KnownValue among api_endpoint,
     * token and supports_nested_metadata_filters.
     */
    override fun validity() = kindValidity(apiEndpoint, token, nested)

    class SupportsNestedMetadataFilters @JsonCreator(mode = DELEGATING) private constructor(value: JsonField<Boolean>) : Flag(value)
}
