/*
 * Captures the full List<DataSource> type so Jackson can deserialize lists despite erasure.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.models.datasources.DataSource
import com.fasterxml.jackson.core.type.TypeReference

class DataSourceListTypeRef : TypeReference<List<DataSource>>()
