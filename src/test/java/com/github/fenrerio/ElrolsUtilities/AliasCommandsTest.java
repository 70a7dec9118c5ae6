/*
 * Drives the per-alias commands end to end. Each test starts a TestServer from a config text,
 * which is null, TestServer.NO_DELAYS or extra sections, then feeds it scripted lines and searches
 * the returned output. The scripted lines include joins, set positions, waits and slash commands
 * typed by a named player or by the console. Output lines carry their recipient, such as [p1] or
 * [console], and positions are read back with "where". Some tests also check Main.serverData or
 * edit the config file directly. Every test replaces the single server field, and the server is
 * stopped after each test.
 */
package com.github.fenrerio.ElrolsUtilities;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Teleport requests, warps, rtpnear and rtpfar, smite, sudo, trust, reload and the permission nodes that guard
 * these per-alias commands, typed at the stand-in console.
 */
class AliasCommandsTest {

    /**
     * Assigned by each test's TestServer.fresh call and read by stop. JUnit makes a new instance
     * for every test, so the field is never shared between tests.
     */
    private TestServer server;

    /**
     * Stops the server each test started, whether that test's assertions passed or failed.
     */
    @AfterEach
    void stop() {
        server.stop();
    }

    @Test
    void tpaAndTpahereTeleportAfterTheTpTimeAndTpdenyRefuses() throws Exception {
        // The one-second "tp time" under [Commands.tpa] is the delay that the later "wait 2"
        // outlasts.
        server = TestServer.fresh("[Commands.tpa]\n\"tp time\" = 1\n");
        String out = server.run("join p1", "join p2", "p2 pos 50 64 50", "p1 /tpa p2", "p2 /tpaccept");
        assertTrue(out.contains("[p1] §8[§9Server§aUtils§8]§r: Sent a teleport request to p2"), out);
        assertTrue(out.contains("[p2] §8[§9Server§aUtils§8]§r: p1 asks to teleport to you"), out);
        // Accepting does not move p1 at once: right after tpaccept p1 is still at 0 64 0, and only
        // after the two-second wait does it reach p2's 50 64 50.
        assertTrue(server.run("p1 where").contains("at 0 64 0"));
        assertTrue(server.run("wait 2", "p1 where").contains("at 50 64 50"));
        // With tpahere the direction reverses, so p2 ends at p1's spot, 9 64 9.
        server.run("p1 pos 9 64 9", "p1 /tpahere p2", "p2 /tpaccept", "wait 2");
        assertTrue(server.run("p2 where").contains("at 9 64 9"));
        // The denial reaches both players, each in their own wording.
        out = server.run("p1 /tpa p2", "p2 /tpdeny");
        assertTrue(out.contains("You denied p1's teleport request"), out);
        assertTrue(out.contains("p2 denied your teleport request"), out);
    }

    @Test
    void aNewerRequestReplacesTheOlderOne() throws Exception {
        server = TestServer.fresh(TestServer.NO_DELAYS);
        // p1 asks first and p2 second, both to p3. p3's single tpaccept moves p2 to 40 64 40 and
        // leaves p1 at 5 64 5, so only the latest request is kept.
        server.run("join p1", "join p2", "join p3", "p3 pos 40 64 40", "p1 pos 5 64 5", "p2 pos 7 64 7",
                "p1 /tpa p3", "p2 /tpa p3", "p3 /tpaccept");
        assertTrue(server.run("p2 where").contains("at 40 64 40"));
        assertTrue(server.run("p1 where").contains("at 5 64 5"));
    }

    @Test
    void tpacceptAndTpdenyWithNothingPendingAreErrors() throws Exception {
        server = TestServer.fresh(TestServer.NO_DELAYS);
        String out = server.run("join p1", "join p2", "p1 /tpaccept", "p1 /tpdeny", "p2 /tpa p1", "p1 /tpdeny", "p1 /tpaccept");
        // Counted with split and a limit of -1, so a match at the very end of the output still
        // adds a piece. The three matches are p1's tpaccept and tpdeny with nothing pending, and
        // p1's final tpaccept after its tpdeny has already answered p2's request.
        assertTrue(out.split("You have no pending teleport request", -1).length - 1 == 3, out);
    }

