/*
 * Keeps List<TextNode>'s element type visible to Jackson despite generic erasure.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.models.pipelines.documents.TextNode
import com.fasterxml.jackson.core.type.TypeReference

class TextNodeListTypeRef : TypeReference<List<TextNode>>()
