/*
 * Tests the commands that carry a permission, cost, cooldown or delay by driving a server end to
 * end. Each test starts one through TestServer.fresh, feeds it console lines, player actions and
 * commands through run, and asserts on the printed lines. Because run returns only what was
 * printed since its previous call, a test can split a scenario into several run calls and check
 * each step on its own. Balances are set and read directly through TestServer.data, so a charge is
 * checked as an exact number. Config text given to fresh sets costs, delays and cooldowns, and
 * NO_DELAYS removes the waits a test does not exercise.
 */
package com.github.fenrerio.ElrolsUtilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The commands with a cost (ranks, permissions, repair, bomb, invsee) and the economy charge, typed at the
 * stand-in console.
 */
class CostCommandsTest {

    /**
     * Assigned afresh by every test, either from fresh or, after a stop, from restart.
     */
    private TestServer server;

    /**
     * Runs after each test even when an assertion fails, so the server started by that test is
     * stopped before the next one clears the folders.
     */
    @AfterEach
    void stop() {
        server.stop();
    }

    @Test
    void rankCreatesAssignsShowsAndDeletesRanks() throws Exception {
        server = TestServer.fresh(null);
        // p1 gets only serverutils.rank.self, which lets it view its own ranks but not change any.
        server.run("join p1", "console /permission add p1 serverutils.rank.self");
        // Refused because creating a rank needs serverutils.rank.modify, which p1 lacks.
        assertTrue(server.run("p1 /rank create vip").contains("You do not have the permission serverutils.rank.modify"));
        String out = server.run("console /rank create vip", "console /rank add p1 vip", "console /rank priority vip 4",
                "console /rank list", "console /rank info vip", "p1 /rank");
        assertTrue(out.contains("Created the rank vip") && out.contains("Gave p1 the rank vip"), out);
        assertTrue(out.contains("Ranks: default, vip") && out.contains("Priority: 4"), out);
        // The reply to p1 carries the mod's coloured chat prefix, and every player starts with the
        // default rank.
        assertTrue(out.contains("[p1] §8[§9Server§aUtils§8]§r: Your ranks: default, vip"), out);
        out = server.run("console /rank delete vip", "p1 /rank");
        // endsWith proves vip is gone from the list rather than merely followed by other text.
        assertTrue(out.contains("Deleted the rank vip") && out.endsWith("Your ranks: default"), out);
    }

    @Test
    void permissionAddsChecksRemovesClearsAndLists() throws Exception {
        server = TestServer.fresh(null);
        server.run("join p1");
        String out = server.run("console /permission add p1 serverutils.bomb", "console /permission add p1 a.b",
                "console /permission check p1");
        assertTrue(out.contains("Added the permission serverutils.bomb to p1") && out.contains("Permissions of p1:"), out);
        assertTrue(out.contains("[console] serverutils.bomb") && out.contains("[console] a.b"), out);
        // Removing the permission takes effect at once, so p1's next /bomb is refused.
        assertTrue(server.run("console /permission remove p1 serverutils.bomb", "p1 /bomb").contains("You do not have the permission serverutils.bomb"));
        out = server.run("console /permission clear p1", "console /permission check p1");
        assertTrue(out.contains("Cleared the permissions of p1") && !out.contains("[console] a.b"), out);
        out = server.run("console /permission list invsee", "console /permission list zzz");
        // list searches the known permission names by substring: invsee finds serverutils.invsee,
        // while zzz matches nothing and gets its own reply.
        assertTrue(out.contains("[console] serverutils.invsee") && out.contains("No known permission contains zzz"), out);
    }

    @Test
    void repairMendsTheHeldItemAndRefusesAnUndamageableOne() throws Exception {
        // NO_DELAYS turns the repair cooldown to 0, so the following /repair calls are not
        // refused.
        server = TestServer.fresh(TestServer.NO_DELAYS);
        server.run("join p1", "console /permission add p1 serverutils.repair.hand", "p1 hold minecraft:iron_sword 1 40");
        assertTrue(server.run("p1 /repair").contains("Repaired"));
        assertFalse(server.run("p1 inv").contains("damage"));
        // Stone has no durability, so repair refuses it instead of reporting a repair.
        assertTrue(server.run("p1 hold minecraft:stone", "p1 /repair").contains("The item in your hand can not be repaired"));
    }

    @Test
    void anItemSwitchedForAnUndamageableOneDuringTheDelayIsNotRepaired() throws Exception {
        // With a one-second delay, the held item is checked when the delay ends, not when the
        // command is typed.
        server = TestServer.fresh("[Repair]\ndelay = 1\ncooldown = 0\n");
        server.run("join p1", "console /permission add p1 serverutils.repair.hand", "p1 hold minecraft:iron_sword 1 40");
        // wait 2 outlasts the one-second delay, so the repair runs after the sword has been
        // swapped for stone.
        String out = server.run("p1 /repair", "p1 hold minecraft:stone", "wait 2");
        assertTrue(out.contains("The item in your hand can not be repaired") && !out.contains("Repaired"), out);
    }

