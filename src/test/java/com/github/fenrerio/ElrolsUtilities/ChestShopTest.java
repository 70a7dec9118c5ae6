/*
 * Checks chest shops end to end on a TestServer. A sign is placed one block above a chest, and its
 * "|"-separated lines name the type, quantity, price and owner. The sign becomes a shop when a
 * player holding the create nodes clicks it with the item in hand, and later clicks by other
 * players buy from it or sell to it. Balances are read from each player's data and shop presence
 * from Main.shopDatabase, and one test restarts the server to show that shops survive it. Several
 * tests start from the common two-diamond buy shop that buyShop sets up.
 */
package com.github.fenrerio.ElrolsUtilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;



import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Chest shops, typed at the stand-in console.
 */
class ChestShopTest {

    /**
     * Every shop in these tests sits in the overworld, so all lookups use this one dimension key.
     */
    private static final ResourceLocation OVERWORLD = new ResourceLocation("minecraft:overworld");

    private TestServer server;

    @AfterEach
    void stop() {
        server.stop();
    }

    /**
     * Returns the balance held in the named player's data, which trades change.
     */
    private static float bal(String name) {
        return TestServer.data(name).getBal();
    }

    /**
     * True when the database holds a shop at the given block, which in these tests is the sign's
     * position.
     */
    private static boolean shopAt(int x, int y, int z) {
        return Main.shopDatabase.getShop(OVERWORLD, new BlockPos(x, y, z)) != null;
    }

    /** p1 (both shop perms) clicks a [buy] sign for 2 diamonds at 5 over a chest holding the given count. */
    private String buyShop(String price, int diamonds) {
        // p1's click is the step that creates the shop. Only after it does the sign show its
        // marked-up text, with b5 rewritten as b5.0 and a § colour code in front.
        return server.run("join p1", "join p2", "console /permission add p1 serverutils.chestshop.create",
                "console /permission add p1 serverutils.chestshop.createadmin",
                "place chest 10 64 10 minecraft:diamond " + diamonds, "place sign 10 65 10 [buy]|2|" + price + "|p1",
                "p1 hold minecraft:diamond", "p1 click 10 65 10");
    }

    @Test
    void shopsAreMadeFromSignsTradeSurviveARestartAndGoWithTheSign() throws Exception {
        server = TestServer.fresh(null);
        String out = buyShop("b5", 10);
        assertTrue(out.contains("Made a Buy shop") && out.contains("[p1] sign: §a[Buy] | 2 | b5.0 | p1"), out);
        // The admin sign leaves the owner line empty, and the dirt p1 holds becomes the shop's
        // item.
        out = server.run("place sign 20 65 20 [adminsell]|1|s5|", "p1 hold minecraft:dirt", "p1 click 20 65 20");
        assertTrue(out.contains("Made a AdminSell shop"), out);
        // p2 holds 3 dirt, sells 1 at the admin shop for 5, and spends that 5 on the 2 diamonds.
        // That leaves p2 with 2 dirt and a balance of 0, while p1 as the owner gains 5.
        out = server.run("p2 hold minecraft:dirt 3", "p2 click 20 65 20", "p2 click 10 65 10", "p2 inv");
        assertTrue(out.contains("Sold 1 minecraft:dirt for 5.0") && out.contains("Bought 2 minecraft:diamond for 5.0"), out);
        assertTrue(out.contains("[p1] §8[§9Server§aUtils§8]§r: p2 bought 2 minecraft:diamond at your shop"), out);
        assertTrue(out.contains("minecraft:dirt x2") && out.contains("minecraft:diamond x2"), out);
        assertEquals(5f, bal("p1"));
        assertEquals(0f, bal("p2"));

        server.stop();
        // The restarted server must still find both shops, so shops persist across a restart.
        server = TestServer.restart();
        assertTrue(shopAt(10, 65, 10) && shopAt(20, 65, 20));
        // The stand-in keeps no blocks, so the chest and signs are placed again where they were.
        out = server.run("join p1", "join p2", "place chest 10 64 10 minecraft:diamond 10",
                "place sign 10 65 10 [buy]|2|b5|p1", "place sign 20 65 20 [adminsell]|1|s5|",
                "p2 hold minecraft:dirt 1", "p2 click 20 65 20", "p2 click 10 65 10");
        assertTrue(out.contains("Sold 1 minecraft:dirt") && out.contains("Bought 2 minecraft:diamond"), out);
        // A second sale to p2 adds another 5, so p1 stands at 10.
        assertEquals(10f, bal("p1"));
        // Breaking the sign as its owner removes the shop from the database.
        assertTrue(server.run("p1 break 10 65 10").contains("Removed the shop"));
        assertFalse(shopAt(10, 65, 10));
    }

