package net.dranemex.bookshelfinspectorreforged.client;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;

/**
 * Client-side cache for the currently targeted block entity slot and cached book.
 */
public class ClientTargetCache {
    /**
     * Written by the tick handler, the HUD renderer and enqueued response handling.
     */
    public static ItemStack currentBook = ItemStack.f_41583_;
    public static BlockPos currentPos = null;
    /**
     * Both sides compare against -1; keep it as the lectern/no-slot marker.
     */
    public static int currentSlot = -1; // 0..5 for chiseled bookshelf, -1 if N/A

    private ClientTargetCache() {
    }
}
