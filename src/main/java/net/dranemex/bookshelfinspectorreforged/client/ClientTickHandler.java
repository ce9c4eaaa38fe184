/*
 * Decides once per client tick which book holder the player aims at, and asks the server for its
 * book only when that target changes. The last position, slot and block state are kept in static
 * fields. A new target, or a screen that has just closed, clears ClientTargetCache and sends a
 * request whose reply refills it. Losing the target clears both the remembered target and the
 * cache, but only once.
 */
package net.dranemex.bookshelfinspectorreforged.client;

import net.dranemex.bookshelfinspectorreforged.network.BookshelfNetworking;
import net.dranemex.bookshelfinspectorreforged.network.BookshelfRequestPayload;
import net.dranemex.bookshelfinspectorreforged.network.BookshelfSlotUtil;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ChiseledBookShelfBlock;
import net.minecraft.world.level.block.LecternBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Scans for looked-at books and requests contents from the server once per target.
 */
public class ClientTickHandler {
    /**
     * This limit is compared in squared form below: the block centre must lie within 5 blocks of
     * the player, a squared distance of at most 25.
     */
    private static final double MAX_DISTANCE = 5.0;
    private static BlockPos lastPos = null;
    private static int lastSlot = -1;
    private static BlockState lastState = null;
    /**
     * Records whether a screen was open on the previous tick, so the tick on which a screen closes
     * can be detected.
     */
    private static boolean wasScreenOpen = false;

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase is handled, so the scan runs once per tick instead of twice.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        Minecraft client = Minecraft.m_91087_();
        boolean screenOpenNow = client.f_91080_ != null;
        boolean screenJustClosed = wasScreenOpen && !screenOpenNow;

        scanTargetedBlock(client, screenJustClosed);
        wasScreenOpen = screenOpenNow;
    }

    private void scanTargetedBlock(Minecraft client, boolean screenJustClosed) {
        LocalPlayer player = client.f_91074_;
        ClientLevel level = client.f_91073_;

        if (player == null || level == null) {
            clearTarget();
            return;
        }

        if (!(client.f_91077_ instanceof BlockHitResult hitResult) || client.f_91077_.m_6662_() != HitResult.Type.BLOCK) {
            clearTarget();
            return;
        }

        BlockPos pos = hitResult.m_82425_();
        if (player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) > (MAX_DISTANCE * MAX_DISTANCE)) {
            clearTarget();
            return;
        }

        BlockState state = level.m_8055_(pos);
        Block block = state.m_60734_();
        int slot;

        if (block instanceof ChiseledBookShelfBlock) {
            slot = BookshelfSlotUtil.computeSlot(hitResult, pos, state);
            if (slot < 0) {
                clearTarget();
                return;
            }
        } else if (block instanceof LecternBlock) {
            slot = -1;
        } else {
            clearTarget();
            return;
        }

        // Block states are compared by reference, so a changed state at the same position counts
        // as a new target. A screen that has just closed forces a fresh request even when the
        // target is unchanged.
        if (pos.equals(lastPos) && slot == lastSlot && state == lastState && !screenJustClosed) {
            return;
        }

        lastPos = pos;
        lastSlot = slot;
        lastState = state;
        invalidateCache();
        BookshelfNetworking.CHANNEL.sendToServer(new BookshelfRequestPayload(pos));
    }

    private void clearTarget() {
        // With nothing remembered, the cache was already cleared, so repeated misses do no work.
        if (lastPos == null) {
            return;
        }

        lastPos = null;
        lastSlot = -1;
        lastState = null;
        invalidateCache();
    }

    private void invalidateCache() {
        ClientTargetCache.currentBook = ItemStack.f_41583_;
        ClientTargetCache.currentPos = null;
        ClientTargetCache.currentSlot = -1;
    }
}
