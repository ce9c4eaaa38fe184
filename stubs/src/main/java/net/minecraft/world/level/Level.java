// Stand-in for the game's level: placed blocks, each a full cube, and their block entities.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Level {
    private static final BlockState AIR = new BlockState(new Block(), null);

    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    public void setBlock(BlockPos pos, BlockState state, BlockEntity blockEntity) {
        states.put(pos, state);
        blockEntities.put(pos, blockEntity);
    }

    public BlockState m_8055_(BlockPos pos) {
        return states.getOrDefault(pos, AIR);
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /**
     * Samples 1000 even steps and returns the first sample inside a placed block, so the point can
     * sit up to a step past the face; the game returns the exact crossing of each block's shape.
     */
    public BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.from();
        Vec3 step = context.to().m_82492_(from.x(), from.y(), from.z()).m_82490_(0.001);
        BlockPos last = blockAt(from);
        for (int i = 1; i <= 1000; i++) {
            Vec3 point = from.m_82549_(step.m_82490_(i));
            BlockPos pos = blockAt(point);
            if (states.containsKey(pos)) {
                Direction face = last.x() < pos.x() ? Direction.WEST : last.x() > pos.x() ? Direction.EAST
                    : last.y() < pos.y() ? Direction.DOWN : last.y() > pos.y() ? Direction.UP
                    : last.z() < pos.z() ? Direction.NORTH : Direction.SOUTH;
                return new BlockHitResult(point, face, pos, false);
            }
            last = pos;
        }
        return new BlockHitResult(context.to(), Direction.UP, blockAt(context.to()), true);
    }

    private static BlockPos blockAt(Vec3 point) {
        return new BlockPos((int) Math.floor(point.x()), (int) Math.floor(point.y()), (int) Math.floor(point.z()));
    }
}
