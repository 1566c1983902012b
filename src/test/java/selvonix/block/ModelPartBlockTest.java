/*
 * Exercises ModelPartBlock on worlds that record states and events. Placing the main item builds
 * the other parts around it, turned to the player's facing, and links each part to the main
 * block's position. Using any part plays sounds and particles at the structure. Links live in the
 * static BLOCK_TO_MAIN map, so it is cleared before each test, while registration runs only once
 * because the registries keep their entries for the whole run. A class_1937 built with true acts
 * as a client, and class_3218 acts as a server that also records particles.
 */
package selvonix.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3965;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import selvonix.FormulaRacer;

class ModelPartBlockTest {
    /**
     * The main block is always placed here. COCKPIT and WHEEL are where a placement made while
     * looking south puts those two parts, at offsets (1, 0, 1) and (3, 0, 2).
     */
    private static final class_2338 MAIN = new class_2338(10, 64, 10);
    private static final class_2338 COCKPIT = new class_2338(11, 64, 11);
    private static final class_2338 WHEEL = new class_2338(13, 64, 12);

    @BeforeEach
    void initialize() {
        if (FormulaRacer.MAIN_BLOCK == null) {
            new FormulaRacer().onInitialize();
        }
        ModelPartBlock.BLOCK_TO_MAIN.clear();
    }

    /** Places the main item at MAIN as the game does for a player looking the given way. */
    private static void place(class_1937 world, String look) {
        // Matches the direction by its lower-case name, as written in the CSV rows.
        class_2350 facing = Arrays.stream(class_2350.values()).filter(d -> d.toString().equals(look)).findFirst().orElseThrow();
        class_2680 state = FormulaRacer.MAIN_BLOCK.method_9605(new class_1750(facing));
        // The state is set before method_9567 runs, as in the game, so the main block is already
        // in place when the other parts are built.
        world.method_8652(MAIN, state, 3);
        FormulaRacer.MAIN_BLOCK.method_9567(world, MAIN, state, null, new class_1799(FormulaRacer.MAIN_ITEM));
    }

    /** Right-clicks the block at pos and returns the sounds and particles kept, one a line. */
    private static String use(class_1937 world, class_2338 pos, boolean sneaking) {
        // Every use is expected to return success (field_5812), on client and server alike.
        assertEquals(class_1269.field_5812, world.method_8320(pos).onUse(world, new class_1657(sneaking), new class_3965(pos)));
        // The events list keeps growing across calls until a test clears it.
        return String.join("\n", world.events);
    }

    /**
     * The block faces opposite to where the player looks. Looking south puts the wheel at (+3, 0,
     * +2) from MAIN and the rear wing at (+1, +1, +3). Looking north negates both offsets, and
     * west and east turn them a quarter: west gives (-2, 0, +3) and (-3, +1, +1).
     */
    @ParameterizedTest
    @CsvSource({"south, north, 13, 12, 11, 13", "north, south, 7, 8, 9, 7", "west, east, 8, 13, 7, 11", "east, west, 12, 7, 13, 9"})
    void placingBuildsEveryPartTurnedToTheFacing(String look, String facing, int wheelX, int wheelZ, int wingX, int wingZ) {
        class_3218 world = new class_3218();
        place(world, look);
        class_2338 wheel = new class_2338(wheelX, 64, wheelZ);
        class_2338 wing = new class_2338(wingX, 65, wingZ);
        // Four states: the main nose and the three other parts.
        assertEquals(4, world.states.size());
        assertSame(FormulaRacer.MODEL_BLOCKS.get("wheel"), world.method_8320(wheel).block());
        assertSame(FormulaRacer.MODEL_BLOCKS.get("rear_wing"), world.method_8320(wing).block());
        for (class_2338 pos : List.of(MAIN, wheel, wing)) {
            assertEquals(facing, world.method_8320(pos).method_11654(ModelPartBlock.FACING).toString());
            // Every part, the main one included, resolves to MAIN.
            assertEquals(MAIN, ModelPartBlock.getMainBlockPos(world, pos));
        }
    }

    @Test
    void placingLeavesTakenPositionsAndBuildsNothingOnAClient() {
        class_3218 world = new class_3218();
        class_2680 taken = FormulaRacer.MODEL_BLOCKS.get("cockpit").method_9564();
        // A different part already occupies the position where the wheel would go.
        world.method_8652(WHEEL, taken, 3);
        place(world, "south");
        // Placement leaves that exact state in place and does not link it, but it still builds and
        // links the cockpit.
        assertSame(taken, world.method_8320(WHEEL));
        assertNull(ModelPartBlock.getMainBlockPos(world, WHEEL));
        assertEquals(MAIN, ModelPartBlock.getMainBlockPos(world, COCKPIT));

        class_1937 client = new class_1937(true);
        place(client, "east");
        // On a client, only the main block that place sets itself exists, because method_9567
        // built nothing.
        assertEquals(1, client.states.size());
    }

    @Test
    void usingPlaysTheEngineAndSneakingTheHornAtTheStructure() {
        class_3218 world = new class_3218();
        place(world, "south");
        String engine = use(world, COCKPIT, false);
        // Clicking the cockpit plays the engine at (12, 66, 12), two blocks from MAIN on each
        // axis, and spawns particles at (12, 64.5, 14.5).
        assertTrue(engine.contains("sound field_14702 at 12.00 66.00 12.00"));
        assertTrue(engine.contains("particles field_11240 at 12.00 64.50 14.50"));
        // Cleared so that the horn check below sees only its own events.
        world.events.clear();
        // Sneaking on the wheel plays the horn twice at volume 3, pitch 1.5 then 1.2, at the same
        // point as the engine, then spawns particles at (12, 68.5, 12).
        assertTrue(use(world, WHEEL, true).startsWith("sound field_14793 at 12.00 66.00 12.00 volume 3.00 pitch 1.50\n"
            + "sound field_14793 at 12.00 66.00 12.00 volume 3.00 pitch 1.20\nparticles field_11224 at 12.00 68.50 12.00"));
    }

    @Test
    void anUnmappedPartIsItsOwnMainAndAClientKeepsNothing() {
        class_2680 wheel = FormulaRacer.MODEL_BLOCKS.get("wheel").method_9564();
        class_3218 world = new class_3218();
        // A wheel set directly has no link, since place never ran and the map was cleared.
        world.method_8652(MAIN, wheel, 3);
        // It still plays the engine two blocks from its own position on each axis, as a placed
        // structure does from MAIN.
        assertTrue(use(world, MAIN, false).startsWith("sound field_14702 at 12.00 66.00 12.00"));

        class_1937 client = new class_1937(true);
        client.method_8652(MAIN, wheel, 3);
        // On a client the use still succeeds but records neither sound nor particles.
        assertEquals("", use(client, MAIN, false));
    }

    @Test
    void breakingAPartForgetsOnlyItsLink() {
        class_3218 world = new class_3218();
        place(world, "south");
        // Replacing the cockpit with air on a server world calls the cockpit block's method_66388.
        world.method_8652(COCKPIT, class_2248.AIR.method_9564(), 3);
        // Only the broken part's link goes; the wheel and the main block still resolve to MAIN.
        assertNull(ModelPartBlock.getMainBlockPos(world, COCKPIT));
        assertEquals(MAIN, ModelPartBlock.getMainBlockPos(world, WHEEL));
        assertEquals(MAIN, ModelPartBlock.getMainBlockPos(world, MAIN));
    }
}
