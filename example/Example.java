// Example: does the host's part, the game and its player, and prints what the mod shows at each step.
import net.fabricmc.loader.stub.Host;
import net.minecraft.class_2338;
import net.minecraft.class_2497;
import net.minecraft.class_2487;
import net.minecraft.class_266;
import net.minecraft.class_2960;

public class Example {
    /**
     * Host.screen renders the open screen as text with the mouse at the given point; a hovered
     * entry adds its path at the end.
     */
    static void show(String step, int mouseX, int mouseY) {
        System.out.println("== " + step + "\n" + Host.screen(mouseX, mouseY) + "\n");
    }

    public static void main(String[] args) throws Exception {
        Host.start();
        class_2338 chestPos = new class_2338(0, 1, 2);
        Host.putBlockEntity(chestPos, "{id: \"minecraft:chest\", Lock: {key: \"secret\", uses: 3}, Items: [\"apple\", \"bread\"]}");
        Host.putEntity("Bessie", "{Health: 10, Tags: [\"friendly\", \"spotted\"], Owner: {name: \"Alex\"}}", -1, 0, 2);
        // The chest's live Lock compound; editing it in place changes what the next tick sends to
        // an open screen.
        class_2487 lock = (class_2487) Host.server.world.method_8321(chestPos).nbt.method_10580("Lock");

        // Aims at the chest's centre, half a block past each coordinate of 0 1 2.
        Host.aim(0.5, 1.5, 2.5);
        Host.press("key.datalooker.look_at_looking_at");
        Host.tick();
        show("the chest's screen, as opened", 0, 0);
        lock.method_10566("uses", new class_2497(2));
        Host.tick();
        show("after a tick, with uses changed to 2", 0, 0);
        show("the mouse on the line of Lock.key", 40, 55);
        // Each left-click on the Lock line toggles it: the first collapses it and the second
        // expands it again, each shown after a tick.
        Host.click(40, 50, 0);
        Host.tick();
        show("after a left-click on Lock and a tick", 0, 0);
        Host.click(40, 50, 0);
        Host.tick();
        show("after a second left-click and a tick", 0, 0);
        // Button 1 is the right button; on a value line it copies that entry's path to the
        // clipboard.
        Host.click(40, 59, 1);
        System.out.println("clipboard: " + Host.clipboard());
        show("after a right-click on Lock.key", 0, 0);

        Host.client.field_1755.method_25419();
        // This change comes while the screen is closed, so it is not sent; after the reopen key
        // the first tick still shows uses 2, and only the next one shows 1.
        lock.method_10566("uses", new class_2497(1));
        Host.tick();
        show("closed, with uses changed to 1 and a tick", 0, 0);
        Host.press("key.datalooker.reopen_menu");
        Host.tick();
        show("after M and a tick", 0, 0);
        Host.tick();
        show("after one more tick", 0, 0);

        Host.aim(-1, 1, 2);
        Host.press("key.datalooker.look_at_looking_at");
        Host.tick();
        Host.tick();
        show("Bessie's screen, aimed at and refreshed", 0, 0);

        Host.putStorage(class_2960.method_60655("example", "quest"), "{stages: [{name: \"start\", done: 1}, {name: \"end\", done: 0}]}");
        // true runs the command as the player, so it prints null, and the next tick shows the
        // storage at stages[1].
        System.out.println("/data look storage example:quest stages[1] -> " + Host.command("data look storage example:quest stages[1]", true));
        Host.tick();
        show("the storage's data at stages[1]", 0, 0);
        // false runs the command from the console, which may not look at data, so this prints the
        // error message.
        System.out.println("/data look block 0 1 2 from the console -> " + Host.command("data look block 0 1 2", false) + "\n");

        class_266 kills = Host.addObjective("kills", "Kills");
        class_266 deaths = Host.addObjective("deaths", "Deaths");
        Host.setScore(kills, "Alex", 3);
        Host.setScore(kills, "Steve", 7);
        Host.setScore(deaths, "Alex", 1);
        Host.setScore(deaths, "#hidden", 9);
        System.out.println("/scoreboard look -> " + Host.command("scoreboard look", true));
        show("the objective screen", 0, 0);
        Host.setScore(kills, "Alex", 12);
        Host.tick();
        show("after Alex's kills changed to 12 and a tick", 0, 0);
        Host.click(200, 45, 0);
        show("after a click on Deaths", 0, 0);
        // Compares the client's objectives before and after closing: objectives that the screen
        // added to the client are taken away on close.
        System.out.println("objectives on the client: " + Host.client.field_1687.method_8428().method_1151().stream().map(class_266::method_1113).toList());
        Host.client.field_1755.method_25419();
        System.out.println("after closing: " + Host.client.field_1687.method_8428().method_1151().stream().map(class_266::method_1113).toList() + "\n");
        Host.press("key.datalooker.reopen_menu");
        Host.tick();
        show("after M and a tick", 0, 0);
    }
}
