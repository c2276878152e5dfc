/*
 * Fragment pager whose tab titles show an icon followed by text. getPageTitle only handles
 * positions 0 and 1, each with its own drawable and label, and throws for any other position. A
 * missing drawable gives a null title.
 */
package com.v2.cs.come.back.base

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.v2.cs.come.back.R
import com.v2.cs.come.back.VpnApp

class ViewImagePagerAdapter(
    fm: FragmentManager,
    private val fragments: List<Fragment>,
) : FragmentPagerAdapter(fm) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        val drawable: Drawable? = when (position) {
            0 -> ContextCompat.getDrawable(VpnApp.context, R.drawable.shdn1)
            1 -> ContextCompat.getDrawable(VpnApp.context, R.drawable.shdn2)
            else -> throw IllegalArgumentException("Invalid position")
        }

        // 检查 Drawable 是否非空
        if (drawable == null) return null

        // 设置图标的大小
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

        // 使用 SpannableString 和 SpannableStringBuilder 将图标和文本组合在一起
        val title = when (position) {
            // The leading spaces give the image span a character to cover and leave a gap between
            // the icon and the text.
            0 -> "   充值续费"
            1 -> "   充值记录"
            else -> ""
        }

        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(title)

        // 添加图标
        val imageSpan = ImageSpan(drawable)
        // The span covers only index 0, the first leading space, so the icon is drawn in its
        // place.
        spannableStringBuilder.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // A relative size of 1.0 leaves the text at its normal size across the whole title.
        spannableStringBuilder.setSpan(
            RelativeSizeSpan(1.0f),
            0,
            spannableStringBuilder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 创建 SpannableString
        return SpannableString.valueOf(spannableStringBuilder)
    }
}
