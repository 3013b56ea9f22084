/* Stand-in for the health-bar mod's HpBar: a name line, then an HP line. */
package com.minecraftserverzone.mobhealthbar.gui;

import com.minecraftserverzone.mobhealthbar.setup.GuiHelper;
import net.minecraft.class_1309;
import net.minecraft.class_327;
import net.minecraft.class_4587;

public class HpBar {
    private static final class_327 FONT = new class_327();

    public static void render(class_4587 ms, class_1309 entity) {
        ms.method_22904(0.0, 2.0, 0.0);
        String name = entity.getClass().getSimpleName();
        GuiHelper.drawString(ms, FONT, name, -FONT.method_1727(name) / 2, 0, 0xFFFFFF, true);
        String hp = (int) entity.method_6032() + "/" + (int) entity.method_6063();
        GuiHelper.drawString(ms, FONT, hp, -FONT.method_1727(hp) / 2, 10, 0xFF5555, true);
    }
}
