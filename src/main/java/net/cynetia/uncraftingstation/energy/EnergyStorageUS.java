package net.cynetia.uncraftingstation.energy;

import net.minecraftforge.energy.EnergyStorage;

public class EnergyStorageUS extends EnergyStorage {

    /**
     * Only what is received from outside is limited per call; extraction may take up to the whole
     * capacity, since one uncraft spends its full cost in a single extractEnergy call.
     */
    public EnergyStorageUS(int capacity, int maxReceive) {
        super(capacity, maxReceive, capacity);
    }

    /**
     * Used when loading from NBT; the value is kept within 0 and the capacity.
     */
    public void setEnergy(int energy) {
        this.energy = Math.max(0, Math.min(capacity, energy));
    }
}
