// Stand-in for the game, doing the game's part and no more: it loads the mod from fabric.mod.json as
// the game does, then takes a player's actions from standard input, one a line, against one server
// world, and prints what each did.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import selvonix.block.ModelPartBlock;

public class Game {
    private static final String USAGE = "usage: place X Y Z north|south|east|west | use X Y Z | sneak X Y Z | break X Y Z | look X Y Z";

    public static void main(String[] args) throws Exception {
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(Game.class.getResourceAsStream("/fabric.mod.json")))
            .getAsJsonObject().getAsJsonObject("entrypoints");
        // Fabric Loader also accepts entries written as objects with a value and an adapter, and
        // treats a missing list as empty; here each entry must be a plain class name and both
        // lists must exist.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        // Client entrypoints run here in the same process as the main ones, where Fabric runs them
        // only on the physical client.
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
        class_7923.field_41175.entries.keySet().forEach(key -> System.out.println("block " + key.value()));
        class_7923.field_41178.entries.forEach((key, item) -> System.out.println("item " + key.value() + " stacks to " + item.maxCount));
        ItemGroupEvents.entriesOf(class_7706.field_40195).forEach(item ->
            System.out.println("tab " + class_7706.field_40195.value() + " lists " + name(class_7923.field_41178, item)));

        class_3218 world = new class_3218();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            class_2338 pos;
            class_2350 look = null;
            try {
                pos = new class_2338(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
                if (words[0].equals("place")) {
                    look = Arrays.stream(class_2350.values()).filter(d -> d.toString().equals(words[4])).findFirst().orElseThrow();
                }
            } catch (RuntimeException e) {
                System.out.println(USAGE);
                continue;
            }
            class_2680 state = world.method_8320(pos);
            switch (words[0]) {
                case "place" -> place(world, pos, look);
                case "use", "sneak" -> {
                    System.out.println("result " + state.onUse(world, new class_1657(words[0].equals("sneak")), new class_3965(pos)));
                    world.events.forEach(System.out::println);
                    world.events.clear();
                }
                case "break" -> {
                    // Breaking only swaps in air; Minecraft's breaking also runs the block's break
                    // hooks and drops.
                    world.method_8652(pos, class_2248.AIR.method_9564(), 3);
                    System.out.println("broke " + describe(state));
                }
                case "look" -> {
                    System.out.println(describe(state) + ", main block at " + ModelPartBlock.getMainBlockPos(world, pos));
                    System.out.println("outline " + state.getOutlineShape(world, pos).boxes());
                    System.out.println("collision " + state.getCollisionShape(world, pos).boxes());
                    ColorProviderRegistry.Provider colors = ColorProviderRegistry.BLOCK.get(state.block());
                    System.out.println(colors == null ? "no colour provider" : String.format("colours %06x %06x",
                        colors.getColor(state, world, pos, -1), colors.getColor(state, world, pos, 0)));
                }
                default -> System.out.println(USAGE);
            }
        }
    }

    /** A player looking the given way places the held item, and the placed block may build more. */
    private static void place(class_3218 world, class_2338 pos, class_2350 look) {
        if (!world.method_8320(pos).method_45474()) {
            System.out.println("refused: " + pos + " is taken");
            return;
        }
        // Always places the first registered item, not whatever item the player holds.
        class_1747 item = (class_1747) class_7923.field_41178.entries.values().iterator().next();
        Map<class_2338, class_2680> before = new HashMap<>(world.states);
        class_2680 state = item.block.method_9605(new class_1750(look));
        world.method_8652(pos, state, 3);
        item.block.method_9567(world, pos, state, new class_1657(false), new class_1799(item));
        world.states.forEach((at, now) -> {
            if (!now.equals(before.get(at))) {
                System.out.println("set " + at + " " + describe(now));
            }
        });
    }

    private static String describe(class_2680 state) {
        String facing = state.method_28498(ModelPartBlock.FACING) ? " facing " + state.method_11654(ModelPartBlock.FACING) : "";
        return name(class_7923.field_41175, state.block()) + facing;
    }

    private static <T> String name(class_2378<T> registry, T entry) {
        return registry.entries.entrySet().stream().filter(e -> e.getValue() == entry)
            .map(e -> e.getKey().value().toString()).findFirst().orElse("air");
    }
}
