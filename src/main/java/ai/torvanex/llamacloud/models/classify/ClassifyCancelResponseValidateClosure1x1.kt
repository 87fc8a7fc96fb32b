/*
 * Stateless singleton function that checks a ClassifyResult by calling its validate method.
 */
package ai.torvanex.llamacloud.models.classify

internal object ClassifyCancelResponseValidateClosure1x1 : Function1<ClassifyResult, Unit> {

    override fun invoke(p1: ClassifyResult) {
        p1.validate()
    }
}
