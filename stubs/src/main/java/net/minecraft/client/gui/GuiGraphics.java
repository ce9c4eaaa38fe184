// Stand-in for the game's GUI renderer: keeps the tooltip it is asked to draw.
package net.minecraft.client.gui;

import java.util.List;
import java.util.Optional;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public List<Component> tooltip;
    public int tooltipX;
    public int tooltipY;

    public void m_280677_(Font font, List<Component> lines, Optional<?> image, int x, int y) {
        tooltip = lines;
        tooltipX = x;
        tooltipY = y;
    }
}
