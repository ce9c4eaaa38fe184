/*
 * Holds the single channel that carries both packets and binds each payload to its encode, decode
 * and handle methods.
 */
package net.dranemex.bookshelfinspectorreforged.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Registers and holds Forge packet channel for bookshelf data.
 */
public class BookshelfNetworking {
    /**
     * Each side accepts a peer only when the peer's version equals this exact string.
     */
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
        new ResourceLocation("bookshelfinspectorreforged", "main"),
        () -> PROTOCOL_VERSION,
        version -> PROTOCOL_VERSION.equals(version),
        version -> PROTOCOL_VERSION.equals(version)
    );

    private static int packetId = 0;

    private static int nextId() {
        return packetId++;
    }

    public static void register() {
        // Ids follow call order, 0 for the request and 1 for the response, so both sides must
        // register the packets in this order.
        CHANNEL.registerMessage(nextId(), BookshelfRequestPayload.class, BookshelfRequestPayload::encode, BookshelfRequestPayload::decode, BookshelfRequestPayload::handle);
        CHANNEL.registerMessage(nextId(), BookshelfResponsePayload.class, BookshelfResponsePayload::encode, BookshelfResponsePayload::decode, BookshelfResponsePayload::handle);
    }
}
