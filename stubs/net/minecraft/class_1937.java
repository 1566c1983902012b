// Stand-in for Minecraft's World: block states by position, a client flag, a random source, and
// each sound played kept as a line of text for the host to print.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class class_1937 implements class_1922 {
    public final Map<class_2338, class_2680> states = new HashMap<>();
    public final List<String> events = new ArrayList<>();
    private final boolean client;
    private final class_5819 random = new class_5819();

    public class_1937(boolean client) {
        this.client = client;
    }

    public boolean method_8608() {
        return client;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, class_2248.AIR.method_9564());
    }

    /** Replacing a state of another block tells that block, as the game does on the server. */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = states.put(pos, state);
        if (old != null && old.block() != state.block() && this instanceof class_3218 server) {
            old.block().method_66388(old, server, pos, false);
        }
        return true;
    }

    public class_5819 method_8409() {
        return random;
    }

    public void method_43128(class_1657 player, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        events.add(String.format(Locale.ROOT, "sound %s at %.2f %.2f %.2f volume %.2f pitch %.2f", sound.id(), x, y, z, volume, pitch));
    }
}
