/*
 * Lists scoreboard objectives, sorted case-insensitively by name, as a scrolling column of
 * widgets. Each widget draws its objective's visible scores, or a collapsed stub when toggled. The
 * title depends on how many objectives there are. When the column is taller than the content area,
 * each render draws one marker per objective beside the scroll bar, scaled to the widget's
 * position, and shows the display name of the marker under the cursor. Widgets change their own
 * size while drawing, and each tick re-runs the outer layout. Closing passes every objective in
 * toClose to the scoreboard and sends a menu close packet.
 */
package com.sollevan.datalooker;

import com.sollevan.datalooker.packets.MenuClosePayload;
import com.sollevan.datalooker.packets.MenuReopenPayload;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_11467;
import net.minecraft.class_11909;
import net.minecraft.class_12225;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_266;
import net.minecraft.class_268;
import net.minecraft.class_269;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_437;
import net.minecraft.class_5250;
import net.minecraft.class_5251;
import net.minecraft.class_7842;
import net.minecraft.class_8002;
import net.minecraft.class_8130;
import net.minecraft.class_8132;
import net.minecraft.class_8667;
import net.minecraft.class_9011;
import net.minecraft.class_9022;
import net.minecraft.class_9025;

import org.jetbrains.annotations.NotNull;

@Environment(EnvType.CLIENT)
public class LookerScreenObjective extends class_437 implements LookerScreen {
    private final class_266[] objectives;
    private final List<class_266> toClose;
    private final class_8132 layout = new class_8132(this);
    private class_11467 bodyScroll;
    private class_8667 objectiveLayout;
    private ObjectiveWidget[] objectiveWidgets;

    protected LookerScreenObjective(class_266[] objectives, List<class_266> objectivesToClose) {
        super(createTitle(objectives));
        // Sorts a new array case-insensitively by method_1113; for example "b", "A", "c" become A,
        // b, c.
        this.objectives = Arrays.stream(objectives)
                .sorted((o1, o2) -> String.CASE_INSENSITIVE_ORDER.compare(o1.method_1113(), o2.method_1113()))
                .toArray(class_266[]::new);
        // Objectives handed to the scoreboard one by one when the screen closes.
        this.toClose = objectivesToClose;
    }

    /**
     * No objectives gives an empty title and two or more give the generic "success_all" text. A
     * single objective is named inside the "success" text.
     */
    private static @NotNull class_2561 createTitle(class_266[] objectives) {
        return switch (objectives.length) {
            case 0 -> class_2561.method_43473();
            case 1 -> {
                class_266 objective = objectives[0];
                class_2561 displayName = objective.method_1114();
                class_2583 displayNameStyle = displayName.method_10866();
                // Applies the field_1075 colour only when the display name has no colour of its
                // own.
                if (displayNameStyle.method_10973() == null) {
                    class_2583 newStyle = displayNameStyle.method_10977(class_124.field_1075);
                    displayName = displayName.method_27662().method_27696(newStyle);
                }
                yield class_2561.method_43469("commands.scoreboard.look.success", displayName);
            }
            default -> class_2561.method_43471("commands.scoreboard.look.success_all");
        };
    }

    @Override
    protected void method_25426() {
        ClientGuiStorage.get().lookerScreen = this;

        layout.method_48992(new class_7842(field_22785, field_22793));

        class_8667 objectiveLayout = class_8667.method_52741().method_52735(10);
        objectiveLayout.method_52740().method_46467();

        int length = objectives.length;
        ObjectiveWidget[] objectiveWidgets = new ObjectiveWidget[length];

        // Widgets are created in sorted order, so objectiveWidgets[i] belongs to objectives[i].
        for (int i = 0; i < length; i++) {
            class_266 objective = objectives[i];
            ObjectiveWidget objectiveWidget = new ObjectiveWidget(field_22787, objective, objective.method_1114(), field_22793);
            objectiveLayout.method_52736(objectiveWidget);
            objectiveWidgets[i] = objectiveWidget;
        }
        objectiveLayout.method_48222();

        this.objectiveWidgets = objectiveWidgets;
        this.objectiveLayout = objectiveLayout;
        // Wraps the column in a scroll container sized to field_22790.
        bodyScroll = new class_11467(field_22787, objectiveLayout, field_22790);

        layout.method_48999(bodyScroll);
        layout.method_48206(element -> method_37063(element));
        this.method_48640();
    }

