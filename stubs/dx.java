// Stand-in for a tile entity type.
public class dx extends qj {}
