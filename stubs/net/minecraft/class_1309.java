/* Stand-in for Minecraft's living entity (intermediary class_1309): only health and max health. */
package net.minecraft;

public class class_1309 {
    private final float health;
    private final float maxHealth;

    /**
     * Health is kept as given, unlike Minecraft's setHealth, which clamps it to 0..max.
     */
    public class_1309(float health, float maxHealth) {
        this.health = health;
        this.maxHealth = maxHealth;
    }

    public float method_6063() {
        return maxHealth;
    }

    public float method_6032() {
        return health;
    }
}
