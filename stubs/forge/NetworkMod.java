// Stand-in for the mod loader's base class of mods.
package forge;

public abstract class NetworkMod {}
