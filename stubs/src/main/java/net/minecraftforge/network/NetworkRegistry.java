// Stand-in for Forge's channel registry, holding the server's player for the one client.
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    public static ServerPlayer serverPlayer;

    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        String protocol = version.get();
        // Forge tests these predicates against connecting peers' versions, not its own at
        // creation.
        if (!clientAccepts.test(protocol) || !serverAccepts.test(protocol)) {
            throw new IllegalStateException("Channel " + name + " refuses its own version " + protocol);
        }
        return new SimpleChannel();
    }
}
