// Stand-in for the game's packet buffer.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class FriendlyByteBuf {
    private final ByteBuf buf;

    public FriendlyByteBuf(ByteBuf buf) {
        this.buf = buf;
    }

    public FriendlyByteBuf m_130064_(BlockPos pos) {
        buf.writeInt(pos.x()).writeInt(pos.y()).writeInt(pos.z());
        return this;
    }

    public BlockPos m_130135_() {
        return new BlockPos(buf.readInt(), buf.readInt(), buf.readInt());
    }

    public FriendlyByteBuf m_130130_(int value) {
        buf.writeInt(value);
        return this;
    }

    public int m_130242_() {
        return buf.readInt();
    }

    /**
     * Writes only the tooltip lines, each as a length and UTF-8 bytes; the game's buffer sends the
     * item's id, count and tag.
     */
    public FriendlyByteBuf m_130055_(ItemStack stack) {
        buf.writeInt(stack.getTooltipLines().size());
        for (Component line : stack.getTooltipLines()) {
            byte[] text = line.text().getBytes(StandardCharsets.UTF_8);
            buf.writeInt(text.length).writeBytes(text);
        }
        return this;
    }

    public ItemStack m_130267_() {
        String[] lines = new String[buf.readInt()];
        for (int i = 0; i < lines.length; i++) {
            lines[i] = buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString();
        }
        return new ItemStack(lines);
    }
}
