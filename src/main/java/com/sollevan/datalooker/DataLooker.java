/*
 * Server half of the data looker. It registers four client-to-server and four server-to-client
 * payload types, the /data look and /scoreboard look commands, and handlers for client requests.
 * /data look and the look-at block/entity payloads share one flow: resolve a data accessor, read
 * its tag (narrowed by a path when one is given), send OpenDataPayload to the player, then start a
 * LookDataScreenStorage tracker. The close payload deactivates the player's stored tracker, and
 * the reopen payload restarts it. Commands run by a non-player fail with ERROR_NON_PLAYER, and
 * look-at payloads from players below permission level 2 are ignored.
 */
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
import com.sollevan.datalooker.screens.LookObjectiveScreenStorage;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.Collection;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2203;
import net.minecraft.class_2214;
import net.minecraft.class_2232;
import net.minecraft.class_2262;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2520;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_266;
import net.minecraft.class_3161;
import net.minecraft.class_3162;
import net.minecraft.class_3164;
import net.minecraft.class_3169;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4580;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataLooker implements ModInitializer {
    /**
     * Also forms the namespace of the key category that ClientMain registers.
     */
    public static final String MOD_ID = "datalooker";

    // This logger is used to write text to the console and the log file.
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // Each client-to-server type is registered with its codec immediately before its receiver
        // is attached.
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

        // The server-to-client types need only their codecs here; their receivers are in
        // ClientMain.onInitializeClient.
        PayloadTypeRegistry.playS2C().register(OpenDataPayload.ID, OpenDataPayload.STREAM_CODEC);
        PayloadTypeRegistry.playS2C().register(UpdateDataPayload.ID, UpdateDataPayload.STREAM_CODEC);
        PayloadTypeRegistry.playS2C().register(OpenObjectivePayload.ID, OpenObjectivePayload.STREAM_CODEC);
        PayloadTypeRegistry.playS2C().register(UpdateObjectivePayload.ID, UpdateObjectivePayload.STREAM_CODEC);

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // Each of the block, entity and storage branches supplies a lambda that turns the
            // parsed "target" argument into a class_3162 accessor.
            dispatcher.register(class_2170.method_9247("data").then(class_2170.method_9247("look")
                    .then(lookCommand("block", class_2262.method_9698(), context -> {
                        class_2338 pos = class_2262.method_9696(context, "target");
                        class_2586 blockEntity = context.getSource().method_9225().method_8321(pos);
                        // A position with no block entity fails the command with
                        // ERROR_NOT_BLOCK_ENTITY before anything is sent or tracked.
                        if (blockEntity == null)
                            throw ERROR_NOT_BLOCK_ENTITY.create();
                        return new class_3161(blockEntity, pos);
                    }))
                    .then(lookCommand("entity", class_2186.method_9309(), context -> new class_3169(class_2186.method_9313(context, "target"))))
                    .then(lookCommand("storage", class_2232.method_9441(), context -> new class_4580(
                            context.getSource().method_9211().method_22827(), class_2232.method_9443(context, "target"))))));

            // Without an argument, the command shows an immutable List.copyOf snapshot of the
            // method_1151 collection; with <objective>, it shows only that one.
            dispatcher.register(class_2170.method_9247("scoreboard").then(class_2170.method_9247("look")
                    .executes(context -> lookObjectives(context, List.copyOf(context.getSource().method_9211().method_3845().method_1151())))
                    .then(class_2170.method_9244("objective", class_2214.method_9391())
                            .executes(context -> lookObjectives(context, List.of(class_2214.method_9395(context, "objective")))))));
        });
    }

    /**
     * Works like a function from context to accessor but may throw CommandSyntaxException, so the
     * block branch can reject a position inside its lambda.
     */
    private interface DataAccessorGetter {
        class_3162 get(CommandContext<class_2168> context) throws CommandSyntaxException;
    }

    // /data look <source> <target> [<path>]
    private static LiteralArgumentBuilder<class_2168> lookCommand(String source, ArgumentType<?> target, DataAccessorGetter dataAccessor) {
        // Both executes call dataAccessor.get, so the accessor is resolved on every run. The form
        // without a path passes null, which handleLookDataCommand treats as the whole tag.
        return class_2170.method_9247(source).then(class_2170.method_9244("target", target)
                .executes(context -> handleLookDataCommand(context, dataAccessor.get(context), null))
                .then(class_2170.method_9244("path", class_2203.method_9360())
                        .executes(context -> handleLookDataCommand(context, dataAccessor.get(context), class_2203.method_9358(context, "path")))));
    }

    /**
     * The player is resolved first, so a non-player source fails before any tag is read. Without a
     * path, the full tag from method_13881 is used; with one, class_3164.method_13921 selects from
     * it by path. The title comes from printViewSuccess when the accessor implements
     * DataAccessorAccess, and otherwise from the generic commands.data.look.success translation.
     * The payload is sent before the tracker starts, and the method returns 1 when it gets that
     * far.
     */
    private static int handleLookDataCommand(CommandContext<class_2168> context, class_3162 dataAccessor, @Nullable class_2203.class_2209 path) throws CommandSyntaxException {
        class_3222 executingPlayer = getExecutingPlayer(context);
        class_2520 tag = path == null ? dataAccessor.method_13881() : class_3164.method_13921(path, dataAccessor);

        class_2561 title = !(dataAccessor instanceof DataAccessorAccess access) ? class_2561.method_43471("commands.data.look.success")
                : path == null ? access.printViewSuccess(tag) : access.printViewSuccess(tag, path);

        // The client receives the path's text, or an empty string when there is no path.
        String defaultPath = path == null ? "" : path.toString();
        ServerPlayNetworking.send(executingPlayer, new OpenDataPayload(title, tag, defaultPath));
        new LookDataScreenStorage(dataAccessor, path, executingPlayer)
                .initMenuTracker();
        return 1;
    }

    /**
     * Fails for non-players before the tracker opens its menu. The result is the objective count:
     * three objectives give 3, and an empty collection gives 0.
     */
    private static int lookObjectives(CommandContext<class_2168> context, Collection<class_266> objectives) throws CommandSyntaxException {
        new LookObjectiveScreenStorage(objectives, context.getSource().method_9211().method_3845(), getExecutingPlayer(context))
                .openMenu();
        return objectives.size();
    }

    private static class_3222 getExecutingPlayer(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_3222 executingPlayer = context.getSource().method_44023();
        // A null from method_44023 means the source is not a player, and the command fails with
        // ERROR_NON_PLAYER.
        if (executingPlayer == null)
            throw ERROR_NON_PLAYER.create();
        return executingPlayer;
    }

    /**
     * Same flow as /data look block without a path, driven by a position from the client and
     * looked up in the player's own level (method_51469). Missing permission or a missing block
     * entity ends the handler with nothing sent.
     */
    private static void handleOpenLookingAtBlockPayload(OpenLookingAtBlockPayload payload, ServerPlayNetworking.Context context) {
        class_3222 executingPlayer = context.player();
        // Only a player who may use /data (permission level 2) sees the data.
        if (!executingPlayer.method_5687(2))
            return;
        class_3218 level = executingPlayer.method_51469();

        class_2338 pos = payload.pos();
        class_2586 blockEntity = level.method_8321(pos);

        if (blockEntity == null)
            return;

        class_3161 dataAccessor = new class_3161(blockEntity, pos);
        class_2487 tag = dataAccessor.method_13881();

        // Falls back to the generic translation when the accessor does not implement
        // DataAccessorAccess.
        class_2561 title = (dataAccessor instanceof DataAccessorAccess access) ? access.printViewSuccess(tag)
                : class_2561.method_43471("commands.data.look.success");

        // No path was chosen, so the client gets an empty default path and the tracker gets null.
        String defaultPath = "";
        ServerPlayNetworking.send(executingPlayer, new OpenDataPayload(title, tag, defaultPath));
        new LookDataScreenStorage(dataAccessor, null, executingPlayer)
                .initMenuTracker();
    }

    /**
     * Entity counterpart of the block handler: the id is resolved with method_8469 in the player's
     * level, and an unknown id or missing permission returns without sending anything.
     */
    private static void handleOpenLookingAtEntityPayload(OpenLookingAtEntityPayload payload, ServerPlayNetworking.Context context) {
        class_3222 executingPlayer = context.player();
        // Only a player who may use /data (permission level 2) sees the data.
        if (!executingPlayer.method_5687(2))
            return;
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

    /**
     * Only sets the stored tracker inactive, so DataLookerPlayerStorage.tick skips it. The object
     * stays in storage so the reopen payload can restart it.
     */
    private static void handleCloseMenuPayload(MenuClosePayload payload, ServerPlayNetworking.Context context) {
        class_3222 executingPlayer = context.player();
        DataLookerPlayerStorage storage = DataLookerPlayerStorage.get(executingPlayer);
        storage.screen.setActive(false);

    }

    /**
     * Restarts whichever tracker is stored; this is LookerScreenStorage.NONE if the player never
     * opened one or it was wiped.
     */
    private static void handleReopenMenuPayload(MenuReopenPayload payload, ServerPlayNetworking.Context context) {
        class_3222 executingPlayer = context.player();
        DataLookerPlayerStorage storage = DataLookerPlayerStorage.get(executingPlayer);
        storage.screen.initMenuTracker();
    }

    /**
     * Static fields are initialized when the class loads, so both exceptions exist before any
     * command lambda can throw them, even though they are declared last.
     */
    private static final SimpleCommandExceptionType ERROR_NOT_BLOCK_ENTITY = new SimpleCommandExceptionType(class_2561.method_43471("commands.data.block.invalid"));
    public static final SimpleCommandExceptionType ERROR_NON_PLAYER = new SimpleCommandExceptionType(class_2561.method_54159("commands.data.look.non_player"));
}
