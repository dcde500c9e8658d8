// Stand-in for Fabric API's server networking: a payload reaches the client's receiver at once, on the same thread.
package net.fabricmc.fabric.api.networking.v1;

import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public class ServerPlayNetworking {
    public record Context(class_3222 player) {
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, BiConsumer<T, Context> receiver) {
        PayloadTypeRegistry.playC2S().receiver(id, receiver);
        return true;
    }

    public static void send(class_3222 player, class_8710 payload) {
        PayloadTypeRegistry.playS2C().send(payload, new ClientPlayNetworking.Context(class_310.method_1551()));
    }
}
