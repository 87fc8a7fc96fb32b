/*
 * Supplies a function value that maps any Component to its Int validity score.
 */
package ai.torvanex.llamacloud.models.datasinks

internal typealias DeserializerBestMatchesLambda = (DataSinkUpdateParams.Component) -> Int

internal fun deserializerBestMatchesLambda(): DeserializerBestMatchesLambda =
    { it.validity() }
