/*
 * Holds one country's code, dial_code and name as non-null strings.
 */
package co.ixdevia.itop.data.models

data class CountryItem(
    val code: String,
    val dial_code: String,
    val name: String
)