    @Test
    void repairAllCountsOnlyDamagedStacksOfInventoryAndArmour() throws Exception {
        server = TestServer.fresh(TestServer.NO_DELAYS);
        // Slots 36 to 39 hold armour in the player inventory numbering. The damage values are
        // sword 10, axe 0, boots 7, helmet 3 and chestplate 0, and the stone stack cannot be
        // damaged at all.
        server.run("join p1", "console /permission add p1 serverutils.repair.hand",
                "console /permission add p1 serverutils.repair.all", "p1 give 0 minecraft:iron_sword 1 10",
                "p1 give 1 minecraft:iron_axe 1 0", "p1 give 2 minecraft:stone 5", "p1 give 36 minecraft:iron_boots 1 7",
                "p1 give 39 minecraft:iron_helmet 1 3", "p1 give 38 minecraft:iron_chestplate 1 0");
        // Only the sword, the boots and the helmet are damaged, so the count is 3. The undamaged
        // axe and chestplate and the stone are left out.
        assertTrue(server.run("p1 /repair all").contains("Repaired 3 items"));
        assertFalse(server.run("p1 inv").contains("damage"));
    }

    @Test
    void aBlacklistedItemIsNotRepaired() throws Exception {
        // The server is stopped before the blacklist is written, because fresh deletes config/.
        // The restart then starts with the blacklist already in place.
        server = TestServer.fresh("[Repair]\ncost = 10\n");
        server.stop();
        Files.writeString(Path.of("config/serverutils/repair-blacklist.json"), "[\"minecraft:diamond_sword\"]");
        server = TestServer.restart();
        server.run("join p1", "console /permission add p1 serverutils.repair.hand", "p1 hold minecraft:diamond_sword 1 30");
        TestServer.data("p1").bal = 15;
        assertTrue(server.run("p1 /repair").contains("minecraft:diamond_sword can not be repaired"));
        assertTrue(server.run("p1 inv").contains("minecraft:diamond_sword x1 damage 30"));
        // A refused repair leaves the balance at 15 even though repair costs 10, so the refusal
        // comes before the charge.
        assertEquals(15f, TestServer.data("p1").bal);
    }

    @Test
    void bombPrimesTntAtThePlayerWithItsOwnSelfMessage() throws Exception {
        server = TestServer.fresh(null);
        // p1 stays at the join spot, 0 64 0, while p2 is moved to 20 64 20, so each bomb's TNT can
        // be told apart by position.
        server.run("join p1", "join p2", "console /permission add p1 serverutils.bomb", "p2 pos 20 64 20");
        assertTrue(server.run("p1 /bomb").contains("You bombed yourself!"));
        String out = server.run("p1 /bomb p2");
        assertTrue(out.contains("[p1] §8[§9Server§aUtils§8]§r: You bombed p2") && out.contains("[p2] §8[§9Server§aUtils§8]§r: Boom!"), out);
        // Bombing another player sends both players their own messages, and neither one is the
        // self-bomb text.
        assertFalse(out.contains("yourself"), out);
        out = server.run("entities");
        assertTrue(out.contains("tnt at 0 64 0") && out.contains("tnt at 20 64 20"), out);
    }

    @Test
    void theBombCooldownIsTheCallersNotTheTargets() throws Exception {
        server = TestServer.fresh("[Bomb]\ncooldown = 30\n");
        server.run("join p1", "join p2", "console /permission add p1 serverutils.bomb", "console /permission add p2 serverutils.bomb");
        // The second /bomb by p1 hits p1's 30-second cooldown. p2, the earlier target, can still
        // bomb, so being bombed puts no cooldown on the target.
        String out = server.run("p1 /bomb p2", "p1 /bomb p2", "p2 /bomb");
        assertTrue(out.contains("[p1] §8[§9Server§aUtils§8]§r: §cYou must wait") && out.contains("You bombed yourself!"), out);
    }

    @Test
    void aCostIsChargedAndRefusedWhenTheBalanceIsTooLow() throws Exception {
        server = TestServer.fresh("[Bomb]\ncost = 10\n");
        server.run("join p1", "console /permission add p1 serverutils.bomb");
        String out = server.run("p1 /bomb", "entities");
        // With a balance of 0 and a cost of 10 the command is refused before it has any effect, so
        // no TNT entity exists afterwards.
        assertTrue(out.contains("Not enough money: this costs 10, your balance is 0") && out.contains("no entities"), out);
        TestServer.data("p1").bal = 15;
        assertTrue(server.run("p1 /bomb").contains("You bombed yourself!"));
        // The balance falls from 15 by the cost of 10 to 5.
        assertEquals(5f, TestServer.data("p1").bal);
    }

