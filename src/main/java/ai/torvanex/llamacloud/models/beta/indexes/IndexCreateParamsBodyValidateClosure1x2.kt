/*
 * Function object that runs validate() on one IndexCreateParams.VectorTarget and returns Unit.
 */
package ai.torvanex.llamacloud.models.beta.indexes

internal object IndexCreateParamsBodyValidateClosure1x2 : (IndexCreateParams.VectorTarget) -> Unit {

    override fun invoke(it: IndexCreateParams.VectorTarget) {
        it.validate()
    }
}
