// Stand-in for Forge 1.12.2: only what the mod calls.
package net.minecraftforge.energy;

import net.minecraftforge.common.capabilities.Capability;

public class CapabilityEnergy {

    public static Capability<IEnergyStorage> ENERGY = new Capability<>();
}
