// Stand-in for Minecraft's AbstractBlock: here only the block settings, which keep the values given
// to them.
package net.minecraft;

public abstract class class_4970 {
    public static class class_2251 {
        public class_5321<class_2248> registryKey;
        public float hardness;
        public float resistance;
        public class_2498 soundGroup;
        public boolean opaque = true;
        public ContextPredicate solidBlockPredicate;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_63500(class_5321<class_2248> key) {
            registryKey = key;
            return this;
        }

        public class_2251 method_9632(float strength) {
            hardness = strength;
            resistance = strength;
            return this;
        }

        public class_2251 method_9626(class_2498 group) {
            soundGroup = group;
            return this;
        }

        public class_2251 method_22488() {
            opaque = false;
            return this;
        }

        public class_2251 method_26236(ContextPredicate predicate) {
            solidBlockPredicate = predicate;
            return this;
        }
    }

    public interface ContextPredicate {
        boolean test(class_2680 state, class_1922 world, class_2338 pos);
    }
}
