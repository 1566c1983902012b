/*
 * Defines each part of the multiblock and the structure's behavior in the world. Placing the main
 * block on the server calls placeStructure, which lays the other parts from FormulaRacer's
 * placement list around it, rotated to the facing, and records every part's link to the main
 * position in BLOCK_TO_MAIN. Using any part looks up that main position to find the structure
 * center and play sounds and particles there. Removing a part deletes only its own link. Collision
 * and outline shapes come from the JSON-built shape fixed in the constructor.
 */
package selvonix.block;

import selvonix.FormulaRacer;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class ModelPartBlock extends class_2248 {
    /**
     * Every part carries a horizontal facing; the main block's facing decides how sibling offsets
     * are rotated.
     */
    public static final class_2754<class_2350> FACING = class_2741.field_12481;

    private final String modelName;
    /**
     * Fixed at construction and returned by both shape methods, whatever the state or position.
     */
    private final class_265 customShape;

    // Maps every placed part of a structure to the position of its main block, in each world
    public static final Map<class_1937, Map<class_2338, class_2338>> BLOCK_TO_MAIN = new WeakHashMap<>();

    /**
     * Used only as the height above the main block for the particles in the sneaking branch of the
     * use handler.
     */
    public static final int STRUCTURE_SIZE = 4;
    /**
     * The center sits 1.5 blocks from the main block's center along x and z, with the sign set by
     * facing, and 2 blocks above its base.
     */
    public static final double STRUCTURE_CENTER_OFFSET_X = 1.5;
    public static final double STRUCTURE_CENTER_OFFSET_Y = 2.0;
    public static final double STRUCTURE_CENTER_OFFSET_Z = 1.5;

    /**
     * Blocks made with this constructor get the shape from method_1077.
     */
    public ModelPartBlock(class_4970.class_2251 settings, String modelName) {
        this(settings, modelName, class_259.method_1077());
    }

    public ModelPartBlock(class_4970.class_2251 settings, String modelName, class_265 shape) {
        super(settings);
        this.modelName = modelName;
        this.customShape = shape.method_1097();
        // The default state faces field_11043; method_9605 overrides this when the block is
        // placed.
        this.method_9590(this.method_9595().method_11664().method_11657(FACING, class_2350.field_11043));
    }

    public String getModelName() {
        return this.modelName;
    }

    /**
     * Returns null when the world has no map yet or when the position was never linked or has been
     * unlinked.
     */
    public static class_2338 getMainBlockPos(class_1937 world, class_2338 pos) {
        return BLOCK_TO_MAIN.getOrDefault(world, Map.of()).get(pos);
    }

    /**
     * For main position (10, 64, 20), the default case gives (12.0, 66.0, 22.0) and field_11035
     * gives (9.0, 66.0, 19.0).
     */
    private static double[] getStructureCenterWorld(class_2338 mainPos, class_2350 facing) {
        double cxOff, czOff;
        switch (facing) {
            case field_11035 -> { cxOff = -STRUCTURE_CENTER_OFFSET_X; czOff = -STRUCTURE_CENTER_OFFSET_Z; }
            case field_11034 -> { cxOff = -STRUCTURE_CENTER_OFFSET_X; czOff = STRUCTURE_CENTER_OFFSET_Z; }
            case field_11039 -> { cxOff = STRUCTURE_CENTER_OFFSET_X; czOff = -STRUCTURE_CENTER_OFFSET_Z; }
            default    -> { cxOff = STRUCTURE_CENTER_OFFSET_X; czOff = STRUCTURE_CENTER_OFFSET_Z; }
        }
        return new double[]{
            mainPos.method_10263() + 0.5 + cxOff,
            mainPos.method_10264() + STRUCTURE_CENTER_OFFSET_Y,
            mainPos.method_10260() + 0.5 + czOff
        };
    }

    // Rotates a horizontal structure offset to match the placement facing
    private int[] rotateOffset(int offsetX, int offsetZ, class_2350 facing) {
        // Offset (2, 1) becomes (-2, -1) for field_11035, (-1, 2) for field_11034, (1, -2) for
        // field_11039 and stays (2, 1) otherwise.
        return switch (facing) {
            case field_11035 -> new int[]{-offsetX, -offsetZ};
            case field_11034 -> new int[]{-offsetZ, offsetX};
            case field_11039 -> new int[]{offsetZ, -offsetX};
            default    -> new int[]{offsetX, offsetZ};
        };
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The state's facing is the opposite of the direction given by the placement context.
        return this.method_9564().method_11657(FACING, ctx.method_8042().method_10153());
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
        super.method_9567(world, pos, state, placer, itemStack);
        // Only the main block triggers placement, and only when method_8608 is false; siblings
        // placed by placeStructure never reach it, since isMainBlock rejects them.
        if (!world.method_8608() && FormulaRacer.isMainBlock(this)) {
            class_2350 facing = state.method_11654(FACING);
            placeStructure((class_3218) world, pos, facing);
        }
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!world.method_8608()) {
            class_2338 mainPos = getMainBlockPos(world, pos);
            // An unlinked part, such as one whose link was removed, is treated as its own main
            // block.
            if (mainPos == null) mainPos = pos;

            class_2680 mainState = world.method_8320(mainPos);
            // If the block at the main position no longer has FACING, field_11043 is used so the
            // center can still be computed.
            class_2350 facing = mainState.method_28498(FACING) ? mainState.method_11654(FACING) : class_2350.field_11043;

            double[] center = getStructureCenterWorld(mainPos, facing);
            double cx = center[0];
            double cy = center[1];
            double cz = center[2];

            class_3218 serverWorld = (class_3218) world;

            // Sneaking plays two copies of one sound at pitches 1.5 and 1.2 with a burst above the
            // structure; otherwise exhaust sounds and particles play.
            if (player.method_5715()) {
                world.method_43128(null, cx, cy, cz,
                        class_3417.field_14793.comp_349(),
                        class_3419.field_15245, 3.0F, 1.5F);
                world.method_43128(null, cx, cy, cz,
                        class_3417.field_14793.comp_349(),
                        class_3419.field_15245, 3.0F, 1.2F);
                serverWorld.method_14199(class_2398.field_11224, false, false,
                        cx, mainPos.method_10264() + STRUCTURE_SIZE + 0.5, cz,
                        5, 0.5, 0.2, 0.5, 0.0);
            } else {
                // The pitch falls between 0.4 and 0.65, assuming method_43057 returns a value from
                // 0 up to 1.
                float basePitch = 0.4F + world.method_8409().method_43057() * 0.25F;
                world.method_43128(null, cx, cy, cz,
                        class_3417.field_14702, class_3419.field_15245, 1.8F, basePitch);
                world.method_43128(null, cx, cy, cz,
                        class_3417.field_14970, class_3419.field_15245, 0.6F,
                        0.3F + world.method_8409().method_43057() * 0.15F);

                // The exhaust sits 2.5 blocks behind the center; a rear direction with x component
                // -1 and z 0 puts it at cx - 2.5, cz.
                class_2350 rearDir = facing.method_10153();
                double exhaustX = cx + rearDir.method_10148() * 2.5;
                double exhaustZ = cz + rearDir.method_10165() * 2.5;
                double exhaustY = mainPos.method_10264() + 0.5;

                serverWorld.method_14199(class_2398.field_11240, false, false,
                        exhaustX, exhaustY, exhaustZ,
                        8, 0.15, 0.1, 0.15, 0.04);
                serverWorld.method_14199(class_2398.field_11237, false, false,
                        exhaustX, exhaustY + 0.3, exhaustZ,
                        5, 0.25, 0.15, 0.25, 0.02);
                serverWorld.method_14199(class_2398.field_17430, false, false,
                        exhaustX, exhaustY + 0.6, exhaustZ,
                        3, 0.1, 0.0, 0.1, 0.005);
                serverWorld.method_14199(class_2398.field_11204, false, false,
                        cx, mainPos.method_10264() + 0.1, cz,
                        6, 1.0, 0.05, 1.0, 0.01);
            }
        }
        // The same result is returned on both sides, including when nothing was played because
        // method_8608 was true.
        return class_1269.field_5812;
    }

    @Override
    protected void method_66388(class_2680 state, class_3218 world, class_2338 pos, boolean moved) {
        // Only this position's link is dropped; the other parts keep pointing at the main block
        // even after it is broken.
        Map<class_2338, class_2338> links = BLOCK_TO_MAIN.get(world);
        if (links != null) links.remove(pos);
        super.method_66388(state, world, pos, moved);
    }

    @Override
    protected class_265 method_9530(final class_2680 state, final class_1922 world, final class_2338 pos, final class_3726 context) {
        return customShape;
    }

    @Override
    protected class_265 method_9549(final class_2680 state, final class_1922 world, final class_2338 pos, final class_3726 context) {
        return customShape;
    }

    @Override
    protected boolean method_9579(class_2680 state) {
        return true;
    }

    private void placeStructure(class_3218 world, class_2338 origin, class_2350 facing) {
        // The world's map is created on first use, and the origin is linked to itself so
        // getMainBlockPos resolves for the main block too.
        Map<class_2338, class_2338> links = BLOCK_TO_MAIN.computeIfAbsent(world, w -> new HashMap<>());
        links.put(origin.method_10062(), origin.method_10062());

        for (FormulaRacer.BlockPlacement placement : FormulaRacer.getStructurePlacements()) {
            // The zero-offset placement is skipped because the main block already occupies the
            // origin.
            if (placement.offsetX() == 0 && placement.offsetY() == 0 && placement.offsetZ() == 0) {
                continue;
            }

            int[] rotated = rotateOffset(placement.offsetX(), placement.offsetZ(), facing);
            class_2338 targetPos = origin.method_10069(rotated[0], placement.offsetY(), rotated[1]);

            // A part is placed and linked only when the target's current state passes
            // method_45474; otherwise that part is left out and stays unlinked.
            if (world.method_8320(targetPos).method_45474()) {
                class_2680 siblingState = placement.block().method_9564()
                    .method_11657(FACING, facing);
                world.method_8652(targetPos, siblingState, 3);
                links.put(targetPos.method_10062(), origin.method_10062());
            }
        }
    }
}
