// Stand-in for UltimateBarX (com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig, not served by Maven
// Central): how one system bar looks. transparent() clears its colour; setLight(true) asks for dark
// icons on a light bar.
package com.zackratos.ultimatebarx.ultimatebarx.bean;

import android.graphics.Color;

public class BarConfig {
    private Integer color;
    private boolean light;

    public BarConfig transparent() {
        color = Color.TRANSPARENT;
        return this;
    }

    public void setLight(boolean light) {
        this.light = light;
    }

    /** The colour to give the bar, or null to leave the window's colour as it is. */
    public Integer getColor() {
        return color;
    }

    public boolean getLight() {
        return light;
    }
}
