/* Example, playing the game's part: renders the HP bar of a mob, a player, and a player marked by
 * ClassNametags. Arguments: health and max health. */
package net.minecraft.client.main;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.MixinLoader;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_4587;

public class Main {
    public static void main(String[] args) throws Exception {
        float health = args.length > 0 ? Float.parseFloat(args[0]) : 1500000F;
        float maxHealth = args.length > 1 ? Float.parseFloat(args[1]) : 2000000F;
        class_1657 player = new class_1657(health, maxHealth);
        render(new class_1309(health, maxHealth));
        render(player);
        FabricLoader.getInstance().getObjectShare().put("classnametags:active", true);
        render(player);
    }

    /** Renders the entity's HP bar with the mod's mixins applied. */
    public static void render(class_1309 entity) throws Exception {
        Class.forName("com.minecraftserverzone.mobhealthbar.gui.HpBar", true, MixinLoader.load())
                .getMethod("render", class_4587.class, class_1309.class).invoke(null, new class_4587(), entity);
    }
}
