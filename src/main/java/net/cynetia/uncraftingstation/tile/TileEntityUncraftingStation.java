/*
 * Runs a ten-slot uncrafting machine. Slot 0 takes the item to take apart, slots 1 to 9 receive
 * the results, and an internal energy store powers it. Each server tick looks up the input's
 * recipes again when its item or tag changes, keeps the selected index in range and sends a block
 * update. uncraft() checks canUncraft, takes energy, puts the rate-scaled grid stacks into the
 * output slots or drops them above the block, then removes the input. Items and energy are saved
 * to NBT and sent to clients through the update tag and packet.
 */
package net.cynetia.uncraftingstation.tile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.cynetia.uncraftingstation.energy.EnergyStorageUS;
import net.cynetia.uncraftingstation.recipe.RecipeIndex;
import net.cynetia.uncraftingstation.recipe.UncraftingManager;
import net.cynetia.uncraftingstation.recipe.UncraftingRecipe;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.wrapper.RangedWrapper;

public class TileEntityUncraftingStation extends TileEntity implements ITickable {

    /**
     * Slot 0 is the input and slots 1 to 9 are outputs; the side capabilities below split the
     * slots along that line.
     */
    private final ItemStackHandler items = new ItemStackHandler(10);
    /**
     * Recipes for the current input, refreshed by the tick; selectedRecipeIndex points into this
     * list, and neither is saved to NBT.
     */
    private List<UncraftingRecipe> cachedRecipes = Collections.emptyList();
    private int selectedRecipeIndex = 0;
    /**
     * Copy of the input from the last refresh, used to detect a changed item or tag.
     */
    private ItemStack lastInput = ItemStack.field_190927_a;
    private final EnergyStorageUS energy = new EnergyStorageUS(100000, 1000);
    /**
     * Energy shown on the client, set only through setClientEnergy.
     */
    private int clientEnergy;

    // Tick
    @Override
    public void func_73660_a() {
        // All tick logic runs only on the server.
        if (field_145850_b == null || field_145850_b.field_72995_K) return;

        ItemStack input = items.getStackInSlot(0);

        // An empty input resets the baseline, so putting the same item back in counts as a change.
        if (input.func_190926_b()) {
            cachedRecipes = Collections.emptyList();
            selectedRecipeIndex = 0;
            lastInput = ItemStack.field_190927_a;
            return;
        }

        // Compares item and damage, then tag, so a change in count alone does not trigger a new
        // lookup.
        boolean inputChanged =
                !ItemStack.func_179545_c(input, lastInput) ||
                        !ItemStack.func_77970_a(input, lastInput);

        if (inputChanged) {
            cachedRecipes = RecipeIndex.getRecipesFor(input);
            selectedRecipeIndex = 0;
            // Stored as a copy so that later changes to the slot's stack do not move the baseline.
            lastInput = input.func_77946_l();
        }

        if (cachedRecipes == null || cachedRecipes.isEmpty()) {

            cachedRecipes = new ArrayList<>();

            for (UncraftingRecipe recipe : RecipeIndex.getRecipesFor(input)) {

                int craftedAmount = recipe.getOutput().func_190916_E();
                int returnedAmount = recipe.getTotalInputCount();

                if (returnedAmount <= craftedAmount) {
                    cachedRecipes.add(recipe);
                }
            }

            selectedRecipeIndex = 0;
        }

        if (cachedRecipes == null || cachedRecipes.isEmpty()) {
            return;
        }

        // Keeps the index valid for the list that canUncraft, uncraft and getCurrentRecipe read.
        selectedRecipeIndex = Math.max(
                0,
                Math.min(selectedRecipeIndex, cachedRecipes.size() - 1)
        );

        // Runs on every server tick while recipes exist, so the block is marked changed and
        // clients get an update each tick.
        func_70296_d();
        IBlockState state = field_145850_b.func_180495_p(field_174879_c);
        field_145850_b.func_184138_a(field_174879_c, state, state, 3);
    }

    // Recipe API
    public List<ItemStack> getPreviewOutputs() {
        ItemStack input = items.getStackInSlot(0);
        if (input.func_190926_b()) return Collections.emptyList();

        // The selected recipe is the one uncraft uses; with none selected, the first valid one shows.
        UncraftingRecipe selected = getCurrentRecipe();
        // Returns the full grid counts, before the return rate that uncraft applies.
        if (selected != null && isRecipeValidForInput(selected, input)) return selected.getGridInputs();

        // Reads the index directly rather than the cache, so a preview works even before a tick
        // has refreshed the cache.
        List<UncraftingRecipe> recipes = RecipeIndex.getRecipesFor(input);
        if (recipes.isEmpty()) return Collections.emptyList();

        for (UncraftingRecipe recipe : recipes) {
            if (isRecipeValidForInput(recipe, input)) {
                return recipe.getGridInputs();
            }
        }

        return Collections.emptyList();
    }
    public int getSelectedRecipeIndex() {
        return selectedRecipeIndex;
    }

