// Stand-in for Fabric API's client networking: the server is standard input and output
package net.fabricmc.fabric.api.client.networking.v1;

import java.io.IOException;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class ClientPlayNetworking {
	private static PlayPayloadHandler<CustomPacketPayload> handler;

	public static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
		// Keeps only the last handler and ignores the type, unlike Fabric API, which registers a
		// receiver for each payload type.
		ClientPlayNetworking.handler = (PlayPayloadHandler<CustomPacketPayload>) handler;
	}

	public static void receive() throws IOException {
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
		buffer.writeBytes(System.in.readAllBytes());
		handler.receive(PayloadTypeRegistry.clientboundPlay().codec.decoder().apply(buffer), () -> Runnable::run);
	}

	public static void send(CustomPacketPayload payload) {
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
		PayloadTypeRegistry.serverboundPlay().codec.encoder().accept(payload, buffer);
		System.out.writeBytes(buffer.toByteArray());
	}

	public interface PlayPayloadHandler<T> {
		void receive(T payload, Context context);
	}

	public interface Context {
		Executor client();
	}
}
