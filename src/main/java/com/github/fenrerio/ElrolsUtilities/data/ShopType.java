package com.github.fenrerio.ElrolsUtilities.data;

/**
 * What a shop sign offers. The name is what the sign shows in brackets.
 */
public enum ShopType {
    Buy("Buy"),
    Sell("Sell"),
    AdminBuy("AdminBuy"),
    AdminSell("AdminSell");

    public final String name;

    ShopType(String name) {
        this.name = name;
    }

    /**
     * Admin shops have no owner and no stock limit.
     */
    public boolean isAdmin() {
        return this == AdminBuy || this == AdminSell;
    }
}
