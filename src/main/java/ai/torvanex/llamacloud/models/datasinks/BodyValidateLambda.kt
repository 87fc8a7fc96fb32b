/*
 * Supplies a function value that runs validate on any Component passed to it.
 */
package ai.torvanex.llamacloud.models.datasinks

internal typealias BodyValidateLambda = (DataSinkUpdateParams.Component) -> Unit

internal fun bodyValidateLambda(): BodyValidateLambda = { it.validate() }
