// Stand-in for the game's tile entity.
public class qj {}
