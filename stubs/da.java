// Stand-in for a tile entity type.
public class da extends qj {}
