// Stand-in for the game's server-side player.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends Entity {
    public ServerPlayer(Level level, Vec3 position) {
        super(level, position);
    }

    /**
     * Fixed here; Forge reads it from the player's block reach attribute.
     */
    public double getBlockReach() {
        return 4.5;
    }

    public boolean canReach(BlockPos pos, double padding) {
        Vec3 eyes = m_146892_();
        double dx = pos.m_123341_() + 0.5 - eyes.x();
        double dy = pos.m_123342_() + 0.5 - eyes.y();
        double dz = pos.m_123343_() + 0.5 - eyes.z();
        double range = getBlockReach() + padding;
        return dx * dx + dy * dy + dz * dz < range * range;
    }
}
