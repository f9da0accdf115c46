/*
 * Membership plan entry holding the name and price text that VipAdapter shows, plus an integer
 * plan type.
 */
package com.bralerix.phototranslate.bean;

/**
 * 会员套餐：名称、价格、类型
 */
public class VipInfo {
    private String name;
    private String price;
    private int type;

    public VipInfo(String name, String price, int type) {
        this.name = name;
        this.price = price;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
