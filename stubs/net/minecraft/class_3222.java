// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.Set;
import java.util.UUID;

public class class_3222 {
	private final GameProfile profile;
	private class_3218 world = new class_3218("overworld");
	private double x, y, z;
	private float yaw, pitch;
	public String lastMessage;

	public class_3222(String name) {
		profile = new GameProfile(UUID.randomUUID(), name);
	}

	public UUID method_5667() { return profile.id(); }
	public GameProfile method_7334() { return profile; }
	public class_3218 method_51469() { return world; }
	public double method_23317() { return x; }
	public double method_23318() { return y; }
	public double method_23321() { return z; }
	public float method_36454() { return yaw; }
	public float method_36455() { return pitch; }

	public void method_64398(class_2561 text) {
		lastMessage = text.method_10851();
		System.out.println(profile.name() + " reads: " + lastMessage);
	}

	/**
	 * Flags and resetCamera are ignored and the move always succeeds, whereas Minecraft treats
	 * flagged coordinates as relative.
	 */
	public boolean method_48105(class_3218 world, double x, double y, double z, Set<?> flags, float yaw, float pitch, boolean resetCamera) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
		System.out.println(profile.name() + " is in " + world.method_27983().id() + " at " + x + " " + y + " " + z);
		return true;
	}
}
