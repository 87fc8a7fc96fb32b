/*
 * Function object that runs validate() on an IndexCreateResponse.Metadata value, returning
 * nothing.
 */
package ai.torvanex.llamacloud.models.beta.indexes

internal object IndexCreateResponseValidateClosure1x1 : (IndexCreateResponse.Metadata) -> Unit {

    override fun invoke(it: IndexCreateResponse.Metadata) {
        it.validate()
    }
}
