// Stand-in for Minecraft's packet buffer
package net.minecraft.network;

import java.io.ByteArrayOutputStream;

public class FriendlyByteBuf extends ByteArrayOutputStream {
	private int readerIndex;

	public int readableBytes() {
		return count - readerIndex;
	}

	public void readBytes(byte[] destination) {
		// Has no readable-bytes check, unlike Netty, which throws.
		System.arraycopy(buf, readerIndex, destination, 0, destination.length);
		readerIndex += destination.length;
	}
}
