/*
 * Calls validate on one permission info value and returns nothing else.
 */
package ai.torvanex.llamacloud.models.files

internal object FileValidateClosure1x1 : Function1<File.PermissionInfo, Unit> {

	override operator fun invoke(p1: File.PermissionInfo) {
		p1.validate()
	}
}
