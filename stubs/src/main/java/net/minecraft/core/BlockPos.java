// Stand-in for the game's block position.
package net.minecraft.core;

/**
 * Being a record, it adds x(), y() and z(), which the game's position lacks.
 */
public record BlockPos(int x, int y, int z) {
    public BlockPos m_121945_(Direction direction) {
        return new BlockPos(x + direction.stepX, y + direction.stepY, z + direction.stepZ);
    }

    public int m_123341_() {
        return x;
    }

    public int m_123342_() {
        return y;
    }

    public int m_123343_() {
        return z;
    }
}
