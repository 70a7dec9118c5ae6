/*
 * Tests the commands that have their own names, together with chat, death, carts, mob drops, login
 * limits, the config file and saved data, by driving a server through TestServer. Persistence
 * tests stop a server, change or empty files under config/ and world/, and call restart, which
 * keeps those folders, and then check the data Main loaded. Timing tests use wait actions longer
 * than the configured delay, and they read positions with the where action, so each step can be
 * checked before and after the delay ends.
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
 * The commands registered under their own name (homes, back, spawn, delwarp, enderchest, rtp), chat, death, carts,
 * drops, login, the config file, saved data, delays and cooldowns, typed at the stand-in console.
 */
class NamedCommandsTest {

    private TestServer server;

    @AfterEach
    void stop() {
        server.stop();
    }

    @Test
    void sethomeSavesTheSpotAndRefusesPastTheMaximum() throws Exception {
        server = TestServer.fresh(TestServer.NO_DELAYS);
        // With no config the second home is refused, so the default limit here is one home.
        String out = server.run("join p1", "p1 pos 5 70 5", "p1 /sethome base", "p1 /sethome other");
        assertTrue(out.contains("Set the home base"), out);
        assertTrue(out.contains("You have reached your maximum number of homes"), out);
    }

    @Test
    void homeWaitsItsDelayAndMatchesNamesIgnoringCase() throws Exception {
        server = TestServer.fresh("[Commands.home]\ndelay = 1\n");
        // BASE matches the home saved as base, so home names match without regard to case.
        server.run("join p1", "p1 pos 100 64 100", "p1 /sethome base", "p1 pos 0 64 0", "p1 /home BASE");
        // Right after /home the player has not moved, because the one-second delay has not passed
        // yet.
        assertTrue(server.run("p1 where").contains("at 0 64 0"));
        assertTrue(server.run("wait 2", "p1 where").contains("at 100 64 100"));
        assertTrue(server.run("p1 /home nope").contains("No home named nope"));
    }

    @Test
    void homesListsTheHomesOrSaysThereAreNone() throws Exception {
        server = TestServer.fresh(TestServer.NO_DELAYS);
        assertTrue(server.run("join p1", "p1 /homes").contains("You have no homes"));
        assertTrue(server.run("p1 /sethome base", "p1 /homes").contains("Your homes: base"));
    }

    @Test
    void delhomeDeletesAKnownHomeOnly() throws Exception {
        server = TestServer.fresh(TestServer.NO_DELAYS);
        String out = server.run("join p1", "p1 /sethome base", "p1 /delhome nope", "p1 /delhome base", "p1 /homes");
        assertTrue(out.contains("No home named nope"), out);
        assertTrue(out.contains("Deleted the home base"), out);
        assertTrue(out.contains("You have no homes"), out);
    }

    @Test
    void backReturnsToTheSpotLeftByATeleport() throws Exception {
        server = TestServer.fresh(TestServer.NO_DELAYS);
        assertTrue(server.run("join p1", "p1 /back").contains("You have no location to go back to"));
        // /back goes to 30 64 30, the spot the player left when /home teleported them.
        server.run("p1 /sethome base", "p1 pos 30 64 30", "p1 /home base", "p1 /back");
        assertTrue(server.run("p1 where").contains("at 30 64 30"));
    }

    @Test
    void setspawnIsKeptAcrossARestart() throws Exception {
        server = TestServer.fresh(null);
        // Without serverutils.setspawn the command is not offered at all, so the reply is Unknown
        // command rather than a permission message.
        assertTrue(server.run("join p1", "p1 /setspawn").contains("Unknown command"));
        server.run("console /permission add p1 serverutils.setspawn", "p1 pos 7 65 8", "p1 /setspawn");
        server.stop();
        server = TestServer.restart();
        // The restart reloads the spawn from the saved data into the static Main.serverData.
        assertEquals(7, Main.serverData.spawn.x);
        assertEquals(8, Main.serverData.spawn.z);
    }

