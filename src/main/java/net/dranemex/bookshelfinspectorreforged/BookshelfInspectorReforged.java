/*
 * Bootstraps the mod: the constructor hooks two setup listeners onto the mod event bus. Common
 * setup registers the channel's packets on both sides. Client setup attaches the tick scanner and
 * the HUD renderer to the Forge event bus. The scanner sends requests and the renderer draws what
 * the replies fill in, so both depend on the registration done in common setup.
 */
package net.dranemex.bookshelfinspectorreforged;

import net.dranemex.bookshelfinspectorreforged.client.BookshelfHudRenderer;
import net.dranemex.bookshelfinspectorreforged.client.ClientTickHandler;
import net.dranemex.bookshelfinspectorreforged.network.BookshelfNetworking;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Forge entry point for Bookshelf Inspector Reforged.
 */
@Mod(BookshelfInspectorReforged.MOD_ID)
public class BookshelfInspectorReforged {
    public static final String MOD_ID = "bookshelfinspectorreforged";
    public static final Logger LOGGER = LoggerFactory.getLogger(BookshelfInspectorReforged.class);

    public BookshelfInspectorReforged() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::clientSetup);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // Registration is queued with enqueueWork so it runs on the main thread rather than the
        // parallel setup thread.
        event.enqueueWork(BookshelfNetworking::register);
        LOGGER.info("{} common setup complete", MOD_ID);
    }

    private void clientSetup(final FMLClientSetupEvent event) {
        event.enqueueWork(() -> MinecraftForge.EVENT_BUS.register(new ClientTickHandler()));
        MinecraftForge.EVENT_BUS.register(new BookshelfHudRenderer());
        LOGGER.info("{} client setup complete", MOD_ID);
    }
}
