/*
 * Calls validate on one SplitResultResponse, adding no checks of its own and returning nothing.
 */
package ai.torvanex.llamacloud.models.split

import ai.torvanex.llamacloud.models.beta.split.SplitResultResponse

internal object SplitListResponseValidateClosure1x2 : (SplitResultResponse) -> Unit {

    override fun invoke(it: SplitResultResponse) {
        it.validate()
    }
}
