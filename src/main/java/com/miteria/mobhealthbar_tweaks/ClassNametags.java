package com.miteria.mobhealthbar_tweaks;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ObjectShare;

/** Reads ClassNametags' values from the fabric Object Share (active marker +
 *  label height), so the HP bar can lift clear of any class nametag. */
public final class ClassNametags {

    /** Label height in pixels, used if no numeric value is shared. */
    private static final float DEFAULT_LABEL_HEIGHT = 20.0F;
    /** Scale that converts the pixel label height into world units. */
    private static final float LABEL_SCALE = 0.025F;

    private ClassNametags() {}

    /** True when ClassNametags has shared its active marker as {@code true}. */
    public static boolean active() {
        // Only a shared Boolean true counts; a missing key, a string "true" or any other type
        // reads as inactive.
        return Boolean.TRUE.equals(share().get("classnametags:active"));
    }

    /** World-unit lift ClassNametags' label occupies above its origin. */
    public static float barRaise() {
        Object h = share().get("classnametags:extra_label_height");
        // Any Number type is accepted; a missing or non-numeric value falls back to the default,
        // so the bar still lifts.
        float extra = h instanceof Number n ? n.floatValue() : DEFAULT_LABEL_HEIGHT;
        // With the default, 20 pixels times 0.025 gives a lift of 0.5 world units.
        return extra * LABEL_SCALE;
    }

    private static ObjectShare share() {
        return FabricLoader.getInstance().getObjectShare();
    }
}
