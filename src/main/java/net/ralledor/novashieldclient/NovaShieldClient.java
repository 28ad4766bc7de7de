/*
 * Registers one custom play payload for both directions and replies to each incoming one with a
 * report of the client's loaded mods. The incoming bytes hold a protocol string and a nonce. If
 * the protocol matches, the reply echoes the nonce and adds the client version, the mod count and
 * an id/version pair for each mod. VerificationPayload carries these bytes unchanged, with no
 * length prefix of its own.
 */
package net.ralledor.novashieldclient;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Comparator;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public final class NovaShieldClient implements ClientModInitializer {
	private static final String PROTOCOL_VERSION = "1";
	private static final String CLIENT_VERSION = "1.0.0";

	@Override
	public void onInitializeClient() {
		// The same type is both received and sent back, so it is registered for each direction.
		PayloadTypeRegistry.clientboundPlay().register(VerificationPayload.TYPE, VerificationPayload.CODEC);
		PayloadTypeRegistry.serverboundPlay().register(VerificationPayload.TYPE, VerificationPayload.CODEC);
		// Answers the server's challenge with the nonce and the installed mods sorted by id
		ClientPlayNetworking.registerGlobalReceiver(VerificationPayload.TYPE, (payload, context) -> {
			// readUTF expects a two-byte length prefix, so truncated data throws EOFException, an
			// IOException, which is caught and means no reply is sent.
			try (DataInputStream input = new DataInputStream(new ByteArrayInputStream(payload.data()))) {
				String protocol = input.readUTF();
				String nonce = input.readUTF();
				// A challenge with a different protocol string is dropped silently, with no reply.
				if (!PROTOCOL_VERSION.equals(protocol)) {
					return;
				}

				// Sorting by id makes the same set of mods always produce the same bytes.
				List<ModContainer> mods = FabricLoader.getInstance().getAllMods().stream()
						.sorted(Comparator.comparing(mod -> mod.getMetadata().getId()))
						.toList();
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				try (DataOutputStream output = new DataOutputStream(bytes)) {
					output.writeUTF(PROTOCOL_VERSION);
					output.writeUTF(nonce);
					output.writeUTF(CLIENT_VERSION);
					// The count comes before the pairs so the reader knows how many id/version
					// pairs follow.
					output.writeInt(mods.size());
					for (ModContainer mod : mods) {
						output.writeUTF(mod.getMetadata().getId());
						output.writeUTF(mod.getMetadata().getVersion().getFriendlyString());
					}
				}

				// The stream is already closed here, so the bytes are complete, and the send runs
				// on the client thread.
				context.client().execute(() -> ClientPlayNetworking.send(new VerificationPayload(bytes.toByteArray())));
			} catch (IOException ignored) {
			}
		});
	}

	private record VerificationPayload(byte[] data) implements CustomPacketPayload {
		private static final Type<VerificationPayload> TYPE = new Type<>(Identifier.fromNamespaceAndPath("novashield", "verify"));
		private static final StreamCodec<RegistryFriendlyByteBuf, VerificationPayload> CODEC =
				CustomPacketPayload.codec(VerificationPayload::write, VerificationPayload::read);

		private static VerificationPayload read(FriendlyByteBuf buffer) {
			// Takes every remaining readable byte, so the payload is the whole packet body.
			byte[] data = new byte[buffer.readableBytes()];
			buffer.readBytes(data);
			return new VerificationPayload(data);
		}

		private void write(FriendlyByteBuf buffer) {
			buffer.writeBytes(data);
		}

		@Override
		public Type<? extends CustomPacketPayload> type() {
			return TYPE;
		}
	}
}
