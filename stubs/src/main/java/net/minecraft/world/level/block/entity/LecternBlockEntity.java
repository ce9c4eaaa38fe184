// Stand-in for the game's lectern contents.
package net.minecraft.world.level.block.entity;

import net.minecraft.world.item.ItemStack;

public class LecternBlockEntity extends BlockEntity {
    public ItemStack book = ItemStack.f_41583_;

    public ItemStack m_59566_() {
        return book;
    }
}
