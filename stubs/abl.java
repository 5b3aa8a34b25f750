// Stand-in for the game's chunk coordinates.
public class abl
{
	public final int a, b;

	public abl(int a, int b) {
		this.a = a;
		this.b = b;
	}

	public boolean equals(Object o) {
		return o instanceof abl && ((abl) o).a == a && ((abl) o).b == b;
	}

	public int hashCode() {
		return 31 * a + b;
	}
}
