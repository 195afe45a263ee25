// Minecraft stand-in.
package net.minecraft.core;

public class IdMapper<T> {
    private final java.util.List<T> values = new java.util.ArrayList<>();
    public void add(T value) { values.add(value); }
    public int m_7447_(T value) { return values.indexOf(value); }
    public T m_7942_(int id) { return id >= 0 && id < values.size() ? values.get(id) : null; }
}
