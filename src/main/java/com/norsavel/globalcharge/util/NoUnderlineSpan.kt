/*
 * Span that paints text in the paint's link color, with no underline.
 */
package com.norsavel.globalcharge.util

import android.text.TextPaint
import android.text.style.UnderlineSpan

class NoUnderlineSpan : UnderlineSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor;
        ds.isUnderlineText = false
    }
}
