package com.miteria.mobhealthbar_tweaks.mixin;

import com.miteria.mobhealthbar_tweaks.ClassNametags;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.minecraftserverzone.mobhealthbar.gui.HpBar;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_327;
import net.minecraft.class_4587;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/** Raise a player's HP bar clear of their ClassNametags class line. */
@Mixin(HpBar.class)
public abstract class HpBarPlayerMixin {

    /**
     * Raise the bar translate (first ordinal) for players, a fixed amount
     * sized to ClassNametags' label height, so the two don't overlap.
     */
    @WrapOperation(method = "render(Lnet/minecraft/class_4587;Lnet/minecraft/class_1309;)V",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_4587;method_22904(DDD)V", ordinal = 0))
    private static void mobhealthbar_tweaks$raisePlayerBar(
            class_4587 ms, double x, double y, double z,
            Operation<Void> original,
            @Local(argsOnly = true) class_1309 entity) {
        // Both checks run on every player bar; the lift is added only when the marker is true, and
        // other entities keep the original height.
        if (entity instanceof class_1657 && ClassNametags.active()) {
            // The raise lands on the first translate only, so later translates in render stay
            // relative to this lifted origin.
            y += ClassNametags.barRaise();
        }
        // The original translate always runs, with or without the lift, so the matrix stack stays
        // balanced for the later pop.
        original.call(ms, x, y, z);
    }

    /**
     * Skip the first drawn text line for players only, while ClassNametags is
     * active; other entities keep it.
     */
    @WrapOperation(method = "render(Lnet/minecraft/class_4587;Lnet/minecraft/class_1309;)V",
            at = @At(value = "INVOKE",
                    target = "Lcom/minecraftserverzone/mobhealthbar/setup/GuiHelper;drawString(Lnet/minecraft/class_4587;Lnet/minecraft/class_327;Ljava/lang/String;IIIZ)V",
                    ordinal = 0))
    private static void mobhealthbar_tweaks$skipPlayerNameLine(
            class_4587 ms, class_327 font, String text, int x, int y, int color, boolean shadow,
            Operation<Void> original,
            @Local(argsOnly = true) class_1309 entity) {
        // Returning without calling the original suppresses only the first drawString; the second
        // drawString, which carries HP text, still runs.
        if (entity instanceof class_1657 && ClassNametags.active()) return;
        original.call(ms, font, text, x, y, color, shadow);
    }
}
