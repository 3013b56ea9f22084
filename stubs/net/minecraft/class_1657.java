/* Stand-in for Minecraft's player (intermediary class_1657). */
package net.minecraft;

public class class_1657 extends class_1309 {
    public class_1657(float health, float maxHealth) {
        super(health, maxHealth);
    }
}
