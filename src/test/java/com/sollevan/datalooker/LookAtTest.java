/*
 * Drives the key bindings through Host: aim, press a key by its translation key, tick, and read
 * the screen as text. openChest() sets up the shared chest case, and after each test the screen is
 * closed and the world emptied. The last test builds the text with OrganizedTagDisplay directly,
 * without Host, to check the path on each line.
 */
package com.sollevan.datalooker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.stub.Host;
import net.minecraft.class_2203;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2497;
import net.minecraft.class_2520;
import net.minecraft.class_2522;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2583;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// What the player does with the keys: look at a block entity or an entity, browse the screen, close and reopen it.
class LookAtTest {
    static final class_2338 CHEST = new class_2338(0, 1, 2);

    @BeforeAll
    static void start() throws Exception {
        Host.start();
    }

    /**
     * Only the screen, block entities and entities are reset here; the player's permission level
     * persists, hence the finally in showsNoDataToAPlayerWhoMayNotUseData.
     */
    @AfterEach
    void clearWorld() {
        Host.client.method_1507(null);
        Host.server.world.blockEntities.clear();
        Host.server.world.entities.clear();
    }

    static class_2487 openChest() {
        Host.putBlockEntity(CHEST, "{Lock: {key: \"secret\", uses: 3}, Items: [\"apple\"]}");
        Host.aim(0.5, 1.5, 2.5);
        Host.press("key.datalooker.look_at_looking_at");
        Host.tick();
        Host.tick();
        // Returns the block entity's own compound, so a test's edits to it are what later ticks
        // show.
        return Host.server.world.method_8321(CHEST).nbt;
    }

    @Test
    void looksAtTheAimedBlockEntityAndRefreshesEveryTick() {
        class_2487 data = openChest();
        assertInstanceOf(LookerScreenData.class, Host.client.field_1755);
        String screen = Host.screen(0, 0);
        assertTrue(screen.contains("Data of the block at 0 1 2"), screen);
        // Each level of nesting adds two spaces, and an expanded container ends with its closing
        // bracket at its own indent.
        assertTrue(screen.contains("Lock: {\n     key: \"secret\"\n     uses: 3\n   }\n   Items: [\n     [0]: \"apple\""), screen);

        ((class_2487) data.method_10580("Lock")).method_10566("uses", new class_2497(4));
        Host.tick();
        assertTrue(Host.screen(0, 0).contains("uses: 4"));
    }

    @Test
    void looksAtAnEntityInReachBeforeTheBlockBehindIt() {
        Host.putBlockEntity(CHEST, "{Lock: {}}");
        Host.putEntity("Far", "{}", 0.5, 0, 6);
        Host.aim(0.5, 1.5, 2.5);
        Host.press("key.datalooker.look_at_looking_at");
        Host.tick();
        assertTrue(Host.screen(0, 0).contains("Data of the block at 0 1 2"), "an entity out of reach is passed over");

        // The entity at z 1.2 stands within reach in front of the chest, so the same key now picks
        // it over the block.
        Host.putEntity("Bessie", "{Health: 10}", 0.3, 0, 1.2);
        Host.press("key.datalooker.look_at_looking_at");
        Host.tick();
        Host.tick();
        String screen = Host.screen(0, 0);
        assertTrue(screen.contains("Data of Bessie") && screen.contains("Health: 10"), screen);
    }

    @Test
    void showsNoDataToAPlayerWhoMayNotUseData() {
        // At level 0 neither the chest nor the entity opens a screen; level 4 is put back because
        // the player outlives the test.
        Host.player.permissionLevel = 0;
        try {
            openChest();
            Host.putEntity("Bessie", "{Health: 10}", 0.3, 0, 1.2);
            Host.press("key.datalooker.look_at_looking_at");
            Host.tick();
            assertNull(Host.client.field_1755);
        } finally {
            Host.player.permissionLevel = 4;
        }
    }

    @Test
    void showsTheHoveredPathCollapsesOnLeftClickAndCopiesOnRightClick() {
        openChest();
        // 40,50 is the Lock.key line, and hovering there adds that entry's path at the end of the
        // screen text.
        String hovered = Host.screen(40, 50);
        assertTrue(hovered.endsWith("Lock.key"), hovered);

        // 40,41 is the Lock line: the left-click is handled, and after a tick the compound shows
        // as {...}; a second click expands it again.
        assertTrue(Host.click(40, 41, 0));
        Host.tick();
        assertTrue(Host.screen(0, 0).contains("Lock: {...}\n   Items: ["));
        Host.click(40, 41, 0);
        Host.tick();
        assertTrue(Host.screen(0, 0).contains("Lock: {\n     key:"));

        // Button 1, a right-click, on a value copies its path and adds a confirmation line.
        assertTrue(Host.click(40, 50, 1));
        assertEquals("Lock.key", Host.clipboard());
        assertTrue(Host.screen(0, 0).endsWith("Saved to Clipboard."));
        assertFalse(Host.click(40, 50, 0), "a left-click on a value does nothing");
    }

    @Test
    void stopsSendingWhenClosedAndSendsAgainWhenReopenedWithM() {
        class_2487 data = openChest();
        LookerScreenData screen = (LookerScreenData) Host.client.field_1755;
        // Items is replaced while the screen is closed; reopening brings back the same screen
        // object, which still shows the old list until the tick after that brings the compound.
        screen.method_25419();
        data.method_10566("Items", new class_2487());
        Host.tick();
        Host.press("key.datalooker.reopen_menu");
        Host.tick();
        assertEquals(screen, Host.client.field_1755);
        assertTrue(Host.screen(0, 0).contains("Items: ["), "nothing was sent while closed");
        Host.tick();
        assertTrue(Host.screen(0, 0).contains("Items: {"));
    }

    @Test
    void entriesCarryTheirFullPathAndCollapsedOnesHideTheirChildren() throws Exception {
        // A quoted key, a list holding a compound that can be collapsed, and a plain value cover
        // each kind of path step.
        class_2520 tag = class_2522.method_10718("{\"odd key\": {a: 1}, list: [{b: 2}], c: 3}");
        LookerScreenData screen = new LookerScreenData(class_2561.method_43473(), tag, "root.inner");
        screen.collapsed.add("root.inner.list[0]");
        List<String> entries = new ArrayList<>();
        // visit hands over each styled run; only runs with a copy or toggle event are kept, so
        // indents and closing lines, which carry no event, are left out.
        new OrganizedTagDisplay(tag, null, screen, "root.inner").get().visit((run, style) -> {
            switch (style.method_10970()) {
                case class_2558.class_10606 copy -> entries.add(run + " copies " + copy.comp_3503());
                case class_2558.class_11506 toggle when toggle.comp_4378() == OrganizedTagDisplay.CLICK_EVENT_IDENTIFIER ->
                        entries.add(run + " toggles " + toggle.comp_4379().orElseThrow().method_68658().orElseThrow());
                case null, default -> {}
            }
        }, class_2583.field_24360);
        assertEquals(List.of(
                "odd key: { toggles root.inner.\"odd key\"",
                "a: 1 copies root.inner.\"odd key\".a",
                "list: [ toggles root.inner.list",
                "[0]: {...} toggles root.inner.list[0]",
                "c: 3 copies root.inner.c"), entries);

        // Resolving a recorded path against the tag nested under root.inner gives the value 1, so
        // the quoted path is valid NBT path syntax.
        class_2520 data = class_2522.method_10718("{root: {inner: " + tag + "}}");
        assertEquals("1", new class_2203.class_2209("root.inner.\"odd key\".a").method_9366(data).getFirst().toString());
    }
}
