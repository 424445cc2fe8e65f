/*
 * Wraps the list of Data records that Api.getReportReasons returns.
 */
package co.ixdevia.itop.data.models

data class ReportReasonsResponse(
    val data: List<Data>
)
