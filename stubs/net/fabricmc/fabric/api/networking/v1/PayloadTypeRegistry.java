// Stand-in for Fabric API's payload type registry, one a direction
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public enum PayloadTypeRegistry {
	CLIENTBOUND_PLAY, SERVERBOUND_PLAY;

	public StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload> codec;

	public static PayloadTypeRegistry clientboundPlay() {
		return CLIENTBOUND_PLAY;
	}

	public static PayloadTypeRegistry serverboundPlay() {
		return SERVERBOUND_PLAY;
	}

	public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<RegistryFriendlyByteBuf, T> codec) {
		// Ignores the type, so each call replaces the direction's single codec, unlike Fabric API.
		this.codec = (StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload>) codec;
	}
}
