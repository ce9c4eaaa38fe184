// Stand-in for the game's screen; any instance in Minecraft.f_91080_ is an open screen.
package net.minecraft.client.gui.screens;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class Screen {
    public static List<Component> m_280152_(Minecraft minecraft, ItemStack stack) {
        return stack.getTooltipLines();
    }
}
