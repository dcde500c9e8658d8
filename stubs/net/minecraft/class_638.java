// Stand-in for Minecraft's client world: it sees the server world's block entities and entities, with its own scoreboard.
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638(class_1937 server) {
        super(server.blockEntities, server.entities, new class_269());
    }
}
