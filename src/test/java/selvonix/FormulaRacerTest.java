/*
 * Checks what FormulaRacer's initializer leaves behind: the shared block and item registries, the
 * part shapes, the main item and its creative tab, and the colours that the client initializer
 * registers. Registration runs only once for the whole class, because the registries are static
 * and class_2378 throws on a second entry under the same key. The repeated-part test instead loads
 * the mod in a separate class loader that has its own copy of every static field, so its
 * registrations do not clash with the ones made here.
 */
package selvonix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_2248;
import net.minecraft.class_238;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FormulaRacerTest {
    @BeforeAll
    static void initialize() {
        if (FormulaRacer.MAIN_BLOCK == null) {
            new FormulaRacer().onInitialize();
        }
    }

    /**
     * Reads the boxes of a part's default state outline, passing no world or position.
     */
    private static Set<class_238> shapeOf(String part) {
        return FormulaRacer.MODEL_BLOCKS.get(part).method_9564().getOutlineShape(null, null).boxes();
    }

    @Test
    void initializeRegistersEveryPartAndTheMainItem() {
        assertEquals(Set.of("nose", "cockpit", "wheel", "rear_wing"), FormulaRacer.MODEL_BLOCKS.keySet());
        // Exactly four blocks are registered, one per part, and each key's path must be the name
        // of the part it maps to.
        assertEquals(4, class_7923.field_41175.entries.size());
        class_7923.field_41175.entries.forEach((key, block) -> {
            assertEquals(FormulaRacer.MOD_ID, key.value().namespace());
            assertSame(FormulaRacer.MODEL_BLOCKS.get(key.value().path()), block);
        });
        // The nose is a full slab a quarter block high, with a box half a block wide on top of it,
        // from y 0.25 to 0.5, running from z 0.25 to the far edge.
        assertEquals(Set.of(new class_238(0, 0, 0, 1, 0.25, 1), new class_238(0.25, 0.25, 0.25, 0.75, 0.5, 1)), shapeOf("nose"));
        assertEquals(Set.of(new class_238(0, 0, 0, 1, 0.625, 1)), shapeOf("cockpit"));
        assertEquals(Set.of(new class_238(0, 0, 0, 1, 1, 1)), shapeOf("wheel"));

        assertSame(FormulaRacer.MODEL_BLOCKS.get("nose"), FormulaRacer.MAIN_BLOCK);
        class_1747 item = (class_1747) FormulaRacer.MAIN_ITEM;
        // The main item is the only item registered, and it is keyed by the nose's id.
        assertEquals(List.of(item), List.copyOf(class_7923.field_41178.entries.values()));
        assertEquals("formula-racer-7nh6trnd:nose", class_7923.field_41178.entries.keySet().iterator().next().value().toString());
        assertSame(FormulaRacer.MAIN_BLOCK, item.block);
        assertEquals(1, item.maxCount);
        // Listing the building-blocks tab runs the mod's callback, which adds just the main item.
        assertEquals(List.of(item), ItemGroupEvents.entriesOf(class_7706.field_40195));
    }

    @Test
    void aRepeatedPartNameStopsLoadingAndKeepsTheBlocksBeforeIt(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("assets/formula-racer-7nh6trnd/selvonix_structure.json");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "{'model_name': 'm', 'blocks': [{'block_id': 'a', 'offset': [0, 0, 0]},"
            + "{'block_id': 'b', 'offset': [1, 0, 0]}, {'block_id': 'a', 'offset': [2, 0, 0]}, {'block_id': 'c', 'offset': [3, 0, 0]}]}");
        // The mod and the stand-in are loaded afresh, with this file in front of the shipped one
        List<URL> urls = new ArrayList<>(List.of(dir.toUri().toURL()));
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            urls.add(new File(entry).toURI().toURL());
        }
        // With the platform loader as parent, the application class loader is left out, so
        // FormulaRacer and the registries are defined again with empty statics.
        try (URLClassLoader loader = new URLClassLoader(urls.toArray(URL[]::new), ClassLoader.getPlatformClassLoader())) {
            Class<?> mod = loader.loadClass(FormulaRacer.class.getName());
            // Reflection is needed because the class loaded here is a different type from the
            // FormulaRacer imported at the top.
            mod.getMethod("onInitialize").invoke(mod.getConstructor().newInstance());
            // Loading stops at the third entry, which repeats a, so b is kept and c is never
            // registered.
            assertEquals(Set.of("a", "b"), ((Map<?, ?>) mod.getField("MODEL_BLOCKS").get(null)).keySet());
        }
    }

    @Test
    void clientColoursGiveTheTintIndexAndWhiteForNone() {
        new FormulaRacerClient().onInitializeClient();
        for (class_2248 block : FormulaRacer.MODEL_BLOCKS.values()) {
            // Tint index -1 gives white, 0xFFFFFF, while index 2 comes back as the colour 2.
            assertEquals(0xFFFFFF, ColorProviderRegistry.BLOCK.get(block).getColor(block.method_9564(), null, null, -1));
            assertEquals(2, ColorProviderRegistry.BLOCK.get(block).getColor(block.method_9564(), null, null, 2));
        }
    }
}
