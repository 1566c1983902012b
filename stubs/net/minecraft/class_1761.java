// Stand-in for Minecraft's ItemGroup: only a type for the keys of creative tabs.
package net.minecraft;

public class class_1761 {
}
