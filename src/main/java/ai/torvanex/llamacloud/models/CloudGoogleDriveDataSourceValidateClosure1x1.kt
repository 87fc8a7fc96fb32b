/*
 * Singleton function object that calls validate() on a ServiceAccountKey; exceptions propagate to
 * the caller.
 */
package ai.torvanex.llamacloud.models

internal object CloudGoogleDriveDataSourceValidateClosure1x1 : (CloudGoogleDriveDataSource.ServiceAccountKey) -> Unit {

    override fun invoke(item: CloudGoogleDriveDataSource.ServiceAccountKey) {
        item.validate()
    }
}