    @Test
    void delwarpWorksFromTheConsoleAndRefusesEmptyOrUnknownNames() throws Exception {
        server = TestServer.fresh(null);
        server.run("join p1", "console /permission add p1 serverutils.setwarp", "p1 /setwarp hub");
        // The quoted "" passes an empty name, which gets its own refusal apart from the unknown
        // name.
        String out = server.run("console /delwarp \"\"", "console /delwarp nope", "console /delwarp hub");
        assertTrue(out.contains("The warp name can not be empty"), out);
        assertTrue(out.contains("No warp named nope"), out);
        assertTrue(out.contains("Deleted the warp hub"), out);
        assertFalse(Main.serverData.warpMap.containsKey("hub"));
    }

    @Test
    void enderchestOpensTheCallersEnderChestView() throws Exception {
        server = TestServer.fresh(null);
        server.run("join p1", "console /permission add p1 serverutils.endchest");
        assertTrue(server.run("p1 view").contains("no container open"));
        assertFalse(server.run("p1 /enderchest", "p1 view").contains("no container open"));
    }

    @Test
    void rtpWarnsFirstThenLandsOnTheSurfaceWithinItsRange() throws Exception {
        server = TestServer.fresh(TestServer.NO_DELAYS);
        // The first /rtp only warns. The teleport comes from running it again.
        assertTrue(server.run("join p1", "p1 /rtp").contains("Run the command again"));
        String where = server.run("p1 /rtp", "p1 where");
        // distance reads x and z after " at ". For example, "at 3000 64 -4000" gives hypot(3000,
        // -4000) = 5000, which is inside the bounds below.
        double d = TestServer.distance(where, 0, 0);
        assertTrue(d >= 999 && d <= 5001, where);
        // The height checked is 64, the surface height the other tests start players at.
        assertTrue(where.contains(" 64 "), where);
    }

    @Test
    void chatShowsTheRankPrefixAndColoursOnlyWithThePermission() throws Exception {
        server = TestServer.fresh(null);
        // Without serverutils.colorchat the &c stays as typed. With it, the next message shows §c.
        assertTrue(server.run("join p1", "p1 chat hi &cthere").contains("[chat] §8[§7Player§8]§r p1: hi &cthere"));
        server.run("console /permission add p1 serverutils.colorchat");
        assertTrue(server.run("p1 chat hi &cthere").contains("p1: hi §cthere"));
    }

    @Test
    void deathIsWhereBackReturnsTo() throws Exception {
        server = TestServer.fresh(TestServer.NO_DELAYS);
        // Dying respawns p1 at 0 64 0 and records the death spot as the place /back returns to.
        server.run("join p1", "p1 pos 50 64 50", "p1 die");
        assertTrue(server.run("p1 where").contains("at 0 64 0"));
        assertTrue(server.run("p1 /back", "p1 where").contains("at 50 64 50"));
    }

    @Test
    void aNamedNameTagNamesACartAndALeadRefusesTheSameCartTwice() throws Exception {
        server = TestServer.fresh(null);
        server.run("join p1", "spawn minecart cart1 5 64 5", "p1 hold minecraft:name_tag 1 0 Bessie", "p1 interact cart1");
        assertTrue(server.run("entities").contains("named Bessie"));
        // Naming the cart uses up the single name tag.
        assertTrue(server.run("p1 inv").contains("inv is empty"));
        String out = server.run("p1 hold minecraft:lead", "p1 interact cart1");
        assertFalse(out.contains("cant attach"), out);
        // The first lead use attaches without a refusal. A second use on the same cart is refused.
        assertTrue(server.run("p1 interact cart1").contains("You cant attach a cart to itself"));
    }

    @Test
    void lootingGrowsTheDropsOfTheNamedMobOnly() throws Exception {
        server = TestServer.fresh(null);
        server.run("join p1");
        // The same kill turns the sheep's 3 wool into 5, while the cow's 3 leather stays at 3.
        assertTrue(server.run("p1 kill minecraft:sheep 2 minecraft:white_wool 3").contains("minecraft:white_wool x5"));
        assertTrue(server.run("p1 kill minecraft:cow 2 minecraft:leather 3").contains("minecraft:leather x3"));
    }

