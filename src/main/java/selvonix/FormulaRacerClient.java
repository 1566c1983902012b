/*
 * Registers a color provider for every block that the common initializer put into MODEL_BLOCKS; if
 * that map is empty, none is registered.
 */
package selvonix;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.minecraft.class_2248;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class FormulaRacerClient implements ClientModInitializer {
    private static final Logger LOGGER = LoggerFactory.getLogger("FormulaRacerClient");

    @Override
    public void onInitializeClient() {
        LOGGER.info("Initializing Formula Racer client...");

        for (class_2248 block : FormulaRacer.MODEL_BLOCKS.values()) {
            // A tintIndex of -1 yields white 0xFFFFFF; any other index is returned as the color
            // itself, so index 0 yields 0 and index 2 yields 2.
            ColorProviderRegistry.BLOCK.register(
                (state, world, pos, tintIndex) -> tintIndex == -1 ? 0xFFFFFF : tintIndex,
                block
            );
        }

        LOGGER.info("Formula Racer client initialized!");
    }
}
