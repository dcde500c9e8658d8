package com.sollevan.datalooker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.fabricmc.loader.stub.Host;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2497;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// Jobs 1 to 4 as the player does them: look at a block entity or an entity, browse the screen, close and reopen it.
class LookAtTest {
    static final class_2338 CHEST = new class_2338(0, 1, 2);

    @BeforeAll
    static void start() throws Exception {
        Host.start();
    }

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
        return Host.server.world.method_8321(CHEST).nbt;
    }

    @Test
    void looksAtTheAimedBlockEntityAndRefreshesEveryTick() {
        class_2487 data = openChest();
        assertInstanceOf(LookerScreenData.class, Host.client.field_1755);
        String screen = Host.screen(0, 0);
        assertTrue(screen.contains("Data of the block at 0 1 2"), screen);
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

        Host.putEntity("Bessie", "{Health: 10}", 0.3, 0, 1.2);
        Host.press("key.datalooker.look_at_looking_at");
        Host.tick();
        Host.tick();
        String screen = Host.screen(0, 0);
        assertTrue(screen.contains("Data of Bessie") && screen.contains("Health: 10"), screen);
    }

    @Test
    void showsTheHoveredPathCollapsesOnLeftClickAndCopiesOnRightClick() {
        openChest();
        String hovered = Host.screen(40, 50);
        assertTrue(hovered.endsWith("Lock.key"), hovered);

        assertTrue(Host.click(40, 41, 0));
        Host.tick();
        assertTrue(Host.screen(0, 0).contains("Lock: {...}\n   Items: ["));
        Host.click(40, 41, 0);
        Host.tick();
        assertTrue(Host.screen(0, 0).contains("Lock: {\n     key:"));

        assertTrue(Host.click(40, 50, 1));
        assertEquals("Lock.key", Host.clipboard());
        assertTrue(Host.screen(0, 0).endsWith("Saved to Clipboard."));
        assertFalse(Host.click(40, 50, 0), "a left-click on a value does nothing");
    }

    @Test
    void stopsSendingWhenClosedAndSendsAgainWhenReopenedWithM() {
        class_2487 data = openChest();
        LookerScreenData screen = (LookerScreenData) Host.client.field_1755;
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
}
