/*
 * Runs the mod end to end on a tiny world: a check aims the client player at a point, ticks so the
 * crosshair ray is cast, renders the HUD, and asserts which tooltip lines were drawn and where.
 * buildWorld rebuilds the blocks, the players and the screen before each test, but the mod loads
 * only once per run and ClientTargetCache.currentPos is static, so both carry over from test to
 * test. Some checks post requests on the channel and render with no tick, so an answer meets a
 * crosshair target that has not moved.
 */
package net.dranemex.bookshelfinspectorreforged;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.mojang.blaze3d.platform.Window;
import net.dranemex.bookshelfinspectorreforged.client.ClientTargetCache;
import net.dranemex.bookshelfinspectorreforged.network.BookshelfNetworking;
import net.dranemex.bookshelfinspectorreforged.network.BookshelfRequestPayload;
import net.dranemex.bookshelfinspectorreforged.network.BookshelfSlotUtil;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.ChiseledBookShelfBlock;
import net.minecraft.world.level.block.LecternBlock;
import net.minecraft.world.level.block.entity.ChiseledBookShelfBlockEntity;
import net.minecraft.world.level.block.entity.LecternBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkRegistry;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BookshelfInspectorTest {
    private static final BlockPos SHELF = new BlockPos(0, 0, 0);
    private static final BlockPos LECTERN = new BlockPos(2, 0, 0);
    // Points on the shelf's south front: slot 0 top left, slot 4 bottom middle, slot 2 top right.
    private static final Vec3 SLOT_0 = new Vec3(0.2, 0.75, 1);
    private static final Vec3 SLOT_4 = new Vec3(0.5, 0.25, 1);
    private static final Vec3 SLOT_2 = new Vec3(0.85, 0.75, 1);
    /**
     * Centre of the lectern's south face.
     */
    private static final Vec3 AT_LECTERN = new Vec3(2.5, 0.5, 1);

    private final Minecraft minecraft = Minecraft.m_91087_();
    private final ClientLevel level = new ClientLevel();
    private final ChiseledBookShelfBlockEntity shelf = new ChiseledBookShelfBlockEntity();
    private final LecternBlockEntity lectern = new LecternBlockEntity();
    private final ItemStack tides = new ItemStack("Book of Tides", "Enchanted");

    @BeforeEach
    void buildWorld() {
        // Guarded, so the mod is built and set up only once across all tests.
        Main.loadMod();
        shelf.items[0] = tides;
        shelf.items[4] = new ItemStack("Almanac", "by Maren", "Volume 1");
        placeShelf();
        lectern.book = new ItemStack("Field Notes");
        placeLectern(LECTERN);
        minecraft.f_91073_ = level;
        // The eyes sit at (1.5, 1.62, 3.5), about 2.95 from SLOT_0, which is within the 4.5 reach.
        minecraft.f_91074_ = new LocalPlayer(level, new Vec3(1.5, 0, 3.5));
        minecraft.f_91080_ = null;
        NetworkRegistry.serverPlayer = new ServerPlayer(level, minecraft.f_91074_.position);
    }

    private void placeShelf() {
        level.setBlock(SHELF, new BlockState(new ChiseledBookShelfBlock(), Direction.SOUTH), shelf);
    }

    private void placeLectern(BlockPos pos) {
        level.setBlock(pos, new BlockState(new LecternBlock(), Direction.SOUTH), lectern);
    }

    private GuiGraphics lookAt(Vec3 point) {
        minecraft.f_91074_.lookAt(point);
        minecraft.tick();
        // In integer maths 427 / 2 is 213, and 240 / 2 is 120.
        return minecraft.render(new Window(427, 240));
    }

    @Test
    void bookshelfShowsTheBookInTheLookedAtSlot() {
        GuiGraphics top = lookAt(SLOT_0);
        // Lists compare by content because Component is a record, so copied lines still match.
        assertEquals(tides.getTooltipLines(), top.tooltip);
        // For x, 213 + 12 = 225; for y, 120 less half of 18 for this two-line tooltip gives 111.
        assertEquals(427 / 2 + 12, top.tooltipX);
        assertEquals(120 - 18 / 2, top.tooltipY);
        GuiGraphics bottom = lookAt(SLOT_4);
        assertEquals(shelf.items[4].getTooltipLines(), bottom.tooltip);
        // The three-line almanac uses 28 where tides used 18, so y = 106.
        assertEquals(120 - 28 / 2, bottom.tooltipY);
        assertNull(lookAt(SLOT_2).tooltip);
    }

    @Test
    void lecternShowsItsBookAndNothingWithoutOne() {
        assertEquals(lectern.book.getTooltipLines(), lookAt(AT_LECTERN).tooltip);
        lectern.book = ItemStack.f_41583_;
        // This is a fresh BlockState object, and it is unequal to the last one because BlockState
        // keeps Object's equals.
        placeLectern(LECTERN);
        assertNull(lookAt(AT_LECTERN).tooltip);
    }

    @Test
    void tooltipStaysTrueToTheTarget() {
        lookAt(SLOT_0);
        ItemStack swapped = new ItemStack("Swapped");
        shelf.items[0] = swapped;
        // The same target in the same state is not asked for again.
        assertEquals(tides.getTooltipLines(), lookAt(SLOT_0).tooltip);
        // The open screen hides the tooltip; once it closes, the slot is expected to be read
        // afresh.
        minecraft.f_91080_ = new Screen();
        assertNull(lookAt(SLOT_0).tooltip);
        minecraft.f_91080_ = null;
        assertEquals(swapped.getTooltipLines(), lookAt(SLOT_0).tooltip);
        shelf.items[0] = tides;
        placeShelf();
        assertEquals(tides.getTooltipLines(), lookAt(SLOT_0).tooltip);

        // Sent with no tick, so the crosshair stays on shelf slot 0: currentPos should become the
        // lectern's, yet nothing should be drawn.
        BookshelfNetworking.CHANNEL.sendToServer(new BookshelfRequestPayload(LECTERN));
        assertEquals(LECTERN, ClientTargetCache.currentPos);
        assertNull(minecraft.render(new Window(427, 240)).tooltip);
        // The server's view lags behind: it answers for another slot of the same shelf.
        NetworkRegistry.serverPlayer.lookAt(SLOT_4);
        BookshelfNetworking.CHANNEL.sendToServer(new BookshelfRequestPayload(SHELF));
        assertNull(minecraft.render(new Window(427, 240)).tooltip);
        // Straight up from the eyes there is no block within 4.5, so the ray misses.
        assertNull(lookAt(new Vec3(1.5, 10, 3.5)).tooltip);
    }

    @Test
    void serverAnswersNothingForAnEmptySlotOrOutOfReach() {
        // Ticks without rendering; the empty slot should leave no cached position.
        minecraft.f_91074_.lookAt(SLOT_2);
        minecraft.tick();
        assertNull(ClientTargetCache.currentPos);
        // A lectern, because no ray of block reach meets a bookshelf the reach check would refuse.
        BlockPos far = new BlockPos(2, 0, -6);
        // Its centre is about 9.1 from the eyes, over twice the 4.5 reach.
        placeLectern(far);
        BookshelfNetworking.CHANNEL.sendToServer(new BookshelfRequestPayload(far));
        assertNull(ClientTargetCache.currentPos);
    }

    @Test
    void computeSlotSplitsTheFrontIntoColumnsAndRows() {
        // Column edges: x 0.375 (6/16) starts the middle column and 0.6875 (11/16) starts the
        // right one; y 0.5 is in the top row and 0.49 in the bottom.
        assertEquals(0, slot(new Vec3(0.37, 0.5, 1), Direction.SOUTH, SHELF, Direction.SOUTH));
        assertEquals(1, slot(new Vec3(0.375, 0.5, 1), Direction.SOUTH, SHELF, Direction.SOUTH));
        assertEquals(4, slot(new Vec3(0.68, 0.49, 1), Direction.SOUTH, SHELF, Direction.SOUTH));
        assertEquals(5, slot(new Vec3(0.6875, 0.49, 1), Direction.SOUTH, SHELF, Direction.SOUTH));
        // Faces are read as seen from in front: x 0.2 on the north face and z 0.2 on the east face
        // fall in the right column, while z 0.2 on the west face falls in the left.
        assertEquals(2, slot(new Vec3(0.2, 0.75, 0), Direction.NORTH, SHELF, Direction.NORTH));
        assertEquals(2, slot(new Vec3(1, 0.75, 0.2), Direction.EAST, SHELF, Direction.EAST));
        assertEquals(0, slot(new Vec3(0, 0.75, 0.2), Direction.WEST, SHELF, Direction.WEST));
        // The result is -1 when the hit face is not the shelf's facing, or when the hit block is
        // not SHELF.
        assertEquals(-1, slot(new Vec3(1, 0.75, 0.2), Direction.EAST, SHELF, Direction.SOUTH));
        assertEquals(-1, slot(new Vec3(1.2, 0.75, 1), Direction.SOUTH, new BlockPos(1, 0, 0), Direction.SOUTH));
    }

    private static int slot(Vec3 location, Direction face, BlockPos hitPos, Direction facing) {
        BlockState state = new BlockState(new ChiseledBookShelfBlock(), facing);
        return BookshelfSlotUtil.computeSlot(new BlockHitResult(location, face, hitPos, false), SHELF, state);
    }
}
