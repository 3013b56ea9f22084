/* Stand-in for the health-bar mod's GuiHelper: prints each line instead of drawing it. */
package com.minecraftserverzone.mobhealthbar.setup;

import net.minecraft.class_327;
import net.minecraft.class_4587;

public class GuiHelper {
    public static void drawString(class_4587 ms, class_327 font, String text, int x, int y, int color, boolean shadow) {
        System.out.println("\"" + text + "\" x=" + x + " y=" + y + " at " + ms);
    }
}