    @Test
    void anUnansweredRequestExpiresAfterThirtySecondsTellingBoth() throws Exception {
        server = TestServer.fresh(TestServer.NO_DELAYS);
        // Counts the idle scheduler threads before the request; once the request expires, the
        // count must not have grown.
        long idle = TestServer.idleSchedulerThreads();
        // 29 seconds is still inside the thirty, so nothing expires yet. The next two seconds
        // bring the total to 31.
        assertFalse(server.run("join p1", "join p2", "p1 /tpa p2", "wait 29").contains("expired"));
        String out = server.run("wait 2");
        assertTrue(TestServer.idleSchedulerThreads() <= idle, "an expired request leaves its thread behind");
        assertTrue(out.contains("[p2] ") && out.contains("The teleport request from p1 expired"), out);
        assertTrue(out.contains("[p1] ") && out.contains("Your teleport request to p2 expired"), out);
        // The expired request is gone, so accepting now finds nothing pending.
        assertTrue(server.run("p2 /tpaccept").contains("You have no pending teleport request"));
    }

    @Test
    void setwarpSavesTheSpotAndRefusesAnEmptyName() throws Exception {
        server = TestServer.fresh(null);
        // The quoted "" passes an empty warp name, which must be refused before "hub" is saved.
        String out = server.run("join p1", "console /permission add p1 serverutils.setwarp", "p1 pos 12 70 13",
                "p1 /setwarp \"\"", "p1 /setwarp hub");
        assertTrue(out.contains("The warp name can not be empty"), out);
        assertTrue(out.contains("Set the warp hub"), out);
        assertTrue(Main.serverData.warpMap.containsKey("hub"));
    }

    @Test
    void rtpnearAndRtpfarWarnThenLandWithinTheirBoundsAroundTheOrigin() throws Exception {
        // Rtp centres on 2000, -3000. The checks below allow one block beyond each bound: 9 to 21
        // around rtpnear's 10 to 20, and 299 to 401 around rtpfar's 300 and its max of 400.
        server = TestServer.fresh(TestServer.NO_DELAYS + "[Rtp]\norigin_x = 2000\norigin_z = -3000\nmax = 300\n"
                + "[Rtpfar]\nmax = 400\n[Rtpnear]\nmin = 10\nmax = 20\n");
        // The first /rtpnear only warns. The second one, run in the next call, is the one that
        // moves p1.
        assertTrue(server.run("join p1", "p1 /rtpnear").contains("Run the command again"));
        String where = server.run("p1 /rtpnear", "p1 where");
        double d = TestServer.distance(where, 2000, -3000);
        assertTrue(d >= 9 && d <= 21, where);
        where = server.run("p1 /rtpfar", "p1 where");
        d = TestServer.distance(where, 2000, -3000);
        assertTrue(d >= 299 && d <= 401, where);
    }

    @Test
    void smiteStrikesTheTargetTellsBothAndSelfSmiteHasItsOwnMessage() throws Exception {
        // A 30-second smite cooldown makes p1's second smite in this test fail with a wait
        // message.
        server = TestServer.fresh("[Smite]\ncooldown = 30\n");
        String out = server.run("join p1", "join p2", "console /permission add p1 serverutils.smite",
                "console /permission add p2 serverutils.smite", "p1 /smite p2", "entities");
        assertTrue(out.contains("You smote p2"), out);
        assertTrue(out.contains("[p2] ") && out.contains("You were smitten!"), out);
        assertTrue(out.contains("lightning_bolt"), out);
        // p2 smites itself with no target, and then p1 tries again while the cooldown is still
        // running. Because "You were smitten!" must be absent, neither the self-smite nor the
        // refused strike may send it.
        out = server.run("p2 /smite", "p1 /smite p2");
        assertTrue(out.contains("You smote yourself!") && out.contains("[p1] §8[§9Server§aUtils§8]§r: §cYou must wait"), out);
        assertFalse(out.contains("You were smitten!"), out);
        // The console has no player to strike, so it is refused.
        assertTrue(server.run("console /smite").contains("[console] §8[§9Server§aUtils§8]§r: §cThis command can only be run by a player"));
    }

