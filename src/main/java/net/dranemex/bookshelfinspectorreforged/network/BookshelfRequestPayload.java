/*
 * Carries a block position from client to server, where the handler reads the book stored there
 * and answers with a BookshelfResponsePayload. The client does not send the slot. Instead, the
 * server repeats the player's raycast itself and feeds that hit to BookshelfSlotUtil.computeSlot.
 * An empty result gets no reply, which leaves in place the cache that ClientTickHandler cleared
 * before sending.
 */
package net.dranemex.bookshelfinspectorreforged.network;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChiseledBookShelfBlockEntity;
import net.minecraft.world.level.block.entity.LecternBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Client request to inspect the bookshelf/lectern book at the provided position.
 *
 * @param pos Server-relevant block position.
 */
public record BookshelfRequestPayload(BlockPos pos) {
    public static void encode(BookshelfRequestPayload payload, FriendlyByteBuf buf) {
        buf.m_130064_(payload.pos());
    }

    public static BookshelfRequestPayload decode(FriendlyByteBuf buf) {
        return new BookshelfRequestPayload(buf.m_130135_());
    }

    public static void handle(BookshelfRequestPayload payload, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // The lookup runs inside enqueueWork, so it happens on the main server thread rather than
        // the network thread.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) {
                return;
            }

            Level level = player.m_9236_();
            BlockPos pos = payload.pos();
            // A request for a position outside the player's reach, with 1 block of slack, is
            // dropped without a reply.
            if (!player.canReach(pos, 1.0)) {
                return;
            }

            BlockEntity blockEntity = level.m_7702_(pos);
            ItemStack bookStack = ItemStack.f_41583_;
            int slot = -1;

            if (blockEntity instanceof ChiseledBookShelfBlockEntity chiseledBookshelf) {
                slot = getTargetedSlot(player, pos, level.m_8055_(pos));
                if (slot >= 0) {
                    bookStack = chiseledBookshelf.m_8020_(slot);
                }
            } else if (blockEntity instanceof LecternBlockEntity lectern) {
                bookStack = lectern.m_59566_();
                slot = -1;
            }

            // Only non-empty stacks are sent; an empty slot or a block with no book produces no
            // packet.
            if (!bookStack.m_41619_()) {
                BookshelfNetworking.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new BookshelfResponsePayload(pos, slot, bookStack));
            }
        });
        context.setPacketHandled(true);
    }

    private static int getTargetedSlot(ServerPlayer player, BlockPos pos, BlockState state) {
        Vec3 eyePos = player.m_146892_();
        Vec3 look = player.m_20154_();
        double reach = player.getBlockReach();
        // The ray runs from the eye along the look direction for the player's full block reach; it
        // tests block outlines and ignores fluids.
        Vec3 endPos = eyePos.m_82549_(look.m_82490_(reach));

        ClipContext clipContext = new ClipContext(eyePos, endPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player);
        BlockHitResult hitResult = player.m_9236_().m_45547_(clipContext);
        if (hitResult.m_6662_() != HitResult.Type.BLOCK) {
            return -1;
        }

        // If the ray hit a different block from the requested one, computeSlot returns -1 and no
        // book is read.
        return BookshelfSlotUtil.computeSlot(hitResult, pos, state);
    }
}
