// Stand-in for the game's lectern block.
package net.minecraft.world.level.block;

public class LecternBlock extends Block {
}