    @Test
    void sudoRunsACommandAsThePlayerAndCPrefixMakesThemChat() throws Exception {
        server = TestServer.fresh(TestServer.NO_DELAYS);
        // The c: prefix makes p1 say the rest of the line in chat, and the output shows it with
        // p1's [Player] prefix.
        String out = server.run("join p1", "console /sudo p1 sethome base", "console /sudo p1 c:hello all");
        assertTrue(out.contains("[p1] §8[§9Server§aUtils§8]§r: Set the home base"), out);
        assertTrue(out.contains("[chat] §8[§7Player§8]§r p1: hello all"), out);
    }

    @Test
    void trustRecordsTrustAndTrustingTwiceIsAnError() throws Exception {
        server = TestServer.fresh(TestServer.NO_DELAYS);
        String out = server.run("join p1", "join p2", "console /permission add p1 serverutils.trust", "p1 /trust p2",
                "p1 /trust p2", "p1 /trust");
        // The check for "An unexpected error occurred" covers the whole run, including the bare
        // /trust with no target.
        assertTrue(out.contains("You trust p2 now") && !out.contains("An unexpected error occurred"), out);
        assertTrue(out.contains("[p2] ") && out.contains("p1 trusts you now"), out);
        assertTrue(out.contains("You already trust p2"), out);
    }

    @Test
    void reloadRereadsAChangedCooldownAndKeepsTheData() throws Exception {
        server = TestServer.fresh(TestServer.NO_DELAYS);
        server.run("join p1", "join p2", "p1 /sethome base");
        Path file = Path.of(Main.CONFIG_FILE);
        String text = Files.readString(file);
        // Finds the first "cooldown = 0" after the [Commands.tpa] header. The next line splices in
        // "cooldown = 60": the text before the match, the new setting, then everything after the
        // match's 12 characters.
        int at = text.indexOf("cooldown = 0", text.indexOf("[Commands.tpa]"));
        Files.writeString(file, text.substring(0, at) + "cooldown = 60" + text.substring(at + "cooldown = 0".length()));
        assertTrue(server.run("console /reload").contains("[console] §8[§9Server§aUtils§8]§r: Reloaded the config"));
        // The request is denied so that its expiry cannot reach a later test.
        String out = server.run("p1 /tpa p2", "p1 /tpa p2", "p2 /tpdeny");
        // Either 60 or 59 is accepted, since the second request may land just after a second has
        // ticked over.
        assertTrue(out.contains("You must wait 60 seconds") || out.contains("You must wait 59 seconds"), out);
        // The home set before the reload is still listed, so the reload rereads the config without
        // dropping saved data.
        assertTrue(server.run("p1 /homes").contains("Your homes: base"));
    }

    @Test
    void aPlayerWithoutTheNodeIsRefusedAndWithItAllowed() throws Exception {
        server = TestServer.fresh(null);
        String out = server.run("join p1", "p1 /setwarp hub");
        // With a null config p1 starts without the node, so the command is refused and no warp is
        // stored.
        assertTrue(out.contains("You do not have the permission serverutils.setwarp"), out);
        assertFalse(Main.serverData.warpMap.containsKey("hub"));
        assertTrue(server.run("console /permission add p1 serverutils.setwarp", "p1 /setwarp hub").contains("Set the warp hub"));
    }

    @Test
    void theSecondStepOfAPathIsCheckedOnItsOwnNode() throws Exception {
        // tpaccept also takes the alias smite, so the key "smite" gets tpaccept's node (which the
        // default rank holds) while "smite_player" keeps [Smite] perm.
        server = TestServer.fresh("[TpaAccept]\naliases = [\"tpaccept\", \"smite\"]\n");
        // /smite with no argument runs tpaccept's path, while /smite p2 runs the smite path.
        String out = server.run("join p1", "join p2", "p1 /smite", "p1 /smite p2");
        assertTrue(out.contains("You have no pending teleport request"), out);
        assertTrue(out.contains("You do not have the permission serverutils.smite"), out);
        // Neither refusal names tpaccept's node, and no strike took place.
        assertFalse(out.contains("serverutils.tpa.accept") || out.contains("smitten"), out);
        out = server.run("console /permission add p1 serverutils.smite", "p1 /smite p2");
        assertTrue(out.contains("You smote p2"), out);
    }
}
