// Stand-in for a tile entity type.
public class aav extends qj {}
