// Minecraft stand-in.
package net.minecraft.nbt;

/**
 * Unlike Minecraft, getList ignores its element-type argument.
 */
public class CompoundTag {
    private final java.util.Map<String, Object> values = new java.util.HashMap<>();
    public void m_128365_(String key, ListTag v) { values.put(key, v); }
    public void m_128356_(String key, long v) { values.put(key, v); }
    public void m_128405_(String key, int v) { values.put(key, v); }
    public long m_128454_(String key) { return values.get(key) instanceof Long v ? v : 0L; }
    public int m_128451_(String key) { return values.get(key) instanceof Integer v ? v : 0; }
    public boolean m_128441_(String key) { return values.containsKey(key); }
    public ListTag m_128437_(String key, int type) { return values.get(key) instanceof ListTag v ? v : new ListTag(); }
}