    @Override
    protected void method_48640() {
        bodyScroll.method_71807(layout.method_57727());
        layout.method_48222();
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);

        // Markers are only needed when the column is taller than the content area; otherwise
        // nothing more is drawn.
        if (layout.method_57727() > objectiveLayout.method_25364())
            return;

        // Markers span the 6 pixels to the left of the scroll area's right edge.
        int x = bodyScroll.method_46426() + bodyScroll.method_25368();
        int origin = objectiveLayout.method_46427();

        boolean withinBoundsX = mouseX > x - 6 && mouseX < x + 3;
        ObjectiveWidget hovered = null;

        int length = objectives.length;
        // Maps column height into the scroll height, minus 2 pixels reserved per marker. Example:
        // height 200, 10 objectives and a column of 900 give (200-20)/900 = 0.2, so a widget 450
        // down lands at 90.
        float scale = (float) (bodyScroll.method_25364() - length * 2) / objectiveLayout.method_25364();

        // Draw a marker beside the scroll bar for each objective and find the hovered one
        int y = layout.method_48998();
        for (ObjectiveWidget widget : objectiveWidgets) {
            int widgetY = widget.method_46427() - origin;
            float scaledY = widgetY * scale;
            int hLineY = class_3532.method_15375(scaledY) + y;
            guiGraphics.method_51738(x - 6, x, hLineY, 0xFFFFFFFF);
            guiGraphics.method_51738(x - 6, x, hLineY + 1, 0xFF555555);

            // The first marker within 3 pixels above its line wins. A later marker only takes over
            // when the mouse is within 1 pixel above its line. With lines at 50 and 52, mouseY 51
            // keeps the first and mouseY 52 picks the second.
            if (withinBoundsX && mouseY < hLineY + 3) {
                if (hovered != null && mouseY > hLineY - 1)
                    hovered = widget;
                if (hovered == null && mouseY > hLineY - 3)
                    hovered = widget;
            }
            y += 2;
        }

