package net.dranemex.bookshelfinspectorreforged.network;

import java.util.function.Supplier;

import net.dranemex.bookshelfinspectorreforged.client.ClientTargetCache;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server response with book data for a targeted chiseled bookshelf slot, or a
 * lectern book with slot = -1.
 *
 * @param pos Server-relevant block position.
 * @param slot Slot index (0..5) or -1 when not applicable.
 * @param bookStack Cached book item stack.
 */
public record BookshelfResponsePayload(BlockPos pos, int slot, ItemStack bookStack) {
    /**
     * Field order here must match decode: pos, slot, stack.
     */
    public static void encode(BookshelfResponsePayload payload, FriendlyByteBuf buf) {
        buf.m_130064_(payload.pos());
        buf.m_130130_(payload.slot());
        buf.m_130055_(payload.bookStack());
    }

    public static BookshelfResponsePayload decode(FriendlyByteBuf buf) {
        return new BookshelfResponsePayload(buf.m_130135_(), buf.m_130242_(), buf.m_130267_());
    }

    public static void handle(BookshelfResponsePayload payload, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // The cache is overwritten unconditionally on the client thread. The HUD later discards
        // the data unless pos and slot still match what is being looked at.
        context.enqueueWork(() -> {
            ClientTargetCache.currentPos = payload.pos();
            ClientTargetCache.currentSlot = payload.slot();
            ClientTargetCache.currentBook = payload.bookStack();
        });
        context.setPacketHandled(true);
    }
}
