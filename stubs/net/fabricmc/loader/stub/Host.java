// Stand-in for the game and its player: it starts the mod as Fabric Loader does, connects one player, and does what the player does.
package net.fabricmc.loader.stub;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.stream.Collectors;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_11909;
import net.minecraft.class_1297;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2477;
import net.minecraft.class_2487;
import net.minecraft.class_2522;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_266;
import net.minecraft.class_274;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_437;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_9011;
import net.minecraft.server.MinecraftServer;

public class Host {
    public static MinecraftServer server;
    public static class_3222 player;
    public static class_310 client;
    private static final CommandDispatcher<class_2168> COMMANDS = new CommandDispatcher<>();

    // Calls the main entrypoints of fabric.mod.json, then the client ones, registers the commands and connects one player: client and server in one JVM.
    public static void start() throws Exception {
        if (client != null)
            return;
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(
                ClassLoader.getSystemResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        class_2477.load("minecraft");
        class_2477.load(mod.get("id").getAsString());
        server = new MinecraftServer();
        player = new class_3222(server.world, "Player");
        client = new class_310();
        client.field_1687 = new class_638(server.world);
        client.field_1724 = new class_746(client.field_1687);
        ClientPlayNetworking.connectedPlayer = player;
        aim(0, 1.62, 10);
        // A fabric.mod.json with no main or no client list fails here with a NullPointerException,
        // where Fabric Loader just finds no entrypoints.
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // Each entry must be a plain class name with a public no-argument constructor; Fabric
        // Loader also accepts Class::member references and object entries that name a language
        // adapter.
        for (JsonElement name : entrypoints.getAsJsonArray("main"))
            ((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
        for (JsonElement name : entrypoints.getAsJsonArray("client"))
            ((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
        // The registry access argument is null here, where Fabric passes the game's registry
        // access, and the environment is always ALL.
        CommandRegistrationCallback.EVENT.listeners.forEach(listener -> listener.register(COMMANDS, null, class_2170.class_5364.ALL));
    }

    // Runs a command as the player or as the server console; returns its error message, or null when it succeeds.
    public static String command(String command, boolean asPlayer) {
        try {
            COMMANDS.execute(command, new class_2168(server, asPlayer ? player : null));
            return null;
        } catch (CommandSyntaxException e) {
            return e.getMessage();
        }
    }

    public static void putBlockEntity(class_2338 pos, String snbt) {
        server.world.blockEntities.put(pos, new class_2586(pos, (class_2487) class_2522.method_10718(snbt)));
    }

    public static class_1297 putEntity(String name, String snbt, double x, double y, double z) {
        class_1297 entity = new class_1297(server.world, class_2561.method_43470(name));
        entity.x = x;
        entity.y = y;
        entity.z = z;
        entity.nbt = (class_2487) class_2522.method_10718(snbt);
        server.world.entities.put(entity.method_5628(), entity);
        return entity;
    }

    public static void putStorage(class_2960 id, String snbt) {
        class_2487 data = (class_2487) class_2522.method_10718(snbt), stored = server.method_22827().get(id);
        data.method_10541().forEach(key -> stored.method_10566(key, data.method_10580(key)));
    }

    public static class_266 addObjective(String name, String displayName) {
        return server.method_3845().method_1168(name, class_274.field_1468, class_2561.method_43470(displayName), class_274.class_275.INTEGER, true, null);
    }

    public static void setScore(class_266 objective, String owner, int score) {
        server.method_3845().setScore(objective, new class_9011(owner, score, null, null));
    }

    // Turns the client player's eyes to the point; the crosshair rests on the block that holds it.
    public static void aim(double x, double y, double z) {
        class_746 eyes = client.field_1724;
        class_243 from = eyes.method_5836(1.0F);
        double dx = x - from.field_1352, dy = y - from.field_1351, dz = z - from.field_1350;
        double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
        eyes.look = new class_243(dx / length, dy / length, dz / length);
        client.field_1765 = new class_3965(new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)));
    }

    public static void press(String keyName) {
        KeyBindingHelper.KEYS.stream().filter(key -> key.translationKey.equals(keyName)).findFirst().orElseThrow().press();
    }

    // One game tick: the server's player, then the client's tick listeners and its screen.
    public static void tick() {
        player.method_5773();
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
        if (client.field_1755 != null)
            client.field_1755.method_25393();
    }

    // Renders the open screen with the mouse at a point and prints its text, a character every 6 pixels and a line every 9.
    public static String screen(int mouseX, int mouseY) {
        class_437 screen = client.field_1755;
        if (screen == null)
            return "(no screen)";
        class_332 context = new class_332();
        screen.method_25394(context, mouseX, mouseY, 0);
        char[][] rows = new char[screen.field_22790 / 9][screen.field_22789 / 6];
        for (char[] row : rows)
            Arrays.fill(row, ' ');
        for (class_332.Text text : context.texts)
            for (int i = 0; i < text.text().length(); i++)
                if (text.y() >= 0 && text.y() / 9 < rows.length && text.x() / 6 + i < rows[0].length)
                    rows[text.y() / 9][text.x() / 6 + i] = text.text().charAt(i);
        return Arrays.stream(rows).map(row -> new String(row).stripTrailing()).filter(row -> !row.isEmpty()).collect(Collectors.joining("\n"));
    }

    // Moves the mouse to the point, as a frame does, then clicks there.
    public static boolean click(int x, int y, int button) {
        screen(x, y);
        return client.field_1755.method_25402(new class_11909(x, y, new class_11909.Input(button)), false);
    }

    public static String clipboard() {
        return client.field_1774.method_1460();
    }
}