    @Test
    void aTradeIsRefusedWithoutTheMoneyOrTheStock() throws Exception {
        server = TestServer.fresh(null);
        buyShop("b5", 10);
        // p2 starts at 0, so the price of 5 is refused and nothing reaches p2's inventory.
        String out = server.run("p2 click 10 65 10", "p2 inv");
        assertTrue(out.contains("Not enough money: this costs 5.0, your balance is 0.0"), out);
        assertTrue(out.contains("inv is empty"), out);
        // A chest holding 1 diamond cannot fill a 2-diamond trade even at price 0. The sign shows
        // §c instead of §a, and p2's click reports that the shop is out of stock.
        out = server.run("place chest 30 64 30 minecraft:diamond 1", "place sign 30 65 30 [buy]|2|b0|p1",
                "p1 click 30 65 30", "p2 click 30 65 30", "p2 inv");
        assertTrue(out.contains("[p1] sign: §c[Buy] | 2 | b0.0 | p1"), out);
        assertTrue(out.contains("The shop is out of stock") && out.contains("inv is empty"), out);
    }

    @Test
    void aSignWithABadPriceIsNoShop() throws Exception {
        server = TestServer.fresh(null);
        // bx has no number after its letter, so the sign keeps its raw text and no shop is stored.
        String out = buyShop("bx", 10);
        assertFalse(out.contains("Made a"), out);
        assertTrue(out.contains("[p1] sign: [buy] | 2 | bx | p1"), out);
        assertFalse(shopAt(10, 65, 10));
    }

    @Test
    void aSignThatIsNoShopIsLeftAlone() throws Exception {
        server = TestServer.fresh(null);
        server.run("join p1", "console /permission add p1 serverutils.chestshop.create", "place chest 5 64 5",
                "place sign 5 65 5 Welcome|to the|spawn|");
        // The exact expected output holds only the two sign readouts. Holding 4 diamonds prints
        // nothing, and neither click makes a shop.
        String out = server.run("p1 click 5 65 5", "p1 hold minecraft:diamond 4", "p1 click 5 65 5");
        assertEquals("[p1] sign: Welcome | to the | spawn | \n[p1] sign: Welcome | to the | spawn | ", out);
        assertFalse(shopAt(5, 65, 5));
    }

    @Test
    void onlyTheOwnerOpensTheChestOrBreaksTheSign() throws Exception {
        server = TestServer.fresh(null);
        buyShop("b5", 10);
        // p2's chest click is refused and opens nothing, p2's break leaves the sign and the shop
        // in place, and p2's later click still shows the §a [Buy] text.
        String out = server.run("p2 click 10 64 10", "p2 view", "p2 break 10 65 10", "p2 click 10 65 10");
        assertTrue(out.contains("This chest belongs to a shop") && out.contains("[p2] no container open"), out);
        assertTrue(out.contains("This shop belongs to someone else") && out.contains("[p2] sign: §a[Buy]"), out);
        assertTrue(shopAt(10, 65, 10));
        // The owner can open the chest and see all 10 diamonds.
        assertTrue(server.run("p1 click 10 64 10", "p1 view").contains("[p1] view slot 0: minecraft:diamond x10"));
    }

    @Test
    void aShopsChestBreaksOnlyForThoseWhoMayOpenIt() throws Exception {
        server = TestServer.fresh(null);
        buyShop("b5", 10);
        // A non-owner's break of the chest gets the same refusal as opening it.
        assertTrue(server.run("p2 break 10 64 10").contains("This chest belongs to a shop"));
        assertTrue(server.run("p1 click 10 64 10", "p1 view").contains("[p1] view slot 0: minecraft:diamond x10"));
        // The owner's break of the chest is not refused.
        assertFalse(server.run("p1 break 10 64 10").contains("This chest belongs to a shop"));
    }
}
