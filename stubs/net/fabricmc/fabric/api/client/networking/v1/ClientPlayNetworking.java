// Stand-in for Fabric API's client networking: a payload reaches the connected player's server receiver at once, on the same thread.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public class ClientPlayNetworking {
    public static class_3222 connectedPlayer;

    public record Context(class_310 client) {
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, BiConsumer<T, Context> receiver) {
        PayloadTypeRegistry.playS2C().receiver(id, receiver);
        return true;
    }

    public static void send(class_8710 payload) {
        PayloadTypeRegistry.playC2S().send(payload, new ServerPlayNetworking.Context(connectedPlayer));
    }
}
