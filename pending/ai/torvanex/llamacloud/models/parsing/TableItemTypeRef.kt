package ai.torvanex.llamacloud.models.parsing

import com.fasterxml.jackson.core.type.TypeReference

/**
 * Subclassing keeps the generic TableItem type at runtime for Jackson.
 */
private class TableItemTypeRef : TypeReference<TableItem>()
