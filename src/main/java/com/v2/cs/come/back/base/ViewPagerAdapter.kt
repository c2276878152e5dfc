/*
 * Fragment pager that pairs each fragment with the title at the same index. getCount follows the
 * fragment list while getPageTitle indexes titles directly, so titles needs at least as many
 * entries as fragments.
 */
package com.v2.cs.come.back.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ViewPagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>,
                       private val titles: List<String>
) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
                return fragments.size
        }

        override fun getItem(position: Int): Fragment {
                return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence {
                return titles[position]
        }
}
