/*
 * Swaps the second line of text that HpBar's render measures and draws for a compact health/max
 * string. Both wrappers rebuild that string from the entity's current and maximum health and
 * ignore the text passed in. The measured width and the drawn text therefore come from the same
 * string, which keeps the layout built on that width aligned.
 */
package com.miteria.mobhealthbar_tweaks.mixin;

import com.miteria.mobhealthbar_tweaks.CompactNumberFormat;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.minecraftserverzone.mobhealthbar.gui.HpBar;

import net.minecraft.class_1309;
import net.minecraft.class_327;
import net.minecraft.class_4587;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Compact HP text: health between zero and one shows as 1, health is capped
 * at the maximum, and values of a thousand or more are shown with 2 decimals
 * and a K/M/B/T suffix (e.g. 1,500,000 becomes 1.50M).
 */
@Mixin(HpBar.class)
public abstract class HpBarTextMixin {

    @Unique
    private static String mobhealthbar_tweaks$compactHpText(class_1309 entity) {
        // Both numbers go through the formatter, so a max of 2500.7 prints as 2.50K and 999.9
        // prints as 999.
        float max = entity.method_6063();
        float hp = entity.method_6032();
        // Without this step, 0.4 health would truncate to 0 in the formatter.
        if (hp > 0F && hp < 1F) hp = 1F;
        if (hp > max) hp = max;
        return CompactNumberFormat.format(hp) + "/" + CompactNumberFormat.format(max);
    }

    @WrapOperation(method = "render(Lnet/minecraft/class_4587;Lnet/minecraft/class_1309;)V",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_327;method_1727(Ljava/lang/String;)I",
                    ordinal = 1))
    private static int mobhealthbar_tweaks$compactHpTextWidth(class_327 font, String text,
            Operation<Integer> original,
            @Local(argsOnly = true) class_1309 entity) {
        // Measures the compact string, not the original text, so the width used for placement
        // matches what the drawString wrapper below draws.
        return original.call(font, mobhealthbar_tweaks$compactHpText(entity));
    }

    @WrapOperation(method = "render(Lnet/minecraft/class_4587;Lnet/minecraft/class_1309;)V",
            at = @At(value = "INVOKE",
                    target = "Lcom/minecraftserverzone/mobhealthbar/setup/GuiHelper;drawString(Lnet/minecraft/class_4587;Lnet/minecraft/class_327;Ljava/lang/String;IIIZ)V",
                    ordinal = 1))
    private static void mobhealthbar_tweaks$drawCompactHpText(class_4587 ms, class_327 font,
            String text, int x, int y, int color, boolean shadow,
            Operation<Void> original,
            @Local(argsOnly = true) class_1309 entity) {
        // Ordinal 1 is the second drawString call; HpBarPlayerMixin wraps the first one.
        original.call(ms, font, mobhealthbar_tweaks$compactHpText(entity), x, y, color, shadow);
    }
}
