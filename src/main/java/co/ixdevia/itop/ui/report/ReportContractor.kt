/*
 * Callback through which the reasons list reports the chosen reason id.
 */
package co.ixdevia.itop.ui.report

interface ReportContractor {
    fun selectItem(id:Int)
}
