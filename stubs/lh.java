// Stand-in for a tile entity type.
public class lh extends qj {}
