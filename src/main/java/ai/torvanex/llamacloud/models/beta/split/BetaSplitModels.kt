/*
 * Points the beta split names at the split service's own models through type aliases, so both
 * services share one set of classes and one set of builders.
 */
package ai.torvanex.llamacloud.models.beta.split

// The beta split service takes and gives the same models as the split service.

typealias SplitCreateParams = ai.torvanex.llamacloud.models.split.SplitCreateParams

/**
 * Both the create and the get response alias SplitListResponse, so creating and fetching a split
 * yield the same type.
 */
typealias SplitCreateResponse = ai.torvanex.llamacloud.models.split.SplitListResponse

typealias SplitGetParams = ai.torvanex.llamacloud.models.split.SplitGetParams

typealias SplitGetResponse = ai.torvanex.llamacloud.models.split.SplitListResponse

typealias SplitListParams = ai.torvanex.llamacloud.models.split.SplitListParams

typealias SplitListPage = ai.torvanex.llamacloud.models.split.SplitListPage

typealias SplitListPageAsync = ai.torvanex.llamacloud.models.split.SplitListPageAsync

typealias SplitListPageResponse = ai.torvanex.llamacloud.models.split.SplitListPageResponse
