/*
 * Draws the cached book's tooltip beside the crosshair each frame, reading the static fields of
 * ClientTargetCache that the response handler fills in. Drawing happens only after the crosshair
 * overlay, with no screen open, and while the player still looks at the exact block the cache
 * names. For a chiseled bookshelf the slot must also match. When the target no longer matches, the
 * cache is wiped so the old book is not drawn for a new target.
 */
package net.dranemex.bookshelfinspectorreforged.client;

import java.util.List;
import java.util.Optional;

import net.dranemex.bookshelfinspectorreforged.network.BookshelfSlotUtil;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ChiseledBookShelfBlock;
import net.minecraft.world.level.block.LecternBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Renders client tooltips for cached book data after vanilla crosshair rendering.
 */
public class BookshelfHudRenderer {
    /**
     * Horizontal pixel offset from the screen centre to the tooltip's left edge.
     */
    private static final int CROSSHAIR_GAP_X = 12;

    @SubscribeEvent
    public void onRenderOverlay(RenderGuiOverlayEvent.Post event) {
        if (event.getOverlay() != VanillaGuiOverlay.CROSSHAIR.type()) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91080_ != null) {
            return;
        }

        if (!isLookingAtCachedTarget(minecraft)) {
            clearCache();
            return;
        }

        ItemStack bookStack = ClientTargetCache.currentBook;
        if (bookStack.m_41619_()) {
            return;
        }

        GuiGraphics graphics = event.getGuiGraphics();
        List<Component> lines = Screen.m_280152_(minecraft, bookStack);
        int width = event.getWindow().m_85445_();
        int height = event.getWindow().m_85446_();
        // The height allows 8 pixels for the first line and 10 for each further line, so the box
        // is centred on the crosshair. For example, three lines give 8 + 20 = 28, which puts y 14
        // pixels above the centre.
        int tooltipHeight = lines.isEmpty() ? 0 : 8 + ((lines.size() - 1) * 10);
        int x = width / 2 + CROSSHAIR_GAP_X;
        int y = height / 2 - (tooltipHeight / 2);

        graphics.m_280677_(minecraft.f_91062_, lines, Optional.empty(), x, y);
    }

    private boolean isLookingAtCachedTarget(Minecraft minecraft) {
        BlockPos cachedPos = ClientTargetCache.currentPos;
        if (cachedPos == null || minecraft.f_91073_ == null) {
            return false;
        }

        if (minecraft.f_91077_ instanceof BlockHitResult hitResult && minecraft.f_91077_.m_6662_() == HitResult.Type.BLOCK) {
            if (!hitResult.m_82425_().equals(cachedPos)) {
                return false;
            }

            BlockState state = minecraft.f_91073_.m_8055_(cachedPos);
            Block block = state.m_60734_();
            // A lectern holds one book, so a matching position is enough. A bookshelf slot is
            // recomputed from the live hit, so moving to another slot on the same block drops the
            // cache.
            if (block instanceof LecternBlock) {
                return true;
            }

            if (block instanceof ChiseledBookShelfBlock) {
                int slot = BookshelfSlotUtil.computeSlot(hitResult, cachedPos, state);
                return slot == ClientTargetCache.currentSlot;
            }
        }
        return false;
    }

    private void clearCache() {
        ClientTargetCache.currentBook = ItemStack.f_41583_;
        ClientTargetCache.currentPos = null;
        ClientTargetCache.currentSlot = -1;
    }
}
