/* Stand-in for Minecraft's matrix stack (intermediary class_4587): keeps only the translation. */
package net.minecraft;

public class class_4587 {
    private double x, y, z;

    /** Translates by the given offsets. */
    public void method_22904(double x, double y, double z) {
        this.x += x;
        this.y += y;
        this.z += z;
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ", " + z + ")";
    }
}
