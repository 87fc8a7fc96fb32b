/*
 * Singleton function that runs validate on a given PgVectorHnswSettings value.
 */
package ai.torvanex.llamacloud.models

internal object CloudPostgresVectorStoreValidateClosure1x1 : (PgVectorHnswSettings) -> Unit {

    override fun invoke(it: PgVectorHnswSettings) {
        it.validate()
    }
}
