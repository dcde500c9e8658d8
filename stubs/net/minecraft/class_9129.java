// Stand-in for Minecraft's packet buffer: it queues the written values in order; NBT goes as SNBT.
package net.minecraft;

import java.util.ArrayDeque;

public class class_9129 {
    private final ArrayDeque<Object> values = new ArrayDeque<>();

    // A codec that writes the value itself.
    public static <V> class_9139<class_9129, V> queued() {
        return class_9139.method_56437(class_9129::write, class_9129::read);
    }

    private class_9129 write(Object value) {
        values.add(value);
        return this;
    }

    @SuppressWarnings("unchecked")
    private <T> T read() {
        return (T) values.remove();
    }

    public class_9129 method_53002(int value) {
        return write(value);
    }

    public int readInt() {
        return read();
    }

    public class_9129 method_52964(boolean value) {
        return write(value);
    }

    public boolean readBoolean() {
        return read();
    }

    public class_9129 method_10814(String value) {
        return write(value);
    }

    public String method_19772() {
        return read();
    }

    public class_9129 method_10807(class_2338 pos) {
        return write(pos);
    }

    public class_2338 method_10811() {
        return read();
    }

    public class_9129 method_10794(class_2520 tag) {
        return write(tag.toString());
    }

    /**
     * Ignores the size tracker, so no limit applies, unlike the game's buffer, which fails on NBT
     * over the tracker's limit.
     */
    public class_2520 method_30616(class_2505 sizeTracker) {
        return class_2522.method_10718(read());
    }
}
