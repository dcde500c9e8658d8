/*
 * Shows a tag as formatted text in a scrolling body under a title, and tracks which clickable span
 * of that text the cursor is over. Each render looks up the style under the mouse and records its
 * click event in hoveredClickEvent. Mouse clicks only read that field, so a render has to run
 * before a click can act on a span. A right click copies the hovered text and starts a countdown
 * that the tick method lowers, and a left click on a custom span toggles its string in collapsed.
 * Closing or opening the screen also sends a menu close or reopen packet.
 */
package com.sollevan.datalooker;

import com.sollevan.datalooker.accessors.MultiLineWidgetAccess;
import com.sollevan.datalooker.packets.MenuClosePayload;
import com.sollevan.datalooker.packets.MenuReopenPayload;

import java.awt.Color;
import java.util.HashSet;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1109;
import net.minecraft.class_11909;
import net.minecraft.class_12225;
import net.minecraft.class_124;
import net.minecraft.class_2520;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_437;
import net.minecraft.class_5250;
import net.minecraft.class_5628;
import net.minecraft.class_7842;
import net.minecraft.class_7940;
import net.minecraft.class_8021;
import net.minecraft.class_8132;
import net.minecraft.class_8577;
import net.minecraft.class_8667;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class LookerScreenData extends class_437 implements LookerScreen {
    private final class_8132 layout = new class_8132(this);
    @SuppressWarnings("NullableProblems")
    private class_8577 bodyWidget;
    private final String defaultPath;
    /**
     * Set of custom click-event strings. A left click adds the hovered string if it is absent and
     * removes it if present; the set is public and handed, via this, to OrganizedTagDisplay.
     */
    public final HashSet<String> collapsed = new HashSet<>();
    private class_2561 body;
    /**
     * Recomputed on every render. Null when the cursor is over no span whose click event
     * saveClickEvent accepts.
     */
    @Nullable
    String hoveredClickEvent = null;
    /**
     * True when the hovered value came from a copy-to-clipboard event; such spans ignore left
     * clicks and only react to right clicks.
     */
    private boolean clickEventIsClipboard = false;
    /**
     * Ticks left to show the "Saved to Clipboard." footer. Set to 40 on copy and lowered by one
     * per tick.
     */
    private int savedToClipboardDisplay = 0;

    protected LookerScreenData(class_2561 component, class_2520 tag, String defaultPath) {
        super(component);
        // The first body is the raw tag formatted with a two-space indent; setMessage later
        // replaces it.
        this.body = new class_5628("  ").method_32305(tag);
        this.defaultPath = defaultPath;
    }

    @Override
    protected void method_25426() {
        ClientGuiStorage.get().lookerScreen = this;

        class_8667 linearLayout = class_8667.method_52741().method_52735(10);
        linearLayout.method_52740().method_46461();

        class_8021 header = this.createTitle();
        layout.method_48992(header);

        // The body widget's background fill is stretched down by the header height, and its
        // content height is made monotonic.
        this.bodyWidget = new class_8577(0, 0, 0, 0, this.body, field_22793) {
            int maxHeight;
            @Override
            protected void method_65511(class_332 guiGraphics, int left, int top, int right, int bottom) {
                int backgroundColor = field_22787.field_1690.method_19345(0.4f);
                int headerHeight = layout.method_48998();
                guiGraphics.method_25294(left, top, right, headerHeight + bottom, backgroundColor);
            }

            // Content height never shrinks, so the scroll range stays stable
            @Override
            protected int method_44391() {
                // Example: if the content reports 120 and then 80, this keeps returning 120.
                maxHeight = Math.max(maxHeight, super.method_44391());
                return maxHeight;
            }
        };
        linearLayout.method_52736(this.bodyWidget);

        layout.method_48999(this.bodyWidget);
        layout.method_48206(element -> method_37063(element));
        this.method_48640();
    }

    @Override
    protected void method_48640() {
        // Sets the body height to the layout's content height and the width to the layout width
        // minus 35, then re-arranges.
        this.bodyWidget.method_53533(layout.method_57727());
        this.bodyWidget.method_25358(layout.method_25368() - 35);
        layout.method_48222();
    }

    @Override
    public boolean method_25402(class_11909 mouseButtonEvent, boolean doubleClick) {
        // Clicks are only intercepted while a recognised span is hovered; everything else falls
        // through to super.
        if (hoveredClickEvent != null) {
            if (mouseButtonEvent.method_74245() == GLFW.GLFW_MOUSE_BUTTON_RIGHT) {
                // A right click copies for both kinds of span, including custom ones.
                saveHoveredPathToClipboard();
                return true;
            }
            if (!clickEventIsClipboard && mouseButtonEvent.method_74245() == GLFW.GLFW_MOUSE_BUTTON_LEFT) {
                // Toggle: remove returns false when the string is absent, and only then is it
                // added.
                if (!collapsed.remove(hoveredClickEvent))
                    collapsed.add(hoveredClickEvent);

                field_22787.method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.0F));
                return true;
            }
        }

        return super.method_25402(mouseButtonEvent, doubleClick);
    }

    private void saveHoveredPathToClipboard() {
        field_22787.field_1774.method_1455(hoveredClickEvent);
        field_22787.method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.0F));
        savedToClipboardDisplay = 40;
    }

    @Override
    public void method_25393() {
        super.method_25393();
        if (savedToClipboardDisplay > 0)
            savedToClipboardDisplay--;
    }

    /**
     * Accepts a copy-to-clipboard event, or a custom event whose identifier is the same object as
     * OrganizedTagDisplay.CLICK_EVENT_IDENTIFIER, and stores its string. Any other kind returns
     * false, which makes the caller clear the hover state.
     */
    private boolean saveClickEvent(class_2558 event) {
        switch (event.method_10845()) {
            case field_21462 -> {
                class_2558.class_10606 toClipboard = (class_2558.class_10606) event;
                hoveredClickEvent = toClipboard.comp_3503();
                clickEventIsClipboard = true;
                return true;
            }
            case field_60822 -> {
                class_2558.class_11506 customClickEvent = (class_2558.class_11506) event;
                if (customClickEvent.comp_4378() != OrganizedTagDisplay.CLICK_EVENT_IDENTIFIER)
                    return false;

                hoveredClickEvent = customClickEvent.comp_4379().get().method_68658().get();
                clickEventIsClipboard = false;
                return true;
            }
        }
        return false;
    }

    protected class_8021 createTitle() {
        class_8667 linearLayout = class_8667.method_52742().method_52735(10);
        linearLayout.method_52740().method_46461().method_46474();
        linearLayout.method_52736(new class_7842(field_22785, field_22793));
        return linearLayout;
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);

        MultiLineWidgetAccess bodyAccess = MultiLineWidgetAccess.get(this.bodyWidget);
        class_7940 widget = bodyAccess.get();

        int widgetX = this.bodyWidget.method_46426();

        // Turns the mouse position into text coordinates by subtracting both widget offsets and 4
        // pixels of padding. For y, the scroll offset is added: mouseY 100, inner y 0, body y 30
        // and scroll 50 give 100-0-30-4+50 = 116.
        int x = mouseX - widget.method_46426() - widgetX - 4;
        int scrollOffset = (int) this.bodyWidget.method_44387();
        int y = mouseY - widget.method_46427() - this.bodyWidget.method_46427() - 4 + scrollOffset;

        class_12225.class_12226 clickableStyleFinder = new class_12225.class_12226(field_22793, x, y);
        widget.method_75796(clickableStyleFinder);
        class_2583 style = clickableStyleFinder.method_75777();
        // A missing style or an unaccepted event resets both hover fields, so a stale span never
        // stays active.
        if (style == null || !saveClickEvent(style.method_10970())) {
            hoveredClickEvent = null;
            clickEventIsClipboard = false;
        }

        if (savedToClipboardDisplay > 0) {
            class_5250 savedToClipboard = class_2561.method_43470("Saved to Clipboard.");
            // The footer is fully opaque above 10 ticks, then fades: at 10 it is 12/12 = 1, at 4
            // it is 0.5 and at 1 it is 0.25.
            float alpha = savedToClipboardDisplay > 10 ? 1 : (savedToClipboardDisplay + 2) / 12f;
            // White at the given alpha. getRGB packs that alpha into the top byte.
            Color color = new Color(1f, 1f, 1f, alpha);
            showFooterMessage(guiGraphics, savedToClipboard, color.getRGB());
        }
        else if (hoveredClickEvent != null) {
            class_5250 clickEvent = class_2561.method_43470(hoveredClickEvent).method_27692(class_124.field_1054);
            showFooterMessage(guiGraphics, clickEvent, -1);
        }
    }

    private void showFooterMessage(class_332 guiGraphics, class_2561 message, int color) {
        int x = bodyWidget.method_46426();
        // Places the footer 9 pixels below the header height plus the content height.
        int footer = layout.method_57727() + layout.method_48998() + 9;
        int clickEventWidth = field_22793.method_27525(message);
        int backgroundColor = field_22787.field_1690.method_19345(0.4f);
        // The backing box is 3 pixels wider than the text and 12 pixels tall, and the text sits 2
        // pixels inside it.
        guiGraphics.method_25294(x, footer, x + clickEventWidth + 3, footer + 12, backgroundColor);
        guiGraphics.method_27535(field_22793, message, x + 2, footer + 2, color);
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    public void setMessage(class_2520 tag) {
        // Requires init to have run first, because it writes into bodyWidget. The rebuilt text
        // receives this screen, the set of collapsed strings and defaultPath.
        OrganizedTagDisplay organizedTagDisplay = new OrganizedTagDisplay(tag, field_22793, this, defaultPath);
        this.body = organizedTagDisplay.get();
        bodyWidget.method_25355(body);
    }

    @Override
    public void method_25419() {
        super.method_25419();
        ClientPlayNetworking.send(new MenuClosePayload());
    }

    @Override
    public void open(class_310 client) {
        // Shows this screen on the client first, then sends the reopen packet.
        client.method_1507(this);
        ClientPlayNetworking.send(new MenuReopenPayload());
    }
}
