// Stand-in for Minecraft 1.12.2: only what the mod calls.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class Entity {

    public World field_70170_p;
    public double posX;
    public double posY;
    public double posZ;

    protected Entity(World world) {
        this.field_70170_p = world;
    }

    /**
     * Sets only the coordinates, whereas Minecraft also moves the bounding box.
     */
    public void setPosition(double x, double y, double z) {
        posX = x;
        posY = y;
        posZ = z;
    }

    public double func_70092_e(double x, double y, double z) {
        return (posX - x) * (posX - x) + (posY - y) * (posY - y) + (posZ - z) * (posZ - z);
    }
}