        if (hovered != null) {
            class_2561 displayName = hovered.objective.method_1114();
            int displayNameWidth = field_22793.method_27525(displayName);
            // Keeps the tooltip inside field_22789. A name 50 wide at mouseX 380 with a limit of
            // 400 gives min(391, 345) = 345.
            int tooltipX = Math.min(mouseX + 11, field_22789 - (displayNameWidth + 1 + 4));
            class_8002.method_47946(guiGraphics, tooltipX, mouseY, displayNameWidth + 1, 10, null);
            guiGraphics.method_27535(field_22793, displayName, tooltipX + 1, mouseY + 1, -1);
        }
    }

    /**
     * Orders entries descending by comp_2128, then case-insensitively by comp_2127. Values 5
     * "bob", 5 "Al", 9 "z" sort as z, Al, bob.
     */
    private static final Comparator<class_9011> SCORE_DISPLAY_ORDER = Comparator
            .comparing(class_9011::comp_2128)
            .reversed()
            .thenComparing(class_9011::comp_2127, String.CASE_INSENSITIVE_ORDER);

    @Override
    public void method_25393() {
        super.method_25393();
        // Widgets resize themselves as they draw, so each tick re-applies the outer layout.
        method_48640();
    }

    @Environment(EnvType.CLIENT)
    class ObjectiveWidget extends class_8130 {
        private final class_310 minecraft;
        private class_266 objective;
        private boolean collapsed = false;

        public ObjectiveWidget(class_310 minecraft, class_266 objective, class_2561 displayName, class_327 font) {
            // The starting size is the display name's width by 12 pixels; the render step
            // recomputes both.
            super(0, 0, font.method_27525(displayName), 12, displayName, font);
            this.minecraft = minecraft;
            this.objective = objective;
        }

        @Override
        public boolean method_25402(class_11909 mouseButtonEvent, boolean doubleClick) {
            if (!this.method_37303())
                return false;

            // A click inside the widget is consumed even when nothing toggles. Only objectives
            // that have entries play the sound and flip collapsed.
            if (method_25351(mouseButtonEvent.comp_4800())) {
                boolean clicked = method_25405(mouseButtonEvent.comp_4798(), mouseButtonEvent.comp_4799());
                if (clicked) {
                    if (!this.objective.method_1117().method_1184(this.objective).isEmpty()) {
                        method_25354(class_310.method_1551().method_1483());
                        collapsed = !collapsed;
                    }

                    return true;
                }
            }
            return false;
        }

        @Override
        public void method_75796(class_12225 activeTextCollector) {}

        @Override
        public void method_48579(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
            super.method_48579(guiGraphics, mouseX, mouseY, partialTick);

            class_269 scoreboard = objective.method_1117();
            // Looks the objective up again by name and switches to the current object when the
            // lookup returns a different one. A null lookup keeps the old object.
            class_266 objectiveToDate = scoreboard.method_1170(objective.method_1113());
            if (objective != objectiveToDate && objectiveToDate != null)
                objective = objectiveToDate;

            class_327 font = method_48977();
            class_2561 displayName = objective.method_1114();
            int displayNameWidth = font.method_27525(displayName);

            int x = method_46426();
            int y = method_46427();

            if (collapsed) {
                // The stub gets a darker background while hovered (0.5 instead of 0.4), and its
                // title strip is 0.12 stronger.
                float alpha = field_22762 ? 0.5f : 0.4f;
                int titleBackground = minecraft.field_1690.method_19345(alpha + 0.12f);
                int backgroundColor = minecraft.field_1690.method_19345(alpha);

                // Only the height changes here; the width stays at whatever the last expanded draw
                // set.
                method_53533(14);

                guiGraphics.method_25294(x, y, field_22758 + x, y + 9, titleBackground);
                guiGraphics.method_25294(x, y + 9, field_22758 + x, y + field_22759, backgroundColor);

                y++;
                int center = field_22758 / 2 + x;

                guiGraphics.method_51439(font, displayName, center - (displayNameWidth / 2), y, -1, false);

                class_5250 collapsedTitle = class_2561.method_43470("⏷");
                int collapsedTitleWidth = font.method_27525(collapsedTitle);
                // The arrow drops one pixel while hovered.
                guiGraphics.method_51439(font, collapsedTitle, center - (collapsedTitleWidth / 2), y + 7 + (field_22762 ? 1 : 0), -1, false);
                return;
            }

            class_9022 numberFormat = objective.method_55380(class_9025.field_47567);
            List<class_9011> list = getPlayerScoreEntries(scoreboard);
            int size = list.size();
            RenderableScore[] renderableScores = new RenderableScore[size];
            // The width is the larger of the title width plus 4 and the widest name plus score
            // plus 8. The height is 9 per row plus 10, so three entries give 37.
            field_22758 = displayNameWidth + 4;
            field_22759 = 9 * size + 10;
            for (int e = 0; e < size; e++) {
                class_9011 playerScoreEntry = list.get(e);
                class_268 playerTeam = scoreboard.method_1164(playerScoreEntry.comp_2127());
                class_2561 entryName = playerScoreEntry.method_55387();
                class_2561 name = class_268.method_1142(playerTeam, entryName);
                class_2561 score = playerScoreEntry.method_55386(numberFormat);

                int scoreWidth = font.method_27525(score);
                renderableScores[e] = new RenderableScore(name, score, scoreWidth);
                field_22758 = Math.max(field_22758, font.method_27525(name) + scoreWidth + 8);
            }

            int right = x + field_22758;
            int underlinedIndex;
            if (field_22762) {
                // Row index under the mouse, with -1 for the title row. A cursor 25 pixels below
                // the top gives 25/9 - 1 = 1, the second score row.
                underlinedIndex = (mouseY - method_46427()) / 9 - 1;

                float alpha = underlinedIndex == -1 ? 0.5f : 0.4f;
                int titleBackground = minecraft.field_1690.method_19345(alpha + 0.12f);
                int backgroundColor = minecraft.field_1690.method_19345(alpha);
                guiGraphics.method_25294(x, y, right, 9 + y, titleBackground);
                guiGraphics.method_25294(x, y + 9, right, field_22759 + y, backgroundColor);
            }
            else {
                underlinedIndex = -1;

                float alpha = 0.4f;
                int titleBackground = minecraft.field_1690.method_19345(alpha + 0.12f);
                int backgroundColor = minecraft.field_1690.method_19345(alpha);
                guiGraphics.method_25294(x, y, right, 9 + y, titleBackground);
                guiGraphics.method_25294(x, y + 9, right, field_22759 + y, backgroundColor);
            }

            y++;
            int center = x + (field_22758 - displayNameWidth) / 2;
            guiGraphics.method_51439(font, displayName, center, y, -1, false);
            int yOffset = 9 + y;

            for (int i = 0; i < size; i++) {
                RenderableScore score = renderableScores[i];
                class_2561 name = score.name;
                // The hovered row gets a black band and a 2-pixel bar in the name's colour, or
                // white if it has none. The name shifts one pixel right and the score one pixel
                // left.
                if (i == underlinedIndex) {
                    guiGraphics.method_25294(x, yOffset, right, yOffset + 7, 0xFF00_0000);
                    class_5251 textColor = name.method_10866().method_10973();
                    // Adds a full alpha byte to the colour value so the bar is drawn opaque.
                    int color = textColor != null ? 0xFF00_0000 | textColor.method_27716() : 0xFF_FFFFFF;
                    guiGraphics.method_25294(x - 1, yOffset, x + 1, yOffset + 7, color);
                    guiGraphics.method_51439(font, name, x + 3, yOffset, -1, false);
                    guiGraphics.method_51439(font, score.score, right - score.scoreWidth - 1, yOffset, -1, false);
                }
                else {
                    guiGraphics.method_51439(font, name, x + 2, yOffset, -1, false);
                    guiGraphics.method_51439(font, score.score, right - score.scoreWidth, yOffset, -1, false);
                }
                yOffset += 9;
            }
        }

        private @NotNull List<class_9011> getPlayerScoreEntries(class_269 scoreboard) {
            // Drops entries for which method_55385 is true and sorts the rest with
            // SCORE_DISPLAY_ORDER.
            return scoreboard.method_1184(objective).stream().filter(playerScoreEntry -> !playerScoreEntry.method_55385()).sorted(SCORE_DISPLAY_ORDER).toList();
        }
    }

    @Environment(EnvType.CLIENT)
    record RenderableScore(class_2561 name, class_2561 score, int scoreWidth) {}

    @Override
    public boolean method_25421() {
        return false;
    }

    @Override
    public void method_25419() {
        super.method_25419();
        int size = toClose.size();
        for (int i = 0; i < size; i++) {
            class_266 objective = toClose.get(i);
            // Passes each objective in toClose, in list order, to method_1194 on the scoreboard
            // from field_1687, before the close packet is sent.
            field_22787.field_1687.method_8428().method_1194(objective);
        }
        ClientPlayNetworking.send(new MenuClosePayload());
    }

    @Override
    public void open(class_310 client) {
        client.method_1507(this);
        ClientPlayNetworking.send(new MenuReopenPayload());
    }
}
