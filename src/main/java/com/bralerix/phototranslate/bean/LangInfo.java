/*
 * Immutable language entry holding a display name and a flag drawable resource id, which the
 * drop-down adapters read.
 */
package com.bralerix.phototranslate.bean;

/**
 * 语种：名称和国旗图
 */
public class LangInfo {
    private final String name;
    private final int icon;

    public LangInfo(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
