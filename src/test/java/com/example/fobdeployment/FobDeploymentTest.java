/*
 * Runs the mod end to end through the console's text actions and checks three things: the last
 * action's result, the tails of the message keys each player got, and the lists in
 * HomeBaseSavedData. JUnit makes a new instance per test, so each test starts on a fresh console.
 * Some tests edit the saved data directly to plant stale or odd entries.
 */
package com.example.fobdeployment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.fobdeployment.data.HomeBaseSavedData;
import com.mojang.datafixers.util.Pair;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.Main;
import org.junit.jupiter.api.Test;

// The mod as the stand-in game loads it, through the console.
class FobDeploymentTest {
    private final Main console = new Main();

    /**
     * Runs the lines in order and returns only the last result, so the earlier lines are setup.
     */
    private String run(String... lines) {
        String result = "";
        for (String line : lines) {
            result = console.run(line);
        }
        return result;
    }

    /**
     * Keeps each key from its 23rd character on, giving tails like home_base_set; a player who has
     * left makes this throw.
     */
    private List<String> messages(String name) {
        return console.server.m_6846_().players.get(name).messages.stream().map(message -> message.key().substring(22)).toList();
    }

    /**
     * Reads the saved data through the first level, the overworld.
     */
    private HomeBaseSavedData data() {
        return HomeBaseSavedData.get(console.server.m_129783_());
    }

    @Test
    void setHomeBaseStoresAPlayersPlaceButNotTheConsoles() {
        assertEquals("returned 1", run("join p1", "p1 move 5.7 70 -8 minecraft:the_nether", "p1 /sethomebase"));
        assertEquals("returned 0", run("/sethomebase"));
        assertEquals(1, data().getHomeBases().size());
        assertEquals(List.of("home_base_set"), messages("p1"));
        // The saved block, centred: x 5.7 floors to 5, and adding 0.5 gives 5.5; z -8 gives -7.5.
        assertEquals("p1 at 5.5 70.0 -7.5 minecraft:the_nether", run("p1 die"));
    }

    @Test
    void placingRefusesARadioWithin32BlocksOfAListedOneInItsDimension() {
        assertEquals("placed", run("join p1", "join p2", "p1 place fobdeployment:radiostation 10 64 -3"));
        // 42 is exactly 32 from 10 and is refused, while 43 is 33 away and is placed, so the limit
        // includes 32.
        assertEquals("refused", run("p2 place fobdeployment:radiostation 42 64 -3"));
        assertEquals("placed", run("p2 place fobdeployment:radiostation 43 64 -3"));
        assertEquals("placed", run("p2 move 0 64 0 minecraft:the_nether", "p2 place fobdeployment:radiostation 10 64 -3"));
        // Stale: a loaded entry is dropped, one far from players kept.
        var overworld = console.server.m_129783_().m_46472_();
        data().getActiveRadios().add(Pair.of(new BlockPos(80, 64, -3), overworld));
        data().getActiveRadios().add(Pair.of(new BlockPos(500, 64, -3), overworld));
        // 80 lies within 128 blocks of p1 at the origin, so it counts as loaded; with no block
        // there, it is dropped rather than refusing 100. 500 stays.
        assertEquals("placed", run("p1 place fobdeployment:radiostation 100 64 -3"));
        assertEquals("[10, 43, 10, 500, 100]", data().getActiveRadios().stream().map(radio -> radio.getFirst().m_123341_()).toList().toString());
    }

    @Test
    void removingOrBlowingUpARadioUnbindsItsPlayersAndTellsThoseOnline() {
        run("join p1", "join p2", "p1 place fobdeployment:radiostation 10 64 -3", "p1 place fobdeployment:radiostation 50 64 -3");
        assertEquals("CONSUME", run("p1 use 50 64 -3", "p1 use 10 64 -3", "p2 use 10 64 -3"));
        // p2 is offline when 10 breaks, so only p1 is told, yet both bindings go.
        run("leave p2", "break 10 64 -3", "p1 use 50 64 -3", "explode 50 64 -3");
        assertEquals(List.of("forward_spawn_set", "forward_spawn_set", "radio_destroyed_notification", "forward_spawn_set", "radio_destroyed_notification"), messages("p1"));
        assertTrue(data().getForwardBases().isEmpty() && data().getActiveRadios().isEmpty());
    }

    @Test
    void aRadioPlaysItsNoiseAtItsCentreOnAboutOneTickInEight() {
        String sounds = run("join p1", "p1 place fobdeployment:radiostation 12 64 -3", "tick 12 64 -3 800");
        int count = Integer.parseInt(sounds.split(" ")[0]);
        // At one in eight, 800 ticks average 100 sounds with a standard deviation near 9.4, so 50
        // to 150 leaves about five deviations of room.
        assertTrue(count > 50 && count < 150, sounds);
        assertEquals("sound fobdeployment:radio_noise at 12.5 64.5 -2.5", console.server.m_129783_().sounds.get(0));
    }

    @Test
    void respawnTakesAStandingRadioThenTheHomeBaseThenTheSpawnAndTheBasesOutlastARestart() {
        run("join p1", "p1 move 5 70 -8 minecraft:the_nether", "p1 /sethomebase", "p1 move 0 64 0", "p1 place fobdeployment:radiostation 10 64 -3", "p1 use 10 64 -3", "restart", "join p1", "join p2");
        assertEquals("refused", run("p2 place fobdeployment:radiostation 20 64 -3"));
        // One block above the radio, centred: y becomes 65.0 and z becomes -2.5.
        assertEquals("p1 at 10.5 65.0 -2.5 minecraft:overworld", run("p1 die"));
        // Gone unheard: only the respawn finds out.
        console.server.m_129783_().blocks.clear();
        assertEquals("p1 at 5.5 70.0 -7.5 minecraft:the_nether", run("p1 die"));
        // A binding in an unknown dimension is kept.
        data().getForwardBases().put(console.server.m_6846_().players.get("p2").m_20148_(), Pair.of(new BlockPos(1, 2, 3), null));
        assertEquals("p2 at 0.0 64.0 0.0 minecraft:overworld", run("p2 die"));
        assertEquals(List.of("respawn_forward", "forward_base_destroyed_fallback", "respawn_home"), messages("p1"));
        assertEquals(List.of("radio_too_close", "respawn_fallback"), messages("p2"));
        assertEquals(1, data().getForwardBases().size());
        assertTrue(HomeBaseSavedData.load(new CompoundTag()).getActiveRadios().isEmpty());
    }
}
