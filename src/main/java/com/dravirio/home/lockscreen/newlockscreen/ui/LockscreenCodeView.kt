/*
 * Shows a row of checkboxes, one per expected code digit, and keeps them in step with the code
 * string. input and delete change the last character, tick or untick the matching box, and tell
 * the listener whether the code is complete. rebuildCodeViews runs from both constructors before
 * any listener can be set, so its first notification reaches no one.
 */
package com.dravirio.home.lockscreen.newlockscreen.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.LinearLayout

import com.dravirio.home.DimenIds
import com.dravirio.home.LayoutIds


import lockcode.CodeChangeListener

class LockscreenCodeView : LinearLayout {
    private var listener: CodeChangeListener? = null

    var codeLength = 4
    var code: String = ""

    var codeViews: ArrayList<CheckBox> = ArrayList()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, LayoutIds.layout_lockscreen_view_code, this)
        rebuildCodeViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        inflate(context, LayoutIds.layout_lockscreen_view_code, this)
        rebuildCodeViews()
    }

    fun clearCode() {
        code = ""
        listener?.onCodeNotCompleted(code)

        for (cb in codeViews) {
            cb.isChecked = false
        }
    }

    fun rebuildCodeViews() {
        removeAllViews()

        codeViews.clear()
        // Resetting code here keeps code.length equal to the number of ticked boxes after the row
        // is rebuilt.
        code = ""

        for (i in 0 until codeLength) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val checkBox =
            inflater.inflate(LayoutIds.lockscreen_code_checkbox, null) as CheckBox

            val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            val top =
                resources.getDimensionPixelSize(DimenIds.dp_5)
            val side =
                resources.getDimensionPixelSize(DimenIds.dp_8)
            // Each box gets side and top margins from dimension resources and no bottom margin.
            layoutParams.setMargins(side, top, side, 0)
            checkBox.layoutParams = layoutParams
            checkBox.isChecked = false
            addView(checkBox)

            codeViews.add(checkBox)
        }

        listener?.onCodeNotCompleted(code)
    }

    /**
     * Changing the length discards any code entered so far.
     */
    fun setCodeLengthValue(value: Int) {
        codeLength = value
        rebuildCodeViews()
    }

    fun setListener(listener: CodeChangeListener) {
        this.listener = listener
    }

    /** Adds one digit; digits beyond codeLength are ignored. Returns the new code length. */
    fun input(digit: String): Int {
        // With codeLength 4 and code 123, input of 4 ticks box index 3 and calls onCodeCompleted.
        // A fifth input changes nothing and returns 4.
        if (code.length < codeLength) {
            code += digit
            codeViews[code.length - 1].isChecked = true
            if (code.length == codeLength) listener?.onCodeCompleted(code) else listener?.onCodeNotCompleted(code)
        }
        return code.length
    }

    /** Removes the last digit. Returns the new code length. */
    fun delete(): Int {
        if (code.isNotEmpty()) {
            code = code.substring(0, code.length - 1)
            // After trimming, code.length is the index of the box that held the removed digit.
            // From 1234 the code becomes 123, and box 3 is unticked.
            codeViews[code.length].isChecked = false
            listener?.onCodeNotCompleted(code)
        }
        return code.length
    }
}
