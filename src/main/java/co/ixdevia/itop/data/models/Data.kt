/*
 * Record listed in ReportReasonsResponse; all five fields, even id and sort, are strings.
 */
package co.ixdevia.itop.data.models

data class Data(
    val active: String,
    val date_added: String,
    val id: String,
    val name: String,
    val sort: String
)
