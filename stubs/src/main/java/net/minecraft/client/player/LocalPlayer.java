// Stand-in for the game's client-side player.
package net.minecraft.client.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LocalPlayer extends Entity {
    /**
     * The game's constructor takes many more arguments.
     */
    public LocalPlayer(Level level, Vec3 position) {
        super(level, position);
    }
}
