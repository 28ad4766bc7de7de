// Stand-in for Minecraft's play buffer
package net.minecraft.network;

/**
 * Holds no registry access, unlike Minecraft's.
 */
public final class RegistryFriendlyByteBuf extends FriendlyByteBuf {
}
