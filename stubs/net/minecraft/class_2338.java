// Stand-in for Minecraft's BlockPos: an immutable x, y, z.
package net.minecraft;

public record class_2338(int x, int y, int z) {
    public int method_10263() {
        return x;
    }

    public int method_10264() {
        return y;
    }

    public int method_10260() {
        return z;
    }

    public class_2338 method_10062() {
        return this;
    }

    public class_2338 method_10069(int dx, int dy, int dz) {
        return new class_2338(x + dx, y + dy, z + dz);
    }

    /**
     * Minecraft prints a position with field names in braces; this prints only x y z.
     */
    @Override
    public String toString() {
        return x + " " + y + " " + z;
    }
}
