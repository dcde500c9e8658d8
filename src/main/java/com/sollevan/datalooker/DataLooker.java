package com.sollevan.datalooker;

import com.sollevan.datalooker.accessors.DataAccessorAccess;
import com.sollevan.datalooker.packets.MenuClosePayload;
import com.sollevan.datalooker.packets.MenuReopenPayload;
import com.sollevan.datalooker.packets.OpenDataPayload;
import com.sollevan.datalooker.packets.OpenLookingAtBlockPayload;
import com.sollevan.datalooker.packets.OpenLookingAtEntityPayload;
import com.sollevan.datalooker.packets.OpenObjectivePayload;
import com.sollevan.datalooker.packets.UpdateDataPayload;
import com.sollevan.datalooker.packets.UpdateObjectivePayload;
import com.sollevan.datalooker.screens.LookDataScreenStorage;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_3161;
import net.minecraft.class_3169;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataLooker implements ModInitializer {
    public static final String MOD_ID = "datalooker";

    // This logger is used to write text to the console and the log file.
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        PayloadTypeRegistry.playC2S().register(MenuReopenPayload.ID, MenuReopenPayload.STREAM_CODEC);
        ServerPlayNetworking.registerGlobalReceiver(MenuReopenPayload.ID, (payload, context) -> {
            handleReopenMenuPayload(payload, context);
        });

        PayloadTypeRegistry.playC2S().register(MenuClosePayload.ID, MenuClosePayload.STREAM_CODEC);
        ServerPlayNetworking.registerGlobalReceiver(MenuClosePayload.ID, (payload, context) -> {
            handleCloseMenuPayload(payload, context);
        });

        PayloadTypeRegistry.playC2S().register(OpenLookingAtBlockPayload.ID, OpenLookingAtBlockPayload.STREAM_CODEC);
        ServerPlayNetworking.registerGlobalReceiver(OpenLookingAtBlockPayload.ID, (payload, context) -> {
            handleOpenLookingAtBlockPayload(payload, context);
        });

        PayloadTypeRegistry.playC2S().register(OpenLookingAtEntityPayload.ID, OpenLookingAtEntityPayload.STREAM_CODEC);
        ServerPlayNetworking.registerGlobalReceiver(OpenLookingAtEntityPayload.ID, (payload, context) -> {
            handleOpenLookingAtEntityPayload(payload, context);
        });

        PayloadTypeRegistry.playS2C().register(OpenDataPayload.ID, OpenDataPayload.STREAM_CODEC);
        PayloadTypeRegistry.playS2C().register(UpdateDataPayload.ID, UpdateDataPayload.STREAM_CODEC);
        PayloadTypeRegistry.playS2C().register(OpenObjectivePayload.ID, OpenObjectivePayload.STREAM_CODEC);
        PayloadTypeRegistry.playS2C().register(UpdateObjectivePayload.ID, UpdateObjectivePayload.STREAM_CODEC);
    }

    private static void handleOpenLookingAtBlockPayload(OpenLookingAtBlockPayload payload, ServerPlayNetworking.Context context) {
        class_3222 executingPlayer = context.player();
        class_3218 level = executingPlayer.method_51469();

        class_2338 pos = payload.pos();
        class_2586 blockEntity = level.method_8321(pos);

        if (blockEntity == null)
            return;

        class_3161 dataAccessor = new class_3161(blockEntity, pos);
        class_2487 tag = dataAccessor.method_13881();

        class_2561 title = (dataAccessor instanceof DataAccessorAccess access) ? access.printViewSuccess(tag)
                : class_2561.method_43471("commands.data.look.success");

        String defaultPath = "";
        ServerPlayNetworking.send(executingPlayer, new OpenDataPayload(title, tag, defaultPath));
        new LookDataScreenStorage(dataAccessor, null, executingPlayer)
                .initMenuTracker();
    }

    private static void handleOpenLookingAtEntityPayload(OpenLookingAtEntityPayload payload, ServerPlayNetworking.Context context) {
        class_3222 executingPlayer = context.player();
        class_3218 level = executingPlayer.method_51469();

        class_1297 entity = level.method_8469(payload.id());
        if (entity == null)
            return;

        class_3169 dataAccessor = new class_3169(entity);
        class_2487 tag = dataAccessor.method_13881();

        class_2561 title = (dataAccessor instanceof DataAccessorAccess access) ? access.printViewSuccess(tag)
                : class_2561.method_43471("commands.data.look.success");

        String defaultPath = "";
        ServerPlayNetworking.send(executingPlayer, new OpenDataPayload(title, tag, defaultPath));
        new LookDataScreenStorage(dataAccessor, null, executingPlayer)
                .initMenuTracker();
    }

    private static void handleCloseMenuPayload(MenuClosePayload payload, ServerPlayNetworking.Context context) {
        class_3222 executingPlayer = context.player();
        DataLookerPlayerStorage storage = DataLookerPlayerStorage.get(executingPlayer);
        storage.screen.setActive(false);

    }

    private static void handleReopenMenuPayload(MenuReopenPayload payload, ServerPlayNetworking.Context context) {
        class_3222 executingPlayer = context.player();
        DataLookerPlayerStorage storage = DataLookerPlayerStorage.get(executingPlayer);
        storage.screen.initMenuTracker();
    }

    public static final SimpleCommandExceptionType ERROR_NON_PLAYER = new SimpleCommandExceptionType(class_2561.method_54159("commands.data.look.non_player"));
}