    @Test
    void loginTakesTheMaximumHomesFromTheRankPerms() throws Exception {
        // Every player gets the default rank's perms, so maxhome_2 allows homes a and b and
        // refuses c.
        server = TestServer.fresh("[Ranks.Default]\nperms = [\"serverutils.sethome\", \"serverutils.maxhome_2\"]\n");
        String out = server.run("join p1", "p1 /sethome a", "p1 /sethome b", "p1 /sethome c");
        assertTrue(out.contains("Set the home b"), out);
        assertTrue(out.contains("You have reached your maximum number of homes"), out);
    }

    @Test
    void theConfigFileIsWrittenWithDefaultsAndItsValuesDriveTheCommands() throws Exception {
        server = TestServer.fresh(null);
        server.stop();
        // Even a fresh server writes the full config with defaults once it has run.
        String written = Files.readString(Path.of(Main.CONFIG_FILE));
        assertTrue(written.contains("[Commands.homes]") && written.contains("perm = \"serverutils.homes\""), written);
        server = TestServer.fresh("[Commands.homes]\nenable = false\n[Commands.delhome]\nperm = \"custom.delhome\"\n");
        String out = server.run("join p1", "p1 /homes", "p1 /delhome x");
        // One Unknown command comes from /homes, which is disabled, and one from /delhome, which
        // needs custom.delhome.
        assertEquals(2, out.split("Unknown command", -1).length - 1, out);
        assertTrue(server.run("console /permission add p1 custom.delhome", "p1 /delhome x").contains("No home named x"));
    }

    @Test
    void homesWarpsSpawnRanksPermsAndTheBlacklistSurviveARestart() throws Exception {
        server = TestServer.fresh(TestServer.NO_DELAYS);
        server.run("join p1", "p1 /sethome base", "console /permission add p1 serverutils.setwarp", "p1 /setwarp hub",
                "console /rank create vip", "console /rank add p1 vip");
        server.stop();
        Files.writeString(Path.of("config/serverutils/repair-blacklist.json"), "[\"minecraft:iron_axe\"]");
        server = TestServer.restart();
        assertTrue(server.run("join p1", "p1 /homes").contains("Your homes: base"));
        assertTrue(Main.serverData.warpMap.containsKey("hub"));
        assertTrue(Main.serverData.rankMap.containsKey("vip"));
        assertTrue(server.run("console /permission check p1").contains("serverutils.setwarp"));
        assertTrue(com.github.fenrerio.ElrolsUtilities.init.BlackLists.repair.contains("minecraft:iron_axe"));
        server.stop();
        // Empty blacklist and data files do not stop the restart. The server starts with no saved
        // homes.
        Files.writeString(Path.of("config/serverutils/repair-blacklist.json"), "");
        Files.writeString(Path.of("world/serverutils/serverdata.dat"), "");
        server = TestServer.restart();
        assertTrue(server.run("join p1", "p1 /homes").contains("You have no homes"));
    }

    @Test
    void aCommandWaitsItsDelayThenItsCooldownRefusesWithTheSecondsLeft() throws Exception {
        server = TestServer.fresh("[Commands.back]\ndelay = 1\ncooldown = 3\n");
        // Counted before any delay or cooldown, so the later check can spot a scheduler thread
        // left waiting.
        long idle = TestServer.idleSchedulerThreads();
        server.run("join p1", "p1 pos 10 64 10", "p1 die", "p1 /back");
        assertTrue(server.run("p1 where").contains("at 0 64 0"));
        assertTrue(server.run("wait 2", "p1 where").contains("at 10 64 10"));
        // The cooldown of 3 seconds starts after the delayed /back ran, so an immediate second
        // /back is refused with the seconds left.
        String out = server.run("p1 /back");
        assertTrue(out.contains("You must wait") && out.contains("seconds"), out);
        server.run("wait 3");
        assertTrue(TestServer.idleSchedulerThreads() <= idle, "an ended cooldown leaves its thread behind");
        // The previous /back moved p1 from 0 64 0 to 10 64 10, so this one returns to 0 64 0 once
        // its one-second delay passes.
        assertTrue(server.run("p1 /back", "wait 2", "p1 where").contains("at 0 64 0"));
    }
}
