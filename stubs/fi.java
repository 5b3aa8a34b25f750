// Stand-in for a tile entity type.
public class fi extends qj {}
