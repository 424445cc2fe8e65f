/*
 * Result of Api.sendReport, where either data or error may be null.
 */
package co.ixdevia.itop.data.models

data class ReportResponse(
    val data: Boolean?,
    val error: String?
)
