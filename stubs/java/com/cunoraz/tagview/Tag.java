// Stand-in for the JitPack tag view library's Tag: one tag's text and look (members its callers use).
package com.cunoraz.tagview;

import android.graphics.Color;

public class Tag {
    public String text;
    public float fontSize = 14f;
    public int backgroundColor = Color.parseColor("#E0E0E0");
    public int pressedColor = Color.parseColor("#BDBDBD");
    public float cornerRadius = 40f;

    public Tag(String text) {
        this.text = text;
    }
}
