/*
 * Maps a hit on a chiseled bookshelf to a slot index from 0 to 5. Client and server both use it,
 * so the same hit gives the same slot on each side. Seen from the front, the top row holds slots 0
 * to 2 from left to right and the bottom row holds 3 to 5.
 */
package net.dranemex.bookshelfinspectorreforged.network;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Utilities for determining chiseled bookshelf slot targets.
 */
public final class BookshelfSlotUtil {
    private BookshelfSlotUtil() {
    }

    public static int computeSlot(BlockHitResult hitResult, BlockPos pos, BlockState state) {
        if (!hitResult.m_82425_().equals(pos)) {
            return -1;
        }

        Direction facing = state.m_61143_(HorizontalDirectionalBlock.f_54117_);
        Direction hitFace = hitResult.m_82434_();
        // Only the front face, the one matching the block's facing, maps to a slot; hits on the
        // sides, back, top or bottom give -1.
        if (facing != hitFace) {
            return -1;
        }

        BlockPos relative = pos.m_121945_(hitFace);
        Vec3 local = hitResult.m_82450_().m_82492_(relative.m_123341_(), relative.m_123342_(), relative.m_123343_());

        float sectionCoord = switch (hitFace) {
            case NORTH -> (float) (1.0 - local.m_7096_());
            case SOUTH -> (float) local.m_7096_();
            case WEST -> (float) local.m_7094_();
            case EAST -> (float) (1.0 - local.m_7094_());
            default -> Float.NaN;
        };

        if (Float.isNaN(sectionCoord)) {
            return -1;
        }

        float height = (float) local.m_7098_();
        int row = height >= 0.5f ? 0 : 1;
        int column = getSection(sectionCoord);
        // For example, a section coordinate of 0.5 with height 0.3 gives column 1 and row 1, so
        // the slot is 1 + 3 = 4.
        return column + row * 3;
    }

    private static int getSection(float x) {
        if (x < 0.375f) {
            return 0;
        }

        return x < 0.6875f ? 1 : 2;
    }
}
