// Stand-in for the game's block state: a block and its facing.
package net.minecraft.world.level.block.state;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState {
    private final Block block;
    private final Direction facing;

    public BlockState(Block block, Direction facing) {
        this.block = block;
        this.facing = facing;
    }

    /**
     * Any property yields the facing here, while the game looks that property up.
     */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        return (T) facing;
    }

    public Block m_60734_() {
        return block;
    }
}
