// Stand-in for Fabric Loader, and the host's start
package net.fabricmc.loader.api;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.ralledor.novashieldclient.NovaShieldClient;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();

	private final List<ModContainer> mods = new ArrayList<>();

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	public List<ModContainer> getAllMods() {
		return mods;
	}

	// Each argument ID@VERSION is an installed mod
	public static void main(String[] args) throws IOException {
		// Mods come only from the arguments and are not discovered from mod files as Fabric Loader
		// does.
		for (String arg : args) {
			String[] idAndVersion = arg.split("@", 2);
			INSTANCE.mods.add(new ModContainer(new ModContainer.Metadata(idAndVersion[0], new ModContainer.Version(idAndVersion[1]))));
		}
		new NovaShieldClient().onInitializeClient();
		ClientPlayNetworking.receive();
	}
}
