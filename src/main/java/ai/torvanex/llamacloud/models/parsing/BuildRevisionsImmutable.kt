/*
 * Function object that turns a mutable list of structured-page revisions into a read-only List by
 * passing it to the core toImmutable helper.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.toImmutable

internal class BuildRevisionsImmutable :
    (MutableList<ParsingGetResponse.Items.Page.StructuredResultPage.Revision>) ->
        List<ParsingGetResponse.Items.Page.StructuredResultPage.Revision> {

    override fun invoke(revisions: MutableList<ParsingGetResponse.Items.Page.StructuredResultPage.Revision>)
    = revisions.toImmutable()
}
