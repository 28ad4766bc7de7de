// Stand-in for Minecraft's custom payload
package net.minecraft.network.protocol.common.custom;

import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

public interface CustomPacketPayload {
	Type<?> type();

	static <B, T> StreamCodec<B, T> codec(BiConsumer<T, B> encoder, Function<B, T> decoder) {
		return new StreamCodec<>(encoder, decoder);
	}

	record Type<T>(Identifier id) {
	}
}
