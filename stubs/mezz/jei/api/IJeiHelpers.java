// Stand-in for JEI 4 (Minecraft 1.12.2): only what the mod calls.
package mezz.jei.api;

public interface IJeiHelpers {

    IGuiHelper getGuiHelper();
}