    @Test
    void invseeShowsTheTargetsInventoryAndTakingTakesFromIt() throws Exception {
        server = TestServer.fresh(null);
        server.run("join p1", "join p2", "console /permission add p1 serverutils.invsee", "p2 give 0 minecraft:diamond 3");
        // The invsee view shows p2's slot 0 as its own slot 36.
        assertTrue(server.run("p1 /invsee p2", "p1 view").contains("[p1] view slot 36: minecraft:diamond x3"));
        // Taking slot 36 from the view empties p2's slot 0 and puts the stack into p1's first
        // slot.
        assertTrue(server.run("p1 take 36", "p2 inv", "p1 inv").contains("[p2] inv is empty\n[p1] inv slot 0: minecraft:diamond x3"));
    }

    @Test
    void rankEditsRefuseUnknownDuplicateAndMissingRanksAndPerms() throws Exception {
        server = TestServer.fresh(null);
        server.run("join p1", "console /rank create vip");
        // The empty-name reply comes from create "", create with no name, and delete with no name.
        // The unknown-rank reply comes from add, remove, permission add and permission remove on
        // nope.
        String out = server.run("console /rank create vip", "console /rank create \"\"", "console /rank create", "console /rank delete", "console /rank add p1 nope",
                "console /rank remove p1 nope", "console /rank permission add nope a.b", "console /rank permission remove nope a.b",
                "console /rank remove p1 vip", "console /rank add p1 vip", "console /rank add p1 vip",
                "console /rank permission add vip a.b", "console /rank permission add vip a.b", "console /rank permission remove vip c.d");
        assertTrue(out.contains("The rank vip already exists"), out);
        // Counts occurrences by splitting: with limit -1 trailing empty pieces are kept, so "xAyA"
        // split on "A" gives three pieces and two matches. With the default limit the final empty
        // piece would be dropped and a message ending the output would be undercounted.
        assertEquals(3, out.split("The rank name can not be empty", -1).length - 1, out);
        assertEquals(4, out.split("The rank nope does not exist", -1).length - 1, out);
        assertTrue(out.contains("p1 does not have the rank vip") && out.contains("p1 already has the rank vip"), out);
        assertTrue(out.contains("The rank vip already has the permission a.b"), out);
        assertTrue(out.contains("The rank vip does not have the permission c.d"), out);
        out = server.run("console /permission add p1 x.y", "console /permission add p1 x.y", "console /permission remove p1 z");
        assertTrue(out.contains("p1 already has the permission x.y") && out.contains("p1 does not have the permission z"), out);
    }

    @Test
    void theHighestPriorityRankGivesTheChatPrefix() throws Exception {
        server = TestServer.fresh(null);
        // The &6 and &b codes in the prefixes are shown translated to § codes, and each prefix is
        // followed by §r in chat.
        server.run("join p1", "console /rank create vip", "console /rank create mvp", "console /rank prefix vip \"&6[VIP]\"",
                "console /rank prefix mvp \"&b[MVP]\"", "console /rank add p1 vip", "console /rank add p1 mvp",
                "console /rank priority vip 1", "console /rank priority mvp 2");
        // mvp has priority 2, higher than vip's 1, so its prefix wins. Swapping the priorities
        // below gives the VIP prefix.
        assertTrue(server.run("p1 chat hi").contains("[chat] §b[MVP]§r p1: hi"));
        server.run("console /rank priority vip 2", "console /rank priority mvp 1");
        assertTrue(server.run("p1 chat hi").contains("[chat] §6[VIP]§r p1: hi"));
    }

    @Test
    void aParentsPermsCountForTheHoldersOfTheChildRank() throws Exception {
        server = TestServer.fresh(null);
        server.run("join p1", "console /rank create base", "console /rank permission add base serverutils.bomb",
                "console /rank create vip", "console /rank add p1 vip");
        // vip holds no permissions of its own yet, so p1 is refused.
        assertTrue(server.run("p1 /bomb").contains("You do not have the permission serverutils.bomb"));
        assertTrue(server.run("console /rank parent add vip base").contains("Added the parent base to the rank vip"));
        assertTrue(server.run("p1 /bomb").contains("You bombed yourself!"));
        server.run("console /rank parent remove vip base");
        // Removing the parent takes base's permission away from p1 again.
        assertTrue(server.run("p1 /bomb").contains("You do not have the permission serverutils.bomb"));
    }

    @Test
    void aRankHoldsThePermsOfEveryRankUpItsChainOfParents() throws Exception {
        server = TestServer.fresh(null);
        // vip gets admin's permission through two links, vip to mod and mod to admin, so the
        // parent chain is followed past its first step.
        server.run("join p1", "console /rank create vip", "console /rank create mod", "console /rank create admin",
                "console /rank permission add admin serverutils.bomb", "console /rank parent add vip mod",
                "console /rank parent add mod admin", "console /rank add p1 vip");
        assertTrue(server.run("p1 /bomb").contains("You bombed yourself!"));
    }
}
