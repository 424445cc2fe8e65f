/*
 * Declares one callback, changeHomeIcon, whose integer type is interpreted by implementers.
 */
package co.ixdevia.itop.ui.main.home

interface HomeContractor {

    fun changeHomeIcon(type: Int)
}
