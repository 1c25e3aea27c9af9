/*
 * Supplies ViewPager2 with a given list of child fragments, returning the fragment at each page
 * position and using the list size as the page count.
 */
package com.norsavel.globalcharge.view.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabItemAdapter(fragment: Fragment, var childFragments: List<Fragment>) :
    FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return childFragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return childFragments[position]
    }
}
