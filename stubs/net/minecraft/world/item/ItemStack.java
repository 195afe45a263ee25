// Minecraft stand-in.
package net.minecraft.world.item;

public class ItemStack {
    public final Item item;
    private int count = 1;
    public ItemStack(Item item) { this.item = item; }
    public int m_41613_() { return count; }
    public void m_41774_(int n) { count -= n; }
}
