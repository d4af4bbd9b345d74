// Stand-in for Minecraft's PlayerManager.
package net.minecraft;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Unlike Minecraft, the manager is itself the player list.
 */
public class class_3324 extends ArrayList<class_3222> {
	public class_3222 method_14602(UUID id) {
		return stream().filter(player -> player.method_5667().equals(id)).findFirst().orElse(null);
	}
}
