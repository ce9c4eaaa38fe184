// Stand-in for Forge's named HUD layer.
package net.minecraftforge.client.gui.overlay;

public class NamedGuiOverlay {
}
