// Forge stand-in.
package net.minecraftforge.registries;

public class RegistryObject<T> {
    private final net.minecraft.resources.ResourceLocation id;
    private final IForgeRegistry<? super T> registry;
    RegistryObject(net.minecraft.resources.ResourceLocation id, IForgeRegistry<? super T> registry) { this.id = id; this.registry = registry; }

    @SuppressWarnings("unchecked")
    public T get() {
        return (T) java.util.Objects.requireNonNull(registry.getValue(id), () -> "Registry Object not present: " + id);
    }
}
