/*
 * Scores a FormField.Value 1 when it holds a string or boolean, and 0 for unrecognized JSON.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.JsonValue

class FormFieldValueValidityVisitor : FormField.Value.Visitor<Int> {

    override fun visitString(string: String) = 1

    override fun visitBool(bool: Boolean) = 1

    override fun unknown(json: JsonValue?) = 0
}
