// Stand-in for Minecraft's stream codec
package net.minecraft.network.codec;

import java.util.function.BiConsumer;
import java.util.function.Function;

public record StreamCodec<B, V>(BiConsumer<V, B> encoder, Function<B, V> decoder) {
}
