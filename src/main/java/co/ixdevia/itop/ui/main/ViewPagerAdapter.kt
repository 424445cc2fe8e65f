/*
 * Holds the pages for a FragmentPagerAdapter as two parallel lists of fragments and tab titles.
 * addFragment appends to both, so index i in one list always matches index i in the other, and the
 * page count follows the fragment list.
 */
package co.ixdevia.itop.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ViewPagerAdapter(fm: FragmentManager, behavior: Int) :
        FragmentPagerAdapter(fm, behavior) {
    private val myFragments: MutableList<Fragment> = ArrayList()
    private val fragmentNames: MutableList<String> = ArrayList()
    fun addFragment(fragment: Fragment, name: String) {
        myFragments.add(fragment)
        fragmentNames.add(name)
    }

    /**
     * Renames only the third page, at index 2, and throws IndexOutOfBoundsException if fewer than
     * three pages have been added.
     */
    fun changeName(name: String) {
        fragmentNames[2] = name
    }

    override fun getCount(): Int {
        return myFragments.size
    }

    override fun getItem(position: Int): Fragment {
        return myFragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return fragmentNames[position]
    }

}
