/*
 * Calls validate on one resource info value and returns nothing else.
 */
package ai.torvanex.llamacloud.models.files

internal object FileValidateClosure1x2 : Function1<File.ResourceInfo, Unit> {

	override operator fun invoke(p1: File.ResourceInfo) {
		p1.validate()
	}
}
