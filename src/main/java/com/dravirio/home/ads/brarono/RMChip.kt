package com.dravirio.home.ads.brarono

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import com.dravirio.home.R
import com.google.android.material.chip.Chip

class RMChip @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : Chip(context, attrs) {
    init {
        setTextColor(Color.WHITE)
        setEnsureMinTouchTargetSize(false)
        chipBackgroundColor = ColorStateList.valueOf(resources.getColor(R.color.kwb_dark_blue, null))
        // Scales 12 dp by density, so at density 3.0 the radius is 36 px.
        chipCornerRadius = 12 * resources.displayMetrics.density
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
        // These padding values are raw pixels and are not scaled by density, unlike the corner
        // radius.
        setPadding(16,26,16,26)
        textAlignment = TEXT_ALIGNMENT_CENTER
        layoutDirection = LAYOUT_DIRECTION_RTL
        ellipsize = TextUtils.TruncateAt.END
        setSingleLine()
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

}
