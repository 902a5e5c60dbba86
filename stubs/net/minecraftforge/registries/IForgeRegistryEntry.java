// Stand-in for Forge 1.12.2: only what the mod calls.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryEntry<V> {

    V setRegistryName(ResourceLocation name);

    ResourceLocation getRegistryName();

    class Impl<V> implements IForgeRegistryEntry<V> {

        private ResourceLocation registryName;

        @Override
        @SuppressWarnings("unchecked")
        public final V setRegistryName(ResourceLocation name) {
            // Forge throws if a name is already set; this stub overwrites it.
            registryName = name;
            return (V) this;
        }

        public final V setRegistryName(String modid, String name) {
            return setRegistryName(new ResourceLocation(modid, name));
        }

        @Override
        public final ResourceLocation getRegistryName() {
            return registryName;
        }
    }
}
