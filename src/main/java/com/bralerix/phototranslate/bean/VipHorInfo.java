/*
 * Membership benefit entry pairing an icon drawable resource id with its label, which
 * VipHorAdapter binds.
 */
package com.bralerix.phototranslate.bean;

/**
 * 会员权益：图标、文字
 */
public class VipHorInfo {
    private int icon;
    private String name;

    public VipHorInfo(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
