/*
 * Checks that HpBar, loaded by Main.render through the class loader that applies the mod's mixins,
 * draws the expected lines, by capturing the text that GuiHelper prints to System.out. Some tests
 * set ClassNametags keys in the Object Share and check how they change the drawn lines. The last
 * test calls CompactNumberFormat directly. The share is one map for the whole run, so unshare
 * clears both keys after every test.
 */
package com.miteria.mobhealthbar_tweaks;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ObjectShare;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Renders HpBar as the example does; GuiHelper prints what is drawn. */
class HpBarTweaksTest {
    /**
     * getInstance returns a single static instance, so values put here in one test persist into
     * later tests unless they are cleared.
     */
    private static final ObjectShare SHARE = FabricLoader.getInstance().getObjectShare();

    private static String render(class_1309 entity) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream drawn = new ByteArrayOutputStream();
        // The stream flushes on each println, so all drawn lines are in the buffer when render
        // returns.
        System.setOut(new PrintStream(drawn, true));
        try {
            Main.render(entity);
        } finally {
            System.setOut(out);
        }
        return drawn.toString();
    }

    @AfterEach
    void unshare() {
        // A key left as null reads back as null, the same as a key that was never put.
        SHARE.put("classnametags:active", null);
        SHARE.put("classnametags:extra_label_height", null);
    }

    @Test
    void mobDrawsCompactHpTextCentredOnIt() throws Exception {
        // The text "1.50M/2.00M" is 11 characters at 6 px each, which is 66 px, so -66/2 gives
        // x=-33.
        assertTrue(render(new class_1309(1500000F, 2000000F)).contains("\"1.50M/2.00M\" x=-33 "));
    }

    @Test
    void markedPlayerIsLiftedByTheLabelHeightAndLosesOnlyItsNameLine() throws Exception {
        SHARE.put("classnametags:active", true);
        String drawn = render(new class_1657(10F, 20F));
        // "10/20" is 30 px wide, giving x=-15. The expected height is 2.5, where unchanged HpBar
        // code would translate to 2.0. With extra_label_height set to 40, the test expects 3.0.
        assertTrue(drawn.contains("\"10/20\" x=-15 y=10 at (0.0, 2.5, 0.0)"));
        // HpBar draws the name line as the entity's simple class name, so its absence shows that
        // line was dropped.
        assertFalse(drawn.contains("class_1657"));
        SHARE.put("classnametags:extra_label_height", 40);
        assertTrue(render(new class_1657(10F, 20F)).contains("at (0.0, 3.0, 0.0)"));
    }

    @Test
    void mobAndPlayerWithStringMarkerKeepNameLineAndHeight() throws Exception {
        // Both class names are 10 characters, which is 60 px, so each name line is centred at
        // x=-30. It keeps y=0 and the plain 2.0 height.
        String kept = "\" x=-30 y=0 at (0.0, 2.0, 0.0)";
        SHARE.put("classnametags:active", true);
        assertTrue(render(new class_1309(10F, 20F)).contains("class_1309" + kept));
        // The marker here is the String "true" rather than a Boolean, and the test expects this to
        // leave the player's lines unchanged.
        SHARE.put("classnametags:active", "true");
        assertTrue(render(new class_1657(10F, 20F)).contains("class_1657" + kept));
    }

    @Test
    void healthBelowOneShowsOneAndAboveMaxIsCapped() throws Exception {
        // 0.4 is expected to show as 1, while exactly 0 stays 0. A health of 25 over a max of 20
        // is expected to show as 20.
        assertTrue(render(new class_1309(0.4F, 20F)).contains("\"1/20\""));
        assertTrue(render(new class_1309(0F, 20F)).contains("\"0/20\""));
        assertTrue(render(new class_1309(25F, 20F)).contains("\"20/20\""));
    }

    @Test
    void compactNumberFormatEdges() {
        // 999.9 is truncated, not rounded. 999_999 is expected to become "1.00M", and 1e18 stays
        // in T with no larger unit.
        assertEquals("999", CompactNumberFormat.format(999.9));
        assertEquals("-1500", CompactNumberFormat.format(-1500));
        assertEquals("1.00M", CompactNumberFormat.format(999_999));
        assertEquals("1000000.00T", CompactNumberFormat.format(1e18));
    }
}