    public int getRecipeCount() {
        return cachedRecipes == null ? 0 : cachedRecipes.size();
    }

    public void uncraft() {
        if (!canUncraft()) return;

        // The index is assumed to be in range; the tick clamps it and nextRecipe and prevRecipe
        // wrap it.
        UncraftingRecipe recipe = cachedRecipes.get(selectedRecipeIndex);
        int cost = recipe.getEnergyCost();

        // One uncraft uses as many input items as the recipe makes: a recipe making 4 needs at
        // least 4 in slot 0 and removes 4.
        int requiredInput = recipe.getOutput().func_190916_E();
        if (items.getStackInSlot(0).func_190916_E() < requiredInput) {
            return;
        }

        // Energy is taken before any output is placed; canUncraft has already compared the stored
        // energy with the cost.
        energy.extractEnergy(cost, false);

        // The grid items, scaled down by the configured return rate.
        List<ItemStack> outputs = UncraftingManager.getOutputs(recipe);

        for (ItemStack stack : outputs) {
            if (stack.func_190926_b()) continue;
            insertOutput(stack);
        }

        // The input is removed last, after every output has been placed or dropped.
        items.extractItem(0, requiredInput, false);
    }

    // Output yerleştirme
    private void insertOutput(ItemStack stack) {
        if (stack.func_190926_b()) return;

        // Each stack goes whole into the first slot from 1 to 9 that is empty or holds the same
        // item and tag with room for all of it, and it is never split. With slot 1 full of another
        // item and slot 2 empty, for example, the stack goes to slot 2.
        for (int i = 1; i < 10; i++) {
            ItemStack existing = items.getStackInSlot(i);

            if (existing.func_190926_b()) {
                items.setStackInSlot(i, stack.func_77946_l());
                return;
            }

            if (ItemStack.func_179545_c(existing, stack)
                    && ItemStack.func_77970_a(existing, stack)
                    && existing.func_190916_E() + stack.func_190916_E() <= existing.func_77976_d()) {
                // Grows the handler's stack in place, then sets it back so the handler registers
                // the change.
                existing.func_190917_f(stack.func_190916_E());
                items.setStackInSlot(i, existing);
                return;
            }
        }

        // A stack that no single slot can hold whole is dropped into the world.
        spawnItem(stack);
    }

    private void spawnItem(ItemStack stack) {
        if (field_145850_b.field_72995_K) return;

        // Spawned at the block's horizontal centre, one block above its base.
        EntityItem entity = new EntityItem(
                field_145850_b,
                field_174879_c.func_177958_n() + 0.5,
                field_174879_c.func_177956_o() + 1,
                field_174879_c.func_177952_p() + 0.5,
                stack.func_77946_l()
        );

        field_145850_b.func_72838_d(entity);
    }

    // Check
    public boolean canUncraft() {
        // Checks in order: input present, recipes cached, enough energy, input fits the recipe,
        // then room for the outputs.
        if (items.getStackInSlot(0).func_190926_b()) return false;
        if (cachedRecipes == null || cachedRecipes.isEmpty()) return false;

        UncraftingRecipe recipe = cachedRecipes.get(selectedRecipeIndex);

        if (energy.getEnergyStored() < recipe.getEnergyCost())
            return false;

        ItemStack input = items.getStackInSlot(0);
        if (!isRecipeValidForInput(recipe, input))
            return false;

        return hasOutputSpace();
    }

    private boolean hasOutputSpace() {

        if (cachedRecipes == null || cachedRecipes.isEmpty()) return false;

        UncraftingRecipe recipe = cachedRecipes.get(selectedRecipeIndex);
        if (recipe == null) return false;

        // Checks the full grid counts, not the rate-scaled stacks that uncraft places.
        List<ItemStack> outputs = recipe.getGridInputs();
        if (outputs == null || outputs.isEmpty()) return false;

        // Each stack is checked on its own against the current slots, so two stacks can both count
        // the same empty slot; insertOutput drops whatever then finds no room.
        for (ItemStack output : outputs) {
            if (output.func_190926_b()) continue;

            boolean canFit = false;

            for (int slot = 1; slot < 10; slot++) {
                ItemStack existing = items.getStackInSlot(slot);

                if (existing.func_190926_b()) {
                    canFit = true;
                    break;
                }

                if (ItemStack.func_179545_c(existing, output)
                        && ItemStack.func_77970_a(existing, output)
                        && existing.func_190916_E() + output.func_190916_E()
                        <= existing.func_77976_d()) {
                    canFit = true;
                    break;
                }
            }

            if (!canFit) return false;
        }

        return true;
    }

