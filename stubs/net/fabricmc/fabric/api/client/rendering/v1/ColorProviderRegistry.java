// Stand-in for Fabric API's colour provider registry: keeps one provider per block.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

public final class ColorProviderRegistry {
    public static final ColorProviderRegistry BLOCK = new ColorProviderRegistry();

    private final Map<class_2248, Provider> providers = new HashMap<>();

    public void register(Provider provider, class_2248... blocks) {
        for (class_2248 block : blocks) {
            providers.put(block, provider);
        }
    }

    public Provider get(class_2248 block) {
        return providers.get(block);
    }

    /**
     * Fabric API's registry is generic over Minecraft's block colour provider type rather than
     * this nested interface.
     */
    public interface Provider {
        int getColor(class_2680 state, class_1922 world, class_2338 pos, int tintIndex);
    }
}
