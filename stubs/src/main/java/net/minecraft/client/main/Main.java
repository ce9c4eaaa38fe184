// Stand-in for the game's start: loads the mod as Forge would, then plays it on a small world.
package net.minecraft.client.main;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.platform.Window;
import net.dranemex.bookshelfinspectorreforged.BookshelfInspectorReforged;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.ChiseledBookShelfBlock;
import net.minecraft.world.level.block.LecternBlock;
import net.minecraft.world.level.block.entity.ChiseledBookShelfBlockEntity;
import net.minecraft.world.level.block.entity.LecternBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;

public class Main {
    private static boolean modLoaded;

    /**
     * Guarded to run once per JVM: it builds the mod and posts common then client setup straight
     * onto the mod bus, unlike Forge, which drives construction, registries and setup through its
     * loading stages.
     */
    public static synchronized void loadMod() {
        if (modLoaded) {
            return;
        }
        modLoaded = true;
        new BookshelfInspectorReforged();
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        modEventBus.post(new FMLCommonSetupEvent());
        modEventBus.post(new FMLClientSetupEvent());
    }

    /**
     * Unlike the game's entry point, this main builds a small world and prints what each look
     * target draws.
     */
    public static void main(String[] args) {
        loadMod();
        ClientLevel level = new ClientLevel();
        ChiseledBookShelfBlockEntity shelf = new ChiseledBookShelfBlockEntity();
        shelf.items[0] = new ItemStack("Book of Tides", "Enchanted: Depth Strider II");
        shelf.items[4] = new ItemStack("Herbal Almanac", "by Maren Holt");
        level.setBlock(new BlockPos(0, 0, 0), new BlockState(new ChiseledBookShelfBlock(), Direction.SOUTH), shelf);
        LecternBlockEntity lectern = new LecternBlockEntity();
        lectern.book = new ItemStack("Field Notes", "by Ada Quill");
        level.setBlock(new BlockPos(2, 0, 0), new BlockState(new LecternBlock(), Direction.SOUTH), lectern);

        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer player = new LocalPlayer(level, new Vec3(1.5, 0, 3.5));
        minecraft.f_91073_ = level;
        minecraft.f_91074_ = player;
        NetworkRegistry.serverPlayer = new ServerPlayer(level, player.position);

        // Points on the bookshelf's south front: slot 0 is top left, slot 4 bottom middle.
        Map<String, Vec3> targets = new LinkedHashMap<>();
        targets.put("bookshelf slot 0 (top row)", new Vec3(0.2, 0.75, 1));
        targets.put("bookshelf slot 4 (bottom row)", new Vec3(0.5, 0.25, 1));
        targets.put("bookshelf slot 2 (empty)", new Vec3(0.85, 0.75, 1));
        targets.put("lectern", new Vec3(2.5, 0.5, 1));
        targets.put("sky", new Vec3(1.5, 10, 3.5));
        targets.forEach((name, point) -> {
            player.lookAt(point);
            minecraft.tick();
            GuiGraphics graphics = minecraft.render(new Window(427, 240));
            System.out.println(name + ": " + (graphics.tooltip == null ? "nothing drawn"
                : graphics.tooltip.stream().map(Component::text).toList() + " at x " + graphics.tooltipX + ", y " + graphics.tooltipY));
        });
    }
}
