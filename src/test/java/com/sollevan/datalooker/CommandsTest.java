/*
 * Tests /data look and /scoreboard look end to end through Host: each test dispatches a command as
 * the player or as the console, ticks, and reads the rendered screen. Host starts once for the
 * class and nothing is cleared between tests, so each test uses its own storage id, positions and
 * objective names.
 */
package com.sollevan.datalooker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.fabricmc.loader.stub.Host;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_274;
import net.minecraft.class_2960;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// /data look and /scoreboard look as the host dispatches them.
class CommandsTest {
    @BeforeAll
    static void start() throws Exception {
        Host.start();
    }

    @Test
    void looksAtDataAtAPathAndFallsBackToTheWholeDataWhenThePathFindsNothing() {
        class_2960 id = class_2960.method_60655("test", "quest");
        Host.putStorage(id, "{stages: [{name: \"start\"}, {name: \"end\"}]}");
        // Host.command returns null on success and the error message on failure, as
        // failsAsCommandsFail checks.
        assertNull(Host.command("data look storage test:quest stages[1]", true));
        Host.tick();
        String screen = Host.screen(40, 41);
        assertTrue(screen.contains("Data of storage test:quest, at stages[1]\n   name: \"end\"\n   stages[1].name"), screen);

        // An empty compound in place of the list makes stages[1] match nothing, so the next tick
        // shows the whole storage, where stages is now a compound.
        Host.server.method_22827().get(id).method_10566("stages", new class_2487());
        Host.tick();
        assertTrue(Host.screen(0, 0).contains("stages: {"), "the whole data when the path finds nothing");
    }

    @Test
    void failsAsCommandsFail() {
        Host.putBlockEntity(new class_2338(5, 5, 5), "{}");
        // false dispatches from the console; both commands refuse a source that is not a player.
        assertEquals("Only a player can look at data", Host.command("data look block 5 5 5", false));
        assertEquals("Only a player can look at data", Host.command("scoreboard look", false));
        assertEquals("The target block is not a block entity", Host.command("data look block 9 9 9", true));
        assertEquals("No entity was found", Host.command("data look entity Nobody", true));
        // A path that matches nothing in an existing block entity fails, and the message names the
        // path.
        assertEquals("Found no elements matching missing", Host.command("data look block 5 5 5 missing", true));
        assertEquals("Unknown scoreboard objective 'nope'", Host.command("scoreboard look nope", true));
    }

    @Test
    void looksAtAnObjectiveHighestScoreFirstAndRefreshesEveryTick() {
        class_266 laps = Host.addObjective("laps", "Laps");
        Host.setScore(laps, "Alex", 3);
        Host.setScore(laps, "steve", 3);
        Host.setScore(laps, "Bob", 5);
        // #hidden has the highest score, yet the expected text leaves it out, and Bob at 5 comes
        // before the two holders at 3.
        Host.setScore(laps, "#hidden", 9);
        assertNull(Host.command("scoreboard look laps", true));
        assertInstanceOf(LookerScreenObjective.class, Host.client.field_1755);
        String screen = Host.screen(0, 0);
        assertTrue(screen.matches("(?s).*Scores of Laps\\s+Laps\\s+Bob\\s+5\\s+Alex\\s+3\\s+steve\\s+3"), screen);

        Host.setScore(laps, "Alex", 8);
        Host.tick();
        // One tick after the change the list is reordered, so the scores are read again on each
        // tick.
        assertTrue(Host.screen(0, 0).matches("(?s).*Laps\\s+Alex\\s+8\\s+Bob\\s+5.*"));
    }

    @Test
    void collapsesOnClickAndRemovesOnCloseOnlyTheObjectivesItBrought() {
        class_266 wins = Host.addObjective("wins", "Wins");
        Host.setScore(wins, "Alex", 1);
        class_266 losses = Host.addObjective("losses", "Losses");
        class_269 clientScoreboard = Host.client.field_1687.method_8428();
        // losses is put on the client scoreboard before the screen opens, while wins exists only
        // on the server, so closing must drop wins but keep losses.
        clientScoreboard.method_1168("losses", class_274.field_1468, losses.method_1114(), class_274.class_275.INTEGER, false, null);
        Host.command("scoreboard look wins", true);
        // 200,45 is the objective header; a click there collapses it to its name and the ⏷ marker.
        assertTrue(Host.click(200, 45, 0));
        assertTrue(Host.screen(0, 0).matches("(?s).*Wins\\s+⏷"));

        Host.client.field_1755.method_25419();
        assertNull(clientScoreboard.method_1170("wins"));
        assertEquals("losses", clientScoreboard.method_1170("losses").method_1113());
    }
}
