// Stand-in for Minecraft's client network handler: it applies score updates to the client world's scoreboard.
package net.minecraft;

public class class_634 {
    public void method_11118(class_2757 packet) {
        class_269 scoreboard = class_310.method_1551().field_1687.method_8428();
        class_266 objective = scoreboard.method_1170(packet.objective());
        if (objective != null)
            scoreboard.setScore(objective, new class_9011(packet.owner(), packet.score(), packet.display().orElse(null), packet.numberFormat().orElse(null)));
    }
}
