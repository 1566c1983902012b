/*
 * Turns a bundled JSON description of a multiblock model into registered blocks, one item and an
 * ordered list of placement offsets, all during mod startup. onInitialize calls loadStructure
 * first, then adds MAIN_ITEM to an item group only if loading produced one. The static
 * MODEL_BLOCKS map, the STRUCTURE_PLACEMENTS list and the MAIN_BLOCK and MAIN_ITEM fields are
 * shared state. ModelPartBlock reads the placements and the main block to build the structure in
 * the world, and the client initializer reads MODEL_BLOCKS.
 */
package selvonix;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import selvonix.block.ModelPartBlock;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FormulaRacer implements ModInitializer {
    /**
     * Serves both as the folder name in the resource path and as the namespace of every block and
     * item key built below.
     */
    public static final String MOD_ID = "formula-racer-7nh6trnd";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    private static final Gson GSON = new Gson();

    /**
     * Keyed by the block name with any namespace prefix removed, so "x:wheel" and "wheel" share
     * the key "wheel"; the client initializer iterates its values.
     */
    public static final Map<String, class_2248> MODEL_BLOCKS = new HashMap<>();

    /**
     * Holds one entry per JSON block entry in file order, including the entry at offset zero;
     * placeStructure walks this list in that order.
     */
    public static final List<BlockPlacement> STRUCTURE_PLACEMENTS = new ArrayList<>();

    /**
     * MAIN_BLOCK and MAIN_ITEM stay null if the structure file is missing or loading fails before
     * the first entry is registered.
     */
    public static class_2248 MAIN_BLOCK = null;
    public static class_1792 MAIN_ITEM = null;

    /**
     * Offsets are in the structure's unrotated frame; ModelPartBlock rotates the x and z values to
     * the placement facing and uses y unchanged.
     */
    public record BlockPlacement(int offsetX, int offsetY, int offsetZ, class_2248 block) {}

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Formula Racer multiblock mod...");

        loadStructure();

        // Without this guard a failed or empty load would pass null into the item-group entries.
        if (MAIN_ITEM != null) {
            ItemGroupEvents.modifyEntriesEvent(class_7706.field_40195)
                .register(entries -> entries.method_45421(MAIN_ITEM));
        }

        LOGGER.info("Formula Racer multiblock mod initialized! {} blocks registered", MODEL_BLOCKS.size());
    }

    private void loadStructure() {
        String structurePath = "/assets/" + MOD_ID + "/selvonix_structure.json";

        // try-with-resources closes the stream on every path, including the early return and a
        // parse failure.
        try (InputStream stream = getClass().getResourceAsStream(structurePath)) {
            // A missing resource is not an error: the method returns, leaving every collection
            // empty and both main fields null.
            if (stream == null) {
                LOGGER.warn("Structure file not found at {}", structurePath);
                return;
            }

            JsonObject structureInfo = GSON.fromJson(new InputStreamReader(stream), JsonObject.class);
            String modelName = structureInfo.get("model_name").getAsString();
            JsonArray blocks = structureInfo.getAsJsonArray("blocks");

            LOGGER.info("Loading model '{}' with {} blocks", modelName, blocks.size());
            String firstBlockName = null;

            int gridSize = structureInfo.has("grid_size") ? structureInfo.get("grid_size").getAsInt() : 3;

            for (int i = 0; i < blocks.size(); i++) {
                JsonObject blockInfo = blocks.get(i).getAsJsonObject();
                JsonArray offset = blockInfo.getAsJsonArray("offset");
                // Each entry must have an "offset" array of at least three integers and a
                // "block_id" string; otherwise an exception ends the whole load in the catch
                // below.
                String blockId = blockInfo.get("block_id").getAsString();

                int ox = offset.get(0).getAsInt();
                int oy = offset.get(1).getAsInt();
                int oz = offset.get(2).getAsInt();

                // "ns:wheel" gives "wheel"; with two colons, as in "a:b:c", only the middle part
                // "b" is kept.
                String blockName = blockId.contains(":") ? blockId.split(":")[1] : blockId;

                // The first entry in the array becomes the main block, whatever its offset.
                if (firstBlockName == null) {
                    firstBlockName = blockName;
                }

                class_5321<class_2248> blockKey = class_5321.method_29179(class_7924.field_41254, class_2960.method_60655(MOD_ID, blockName));

                boolean hasCustomShape = false;
                // The shape starts empty so that each box below is merged into it by union.
                class_265 shape = class_259.method_1073();

                // Box coordinates are given in pixels (1/16 of a block)
                if (blockInfo.has("shape_boxes")) {
                    // A box with maxY 8 becomes 8 / 16.0 = 0.5, half a block high.
                    for (JsonElement el : blockInfo.getAsJsonArray("shape_boxes")) {
                        JsonObject box = el.getAsJsonObject();
                        double minX = box.get("minX").getAsDouble();
                        double minY = box.get("minY").getAsDouble();
                        double minZ = box.get("minZ").getAsDouble();
                        double maxX = box.get("maxX").getAsDouble();
                        double maxY = box.get("maxY").getAsDouble();
                        double maxZ = box.get("maxZ").getAsDouble();

                        shape = class_259.method_1084(shape,
                            class_259.method_1081(minX / 16.0, minY / 16.0, minZ / 16.0,
                                              maxX / 16.0, maxY / 16.0, maxZ / 16.0));
                        hasCustomShape = true;
                    }
                }

                // "bounds" is used only when no box was read, so an empty "shape_boxes" array also
                // falls through to it.
                if (!hasCustomShape && blockInfo.has("bounds")) {
                    JsonObject bounds = blockInfo.getAsJsonObject("bounds");
                    double minX = bounds.get("minX").getAsDouble();
                    double minY = bounds.get("minY").getAsDouble();
                    double minZ = bounds.get("minZ").getAsDouble();
                    double maxX = bounds.get("maxX").getAsDouble();
                    double maxY = bounds.get("maxY").getAsDouble();
                    double maxZ = bounds.get("maxZ").getAsDouble();

                    shape = class_259.method_1081(minX / 16.0, minY / 16.0, minZ / 16.0,
                                              maxX / 16.0, maxY / 16.0, maxZ / 16.0);
                    hasCustomShape = true;
                }

                // Entries with neither key get the shape from method_1077; method_1097 runs only
                // on shapes built from JSON.
                if (!hasCustomShape) {
                    shape = class_259.method_1077();
                } else {
                    shape = shape.method_1097();
                }

                // Every part gets the same settings: the registry key, the value 1.5f, the same
                // sound group, method_22488 and a predicate that returns false for every state,
                // world and position.
                class_2248 block = new ModelPartBlock(
                    class_4970.class_2251.method_9637()
                        .method_63500(blockKey)
                        .method_9632(1.5f)
                        .method_9626(class_2498.field_11544)
                        .method_22488()
                        .method_26236((state, world, pos) -> false),
                    modelName,
                    shape
                );

                // The block is registered before it goes into the map and list, so if registration
                // throws, neither collection holds it.
                class_2378.method_39197(class_7923.field_41175, blockKey, block);
                MODEL_BLOCKS.put(blockName, block);
                STRUCTURE_PLACEMENTS.add(new BlockPlacement(ox, oy, oz, block));

                // Only an entry sharing the first entry's name reaches this branch, and it also
                // gets an item under the same name as its key.
                if (blockName.equals(firstBlockName)) {
                    MAIN_BLOCK = block;

                    class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(MOD_ID, blockName));
                    MAIN_ITEM = new class_1747(block, new class_1792.class_1793()
                        .method_63686(itemKey)
                        .method_7889(1)
                        .method_63685());
                    class_2378.method_39197(class_7923.field_41178, itemKey, MAIN_ITEM);
                    LOGGER.info("Registered main block item: {}", blockName);
                }

                LOGGER.debug("Registered block: {} at offset ({}, {}, {})",
                    blockName, ox, oy, oz);
            }

            LOGGER.info("Loaded {} blocks for model '{}'", STRUCTURE_PLACEMENTS.size(), modelName);

        } catch (Exception e) {
            LOGGER.error("Failed to load structure", e);
        }
    }

    /**
     * Returns the shared list itself, so callers see later additions and any change they make.
     */
    public static List<BlockPlacement> getStructurePlacements() {
        return STRUCTURE_PLACEMENTS;
    }

    /**
     * Compares by identity, so it returns false for every block while MAIN_BLOCK is null.
     */
    public static boolean isMainBlock(class_2248 block) {
        return MAIN_BLOCK == block;
    }
}
