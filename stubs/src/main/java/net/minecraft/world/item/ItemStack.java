// Stand-in for the game's item stack, known by its tooltip lines.
package net.minecraft.world.item;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.network.chat.Component;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack();

    private final List<Component> tooltipLines;

    public ItemStack(String... tooltipLines) {
        this.tooltipLines = Stream.of(tooltipLines).map(Component::new).toList();
    }

    /**
     * Empty means no lines here, while the game checks for air or the count.
     */
    public boolean m_41619_() {
        return tooltipLines.isEmpty();
    }

    public List<Component> getTooltipLines() {
        return tooltipLines;
    }
}
