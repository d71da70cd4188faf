/*
 * Exposes a JSONArray as an index-to-string function.
 */
package bo.app

import org.json.JSONArray

class `y4$g`(private val array: JSONArray) :
    (Int) -> String {
    override fun invoke(index: Int): String {
        return a(index)
    }

    /**
     * Throws ClassCastException for a non-String element.
     */
    fun a(index: Int): String = array.get(index) as String
}