    // Capability
    private final IItemHandler hopperInput = new RangedWrapper(items, 0, 1) {
        @Override
        public ItemStack extractItem(int slot, int amount, boolean simulate) {
            return ItemStack.field_190927_a;
        }
    };

    /**
     * The end index is exclusive, so this covers slots 1 to 9; insertion returns the stack
     * unchanged, so this view only allows extraction.
     */
    private final IItemHandler hopperOutput = new RangedWrapper(items, 1, 10) {
        @Override
        public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
            return stack;
        }
    };

    @Override
    public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing) {
        // Energy is offered on every side, including a null side.
        if (capability == CapabilityEnergy.ENERGY) return true;
        if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) return true;
        return super.hasCapability(capability, facing);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {

        if (capability == CapabilityEnergy.ENERGY)
            return (T) energy;

        if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            // A null side gets the full handler with all ten slots and no restrictions.
            if (facing == null) return (T) items;

            if (facing == EnumFacing.UP)
                return (T) hopperInput;

            // Every side other than the top gets the output-only view.
            return (T) hopperOutput;
        }

        return super.getCapability(capability, facing);
    }

    // NBT
    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        compound.func_74782_a("Items", items.serializeNBT());
        compound.func_74768_a("Energy", energy.getEnergyStored());
        return compound;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);

        // Items are loaded only if they were saved.
        if (compound.func_74764_b("Items")) {
            items.deserializeNBT(compound.func_74775_l("Items"));
        }

        // A missing energy key reads as 0.
        energy.setEnergy(compound.func_74762_e("Energy"));
    }

    // Recipe Validation
    private boolean isRecipeValidForInput(UncraftingRecipe recipe, ItemStack input) {

        if (input.func_190926_b()) return false;

        // Slot 0 must hold at least the recipe's output count.
        if (input.func_190916_E() < recipe.getOutputCount())
            return false;

        // A recipe that makes one item from one item is rejected when that ingredient has the
        // input's item and damage, so an item is not uncrafted into itself.
        if (recipe.getOutputCount() == 1 && recipe.getTotalInputCount() == 1) {
            for (ItemStack ingredient : recipe.getGridInputs()) {
                if (!ingredient.func_190926_b()
                        && ItemStack.func_179545_c(ingredient, input)) {
                    return false;
                }
            }
        }

        return true;
    }

    public UncraftingRecipe getCurrentRecipe() {
        if (cachedRecipes == null || cachedRecipes.isEmpty()) return null;
        return cachedRecipes.get(selectedRecipeIndex);
    }

    public void nextRecipe() {
        if (cachedRecipes == null || cachedRecipes.isEmpty()) return;

        // Wraps around: with 3 recipes, index 2 moves to 0.
        selectedRecipeIndex++;
        if (selectedRecipeIndex >= cachedRecipes.size())
            selectedRecipeIndex = 0;

        // Only marks the block changed; the next tick sends the block update.
        func_70296_d();
    }

    public void prevRecipe() {
        if (cachedRecipes == null || cachedRecipes.isEmpty()) return;

        // Wraps around: with 3 recipes, index 0 moves to 2.
        selectedRecipeIndex--;
        if (selectedRecipeIndex < 0)
            selectedRecipeIndex = cachedRecipes.size() - 1;

        func_70296_d();
    }

    public int getEnergyStored() {

        // CLIENT
        if (field_145850_b != null && field_145850_b.field_72995_K) {
            return clientEnergy;
        }

        // SERVER
        return energy.getEnergyStored();
    }
    public int getMaxEnergyStored() {
        return energy.getMaxEnergyStored();
    }

    @Override
    public NBTTagCompound func_189517_E_() {
        // Sends the same data as a world save: items and energy.
        return func_189515_b(new NBTTagCompound());
    }

    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        return new SPacketUpdateTileEntity(field_174879_c, 0, func_189517_E_());
    }

    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
        // Applies the server's update tag to this client copy, replacing its items and energy.
        func_145839_a(pkt.func_148857_g());
    }

    public void setClientEnergy(int energy) {
        // Clamped to the range 0 to the store's maximum.
        if (energy < 0) energy = 0;
        if (energy > this.energy.getMaxEnergyStored()) {
            energy = this.energy.getMaxEnergyStored();
        }

        this.clientEnergy = energy;
    }
}
