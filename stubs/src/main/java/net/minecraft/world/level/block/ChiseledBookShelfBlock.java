// Stand-in for the game's chiseled bookshelf block.
package net.minecraft.world.level.block;

public class ChiseledBookShelfBlock extends Block {
}
