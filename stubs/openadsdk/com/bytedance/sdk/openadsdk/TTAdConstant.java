// Stand-in for the Pangle ad SDK (stubs/): only the scene constant RecordFragment names.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {

    public enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
