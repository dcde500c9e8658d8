// Stand-in for Fabric API's payload registry, one a direction: the codec and the receiver of each payload id.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class PayloadTypeRegistry {
    private static final PayloadTypeRegistry C2S = new PayloadTypeRegistry();
    private static final PayloadTypeRegistry S2C = new PayloadTypeRegistry();
    private final Map<class_8710.class_9154<?>, class_9139<class_9129, class_8710>> codecs = new HashMap<>();
    private final Map<class_8710.class_9154<?>, BiConsumer<class_8710, Object>> receivers = new HashMap<>();

    public static PayloadTypeRegistry playC2S() {
        return C2S;
    }

    public static PayloadTypeRegistry playS2C() {
        return S2C;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<class_9129, T> codec) {
        codecs.put(id, (class_9139<class_9129, class_8710>) codec);
    }

    @SuppressWarnings("unchecked")
    public void receiver(class_8710.class_9154<?> id, BiConsumer<?, ?> receiver) {
        receivers.put(id, (BiConsumer<class_8710, Object>) receiver);
    }

    // Encodes the payload into a fresh buffer with the codec of its id, decodes it and hands it to the other side's receiver.
    public void send(class_8710 payload, Object context) {
        class_9139<class_9129, class_8710> codec = codecs.get(payload.method_56479());
        BiConsumer<class_8710, Object> receiver = receivers.get(payload.method_56479());
        if (codec == null || receiver == null)
            throw new IllegalStateException("No codec or receiver for payload " + payload.method_56479().id());
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        receiver.accept(codec.decode(buf), context);
    }
}
