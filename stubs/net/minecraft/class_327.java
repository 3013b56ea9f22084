/* Stand-in for Minecraft's text renderer (intermediary class_327): every character is 6 px wide. */
package net.minecraft;

public class class_327 {
    /** Width of the text in pixels. */
    public int method_1727(String text) {
        // Every character is 6 px here, unlike Minecraft, which sums each glyph's own width.
        return text.length() * 6;
    }
}
