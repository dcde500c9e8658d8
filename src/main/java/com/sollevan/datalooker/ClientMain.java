/*
 * Client half of the data looker: it registers receivers for four server payloads and, at the end
 * of each client tick, polls two key bindings. Data payloads show a LookerScreenData or refresh
 * the one on screen. Objective payloads create or refresh client scoreboard objectives and may
 * then open a LookerScreenObjective. The reopen key opens the screen kept in ClientGuiStorage. The
 * look-at key raycasts from the entity returned by client.method_1560() and asks the server, by
 * block position or entity id, to send data for what was hit.
 */
package com.sollevan.datalooker;

import com.sollevan.datalooker.packets.OpenDataPayload;
import com.sollevan.datalooker.packets.OpenLookingAtBlockPayload;
import com.sollevan.datalooker.packets.OpenLookingAtEntityPayload;
import com.sollevan.datalooker.packets.OpenObjectivePayload;
import com.sollevan.datalooker.packets.UpdateDataPayload;
import com.sollevan.datalooker.packets.UpdateObjectivePayload;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1301;
import net.minecraft.class_1675;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_274;
import net.minecraft.class_2751;
import net.minecraft.class_2757;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_3675;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_437;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class ClientMain implements ClientModInitializer {

    /**
     * The server-to-client payload types these receivers rely on are registered with their codecs
     * in DataLooker.onInitialize.
     */
    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(OpenDataPayload.ID, (payload, context) -> {
            handleLookDataOpenPayload(payload, context);
        });
        ClientPlayNetworking.registerGlobalReceiver(UpdateDataPayload.ID, (payload, context) -> {
            handleLookDataUpdatePayload(payload, context);
        });

        ClientPlayNetworking.registerGlobalReceiver(OpenObjectivePayload.ID, (payload, context) -> {
            handleLookObjectiveOpenPayload(payload, context);
        });
        ClientPlayNetworking.registerGlobalReceiver(UpdateObjectivePayload.ID, (payload, context) -> {
            handleLookObjectiveUpdatePayload(payload, context);
        });


        // Each while loop repeats its action for every true returned by method_1436 and stops at
        // the first false.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            while (reopenMenuKey.method_1436()) {
                // field_1724 is the value raycastHitResult reads as the player; while it is null,
                // nothing opens but the loop still polls until false.
                if (client.field_1724 != null) {
                    ClientGuiStorage storage = ClientGuiStorage.get();
                    storage.lookerScreen.open(client);
                }
            }

            while (lookAtLookingAtKey.method_1436()) {
                // tryOpenLookingAtMenu reads field_1687 as the level, so it is called only when
                // that is non-null.
                if (client.field_1687 != null) {
                    tryOpenLookingAtMenu(client);
                }
            }
        });
    }

    /**
     * Sends a request only for a block hit that has a block entity (its method_11016 position) or
     * for an entity hit (its method_5628 id); any other result type sends nothing. The server
     * checks permission and existence again before replying.
     */
    private static void tryOpenLookingAtMenu(class_310 client) {
        switch (raycastHitResult(client)) {
            case class_3965 blockHitResult -> {
                class_2586 blockEntity = client.field_1687.method_8321(blockHitResult.method_17777());
                if (blockEntity != null)
                    ClientPlayNetworking.send(new OpenLookingAtBlockPayload(blockEntity.method_11016()));
            }
            case class_3966 entityHitResult -> {
                class_1297 entity = entityHitResult.method_17782();
                ClientPlayNetworking.send(new OpenLookingAtEntityPayload(entity.method_5628()));
            }
            default -> {}
        }
    }


    // Looks for an entity within interaction range, otherwise falls back to the crosshair target.
    private static class_239 raycastHitResult(class_310 client) {
        class_1297 entity = client.method_1560();
        class_746 player = client.field_1724;
        double interactionRange = player.method_55755();
        class_243 eyePosition = entity.method_5836(1.0F);
        class_243 viewVec = entity.method_5828(1.0F);
        // Ray end = eye position + view vector × range; for example, range 3 and view (0, 0, 1)
        // put the end at eye + (0, 0, 3).
        class_243 interactionOuterBounds = eyePosition.method_1031(viewVec.field_1352 * interactionRange, viewVec.field_1351 * interactionRange, viewVec.field_1350 * interactionRange);
        class_238 aABB = entity.method_5829().method_18804(viewVec.method_1021(interactionRange)).method_1009(1.0, 1.0, 1.0);
        class_3966 entityHitResult = class_1675.method_18075(entity, eyePosition, interactionOuterBounds, aABB, class_1301.field_6155, class_3532.method_33723(interactionRange));
        // An entity hit from this search takes priority; otherwise the client's field_1765 is
        // returned unchanged and may be any hit-result type.
        if (entityHitResult != null) {
            return entityHitResult;
        } else {
            return client.field_1765;
        }
    }


    /**
     * These are instance fields, so each binding is created and registered with KeyBindingHelper
     * when ClientMain is constructed, before onInitializeClient runs; the tick lambda reads them
     * through that instance. The category is built from DataLooker.MOD_ID and "main".
     */
    class_304.class_11900 KEY_CATEGORY = class_304.class_11900.method_74698(class_2960.method_60655(DataLooker.MOD_ID, "main"));

    /**
     * Bound to GLFW_KEY_M; the translation key names the binding.
     */
    class_304 reopenMenuKey = KeyBindingHelper.registerKeyBinding(new class_304("key.datalooker.reopen_menu",
            class_3675.class_307.field_1668, GLFW.GLFW_KEY_M, KEY_CATEGORY));

    /**
     * Bound to GLFW_KEY_COMMA in the same category.
     */
    class_304 lookAtLookingAtKey = KeyBindingHelper.registerKeyBinding(new class_304("key.datalooker.look_at_looking_at",
            class_3675.class_307.field_1668, GLFW.GLFW_KEY_COMMA, KEY_CATEGORY));

    /**
     * Shows a fresh LookerScreenData built from the payload's title, tag and default path, in
     * place of the current screen.
     */
    private static void handleLookDataOpenPayload(OpenDataPayload payload, ClientPlayNetworking.Context context) {
        class_310.method_1551().method_1507(new LookerScreenData(payload.title(), payload.tag(), payload.defaultPath()));
    }

    private static void handleLookDataUpdatePayload(UpdateDataPayload payload, ClientPlayNetworking.Context context) {
        class_310 minecraft = class_310.method_1551();
        class_437 screen = minecraft.field_1755;

        // Updates reach only a LookerScreenData that is the current field_1755; if another screen
        // is open or none is, the new tag is dropped.
        if (screen instanceof LookerScreenData dataLookerScreen)
            dataLookerScreen.setMessage(payload.tag());
    }

    /**
     * Score packets are applied only while the named objective exists on the client scoreboard,
     * where the open payload creates it. With no level, or with the objective gone, the update is
     * discarded.
     */
    private static void handleLookObjectiveUpdatePayload(UpdateObjectivePayload payload, ClientPlayNetworking.Context context) {
        class_310 minecraft = class_310.method_1551();

        class_638 level = minecraft.field_1687;
        if (level == null)
            return;

        if (level.method_8428().method_1170(payload.objectiveName) == null)
            return;

        // Each packet is handed in order to field_1724.field_3944.method_11118, the same handler
        // path a packet would take.
        for (class_2757 packet : payload.setScorePackets) {
            minecraft.field_1724.field_3944.method_11118(packet);
        }
    }

    /**
     * Builds the objectives array in payload order, one slot per index below payload.packets, so
     * setObjectivePackets must hold at least that many entries or get(i) throws. objectivesToClose
     * collects only the objectives this call created, not those the client already had.
     */
    private static void handleLookObjectiveOpenPayload(OpenObjectivePayload payload, ClientPlayNetworking.Context context) {
        class_310 minecraft = class_310.method_1551();

        class_638 level = minecraft.field_1687;
        if (level == null)
            return;

        class_269 scoreboard = level.method_8428();

        List<class_266> objectivesToClose = new ArrayList<>();
        class_266[] objectives = new class_266[payload.packets];

        for (int i = 0; i < payload.packets; i++) {
            class_2751 packet = payload.setObjectivePackets.get(i);
            String objectiveName = packet.method_11835();
            class_266 objective = scoreboard.method_1170(objectiveName);

            if (objective == null) {
                // A missing name is created with criterion class_274.field_1468 and false for that
                // flag, taking method_11836, method_11839 and the optional method_55336 value
                // (null when empty) from the packet.
                objective = scoreboard.method_1168(objectiveName, class_274.field_1468, packet.method_11836(), packet.method_11839(), false, packet.method_55336().orElse(null));
                objectivesToClose.add(objective);
            } else {
                // An existing objective is overwritten with the same three packet values instead
                // of being recreated.
                objective.method_1121(packet.method_11836());
                objective.method_1115(packet.method_11839());
                objective.method_55382(packet.method_55336().orElse(null));
            }

            objectives[i] = objective;
        }

        // When doesOpenScreen is false, the objectives are still created or updated, but no screen
        // opens.
        if (payload.doesOpenScreen) {
            minecraft.method_1507(new LookerScreenObjective(objectives, objectivesToClose));
        }
    }
}
