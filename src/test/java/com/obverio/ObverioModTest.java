/*
 * Scripts one follow session on the stub server: refusing self-follow, mirroring a dimension
 * change, delayed position sync, a double stop and a target leaving. onInitialize must run before
 * the server is built, since the stub server collects commands only in its constructor.
 */
package com.obverio;

import static org.junit.Assert.assertEquals;

import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.Test;

public class ObverioModTest {
	@Test
	public void followsSteveUntilHeLeaves() {
		new ObverioMod().onInitialize();
		MinecraftServer server = new MinecraftServer();
		class_3222 alex = server.join("Alex");
		class_3222 steve = server.join("Steve");
		server.run(alex, "follow Alex");
		assertEquals("You cannot follow yourself.", alex.lastMessage);

		server.run(alex, "follow Steve");
		class_3218 nether = new class_3218("the_nether");
		steve.method_48105(nether, 1, 2, 3, null, 0, 0, true);
		server.tick(1);
		assertEquals(nether, alex.method_51469());

		steve.method_48105(nether, 8, 64, -5, null, 90, 10, true);
		// Alex is expected to keep x 1 from the nether jump until the 200th tick after this move.
		server.tick(199);
		assertEquals(1, alex.method_23317(), 0);
		server.tick(1);
		assertEquals(8, alex.method_23317(), 0);
		assertEquals(90, alex.method_36454(), 0);
		assertEquals(10, alex.method_36455(), 0);

		server.run(alex, "follow stop");
		server.run(alex, "follow stop");
		assertEquals("You are not following anyone.", alex.lastMessage);

		server.run(alex, "follow Steve");
		server.method_3760().remove(steve);
		server.tick(1);
		assertEquals("Stopped following because that player left the server.", alex.lastMessage);
	}
}
